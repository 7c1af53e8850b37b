package m.q.b;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Stand-in under its shrunk name: Kotlin's Reflection; a(cls) is getOrCreateKotlinClass, the
 * KClass of a Java class.
 */
public final class n_2 {
    private n_2() {
    }

    public static <T> KClass<T> a(Class<T> cls) {
        return Reflection.getOrCreateKotlinClass(cls);
    }
}
