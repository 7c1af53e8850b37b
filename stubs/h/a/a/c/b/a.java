package h.a.a.c.b;

import java.util.Set;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Stand-in under its shrunk name: Hilt's DefaultViewModelFactories.ActivityEntryPoint; b() is
 * getActivityViewModelFactory().
 */
public interface a extends DefaultViewModelFactories.ActivityEntryPoint {

    Set<ViewModelProvider.Factory> b();

    @Override
    default Set<ViewModelProvider.Factory> getActivityViewModelFactory() {
        return b();
    }
}
