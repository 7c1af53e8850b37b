package app.dorneno.tracker.presentation.ui.splash;

import f.p.d0;
import f.p.e0;

import m.q.a.a;
import m.q.b.i_2;
import m.q.b.j_2;

/**
 * Supplies the ViewModelStore of whatever owner the wrapped producer returns; that owner must be
 * an e0.
 */
public final class ViewModelStoreSupplier extends j_2 implements a {
    public final a ownerProducer;

    public ViewModelStoreSupplier(a ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public Object c() {
        d0 o = ((e0) this.ownerProducer.c()).o();
        i_2.b(o, "ownerProducer().viewModelStore");
        return o;
    }
}
