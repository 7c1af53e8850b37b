package h.a.a.c.b;

import java.util.Set;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Stand-in under its shrunk name: Hilt's DefaultViewModelFactories.FragmentEntryPoint; d() is
 * getFragmentViewModelFactory().
 */
public interface b extends DefaultViewModelFactories.FragmentEntryPoint {

    Set<ViewModelProvider.Factory> d();

    @Override
    default Set<ViewModelProvider.Factory> getFragmentViewModelFactory() {
        return d();
    }
}
