package m.q.a;

/**
 * Stand-in under its shrunk name: a Kotlin (P) -> R function (Function1). It is a real Function1,
 * so what the project's Java code builds can be handed to Kotlin.
 */
public interface l_2<P, R> extends kotlin.jvm.functions.Function1<P, R> {
}
