package m.q.b;

import kotlin.jvm.internal.FunctionReference;
import kotlin.reflect.KDeclarationContainer;

/**
 * Stand-in under its shrunk name: Kotlin's FunctionReference, a function reference bound to a
 * receiver (i), which names its function (a()), owner (b()) and JVM signature (d()).
 */
public abstract class g_2 extends FunctionReference {
    public final Object i;

    public g_2(int arity, Object receiver) {
        super(arity, receiver);
        this.i = receiver;
    }

    public abstract String a();

    public abstract KDeclarationContainer b();

    public abstract String d();

    @Override
    public String getName() {
        return a();
    }

    @Override
    public KDeclarationContainer getOwner() {
        return b();
    }

    @Override
    public String getSignature() {
        return d();
    }
}
