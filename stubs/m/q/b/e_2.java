package m.q.b;

/**
 * Stand-in under its shrunk name: Kotlin's DefaultConstructorMarker, the unused last parameter
 * of constructors that fill in default arguments. Always passed as null.
 */
public final class e_2 {
    private e_2() {
    }
}
