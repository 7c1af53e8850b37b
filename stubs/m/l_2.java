package m;

/**
 * Stand-in under its shrunk name: Kotlin's Unit, the "no value" result of the project's Java
 * lambdas; a is its one instance.
 */
public final class l_2 {
    public static final l_2 a = new l_2();

    private l_2() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
