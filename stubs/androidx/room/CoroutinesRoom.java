package androidx.room;

import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

/**
 * Stand-in: androidx.room's CoroutinesRoom (room-ktx, not served). execute(db, inTransaction,
 * callable, continuation): the DAO's work runs on a background dispatcher (Room's query or
 * transaction executor), or at once when this thread is already inside one of the database's
 * transactions, and its result resumes the suspended caller.
 */
public final class CoroutinesRoom {
    private CoroutinesRoom() {
    }

    public static <R> Object execute(RoomDatabase db, boolean inTransaction, final Callable<R> callable,
                                     Continuation<? super R> continuation) {
        if (db.isOpen() && db.inTransaction()) {
            return call(callable);
        }
        return BuildersKt.withContext(Dispatchers.getIO(),
                new Function2<CoroutineScope, Continuation<? super R>, Object>() {
                    @Override
                    public Object invoke(CoroutineScope scope, Continuation<? super R> completion) {
                        return call(callable);
                    }
                }, continuation);
    }

    private static <R> R call(Callable<R> callable) {
        try {
            return callable.call();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
