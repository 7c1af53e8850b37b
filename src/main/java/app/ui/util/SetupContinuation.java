package app.ui.util;

import app.client.tracker.data.util.AdExtensions;

import m.n.d_2;
import m.n.j.a.c_2;
import m.n.j.a.e_2;

/* compiled from: AdmodExtension.kt */
@e_2(c = "app.dorneno.tracker.presentation.utilities.extension.AdmodExtensionKt", f = "AdmodExtension.kt", l = 39, m = "setup")
public final class SetupContinuation extends c_2 {
    public Object L$0;
    public long L$1;
    public Object result;
    public int label;

    /**
     * Holds the state of a suspended setup call between resumptions.
     */
    public SetupContinuation(d_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object l(Object obj) {
        this.result = obj;
        // Setting the top bit marks this as a resumption, so setup reads its saved state from here
        // instead of from its arguments.
        this.label |= Integer.MIN_VALUE;
        // Null and 0 are placeholders, because the real values come back from L$0 and L$1.
        return AdExtensions.setup(null, 0L, this);
    }
}
