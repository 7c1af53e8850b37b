package app.dorneno.tracker.presentation.ui.splash;

import androidx.fragment.app.Fragment;

import m.q.a.a;
import m.q.b.j_2;

/**
 * Supplies the fragment it was given, used as the owner of the view model store.
 */
public final class FragmentSupplier extends j_2 implements a {
    public final Fragment fragment;

    public FragmentSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object c() {
        return this.fragment;
    }
}
