package m.q.b;

/**
 * Stand-in under its shrunk name: the base of Kotlin lambdas (kotlin.jvm.internal.Lambda),
 * which carries the lambda's arity. Raw, as the project's lambda classes implement raw function
 * types.
 */
@SuppressWarnings("rawtypes")
public abstract class j_2 extends kotlin.jvm.internal.Lambda {
    public j_2(int arity) {
        super(arity);
    }
}
