/*
 * Lets SplashFragment hand createViewModelLazy a store that is looked up only when needed: each
 * invoke calls the wrapped producer again instead of keeping a store.
 */
package app.dorneno.tracker.presentation.ui.splash;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the ViewModelStore of whatever owner the wrapped producer returns; that owner must be
 * a ViewModelStoreOwner.
 */
public final class ViewModelStoreSupplier extends Lambda implements Function0 {
    public final Function0 ownerProducer;

    public ViewModelStoreSupplier(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public Object invoke() {
        ViewModelStore o = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
        // A null store from the owner throws here instead of being returned.
        Intrinsics.checkNotNullExpressionValue(o, "ownerProducer().viewModelStore");
        return o;
    }
}
