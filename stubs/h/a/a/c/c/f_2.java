package h.a.a.c.c;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Stand-in under its shrunk name: Hilt's ViewComponentManager.FragmentContextWrapper (a final
 * class), a context wrapper over the real one, so inflation and findActivity go through it.
 */
public final class f_2 extends ContextWrapper {

    public f_2(Context base, Fragment fragment) {
        super(new ViewComponentManager.FragmentContextWrapper(base, fragment));
    }

    public f_2(LayoutInflater baseInflater, Fragment fragment) {
        super(new ViewComponentManager.FragmentContextWrapper(baseInflater, fragment));
    }
}
