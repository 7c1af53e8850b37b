/*
 * Coroutine state object for a suspending setup call, holding the L$0 and L$1 fields between
 * suspensions, the last result, and a label. When the coroutine resumes, invokeSuspend records the
 * incoming result and calls AppUtils.awaitAndLoadAd again, passing this object as its
 * continuation.
 */
package app.ui.util;

import app.dorneno.tracker.data.repository.AppUtils;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "app.dorneno.tracker.presentation.utilities.extension.AdmodExtensionKt", f = "AdmodExtension.kt", l = 39, m = "setup")
public final class SetupContinuation extends ContinuationImpl {
    public Object L$0;
    public long L$1;
    public Object result;
    public int label;

    public SetupContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit flags this as a resumed call while keeping the lower label bits
        // intact.
        this.label |= Integer.MIN_VALUE;
        return AppUtils.INSTANCE.awaitAndLoadAd(null, 0L, this);
    }
}
