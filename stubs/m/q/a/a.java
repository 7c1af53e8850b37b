package m.q.a;

/**
 * Stand-in under its shrunk name: a Kotlin () -> R function (Function0), whose invoke the
 * project's Java code writes as c(). It is a real Function0, so Kotlin and libraries can call it.
 */
public interface a<R> extends kotlin.jvm.functions.Function0<R> {
    R c();

    @Override
    default R invoke() {
        return c();
    }
}
