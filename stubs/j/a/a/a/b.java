package j.a.a.a;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Stand-in under its shrunk name: the Kotlin helpers (lazy, listOf, launch) that the project's
 * Java code calls through one merged class.
 */
public final class b {
    private b() {
    }

    /** lazy(initializer) */
    public static <T> m.c_2<T> G(Function0<? extends T> initializer) {
        return m.c_2.of(kotlin.LazyKt.lazy(initializer));
    }

    /** listOf(element) */
    public static <T> List<T> H(T element) {
        return Collections.singletonList(element);
    }

    /** scope.launch(context, start, block), with the defaults for the arguments given as null */
    public static Job F(CoroutineScope scope, CoroutineContext context, CoroutineStart start,
            Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block, int mask, Object marker) {
        return BuildersKt.launch(scope, context != null ? context : EmptyCoroutineContext.INSTANCE,
                start != null ? start : CoroutineStart.DEFAULT, block);
    }
}
