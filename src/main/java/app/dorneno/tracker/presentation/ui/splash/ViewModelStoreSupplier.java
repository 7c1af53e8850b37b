package app.dorneno.tracker.presentation.ui.splash;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import m.q.a.a;
import kotlin.jvm.internal.Intrinsics;
import m.q.b.j_2;

/**
 * Supplies the ViewModelStore of whatever owner the wrapped producer returns; that owner must be
 * a ViewModelStoreOwner.
 */
public final class ViewModelStoreSupplier extends j_2 implements a {
    public final a ownerProducer;

    public ViewModelStoreSupplier(a ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public Object c() {
        ViewModelStore o = ((ViewModelStoreOwner) this.ownerProducer.c()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(o, "ownerProducer().viewModelStore");
        return o;
    }
}
