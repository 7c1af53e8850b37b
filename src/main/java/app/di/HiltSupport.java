package app.di;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt helpers used by the Hilt fragment bases: a state check, and the fragment component's
 * default view-model factory.
 */
public final class HiltSupport {
    private HiltSupport() {
    }

    public static void checkState(boolean condition, String message) {
        Preconditions.checkState(condition, message);
    }

    /**
     * The view-model factory of the fragment's component, or null when it has none.
     */
    public static ViewModelProvider.Factory getDefaultViewModelProviderFactory(Fragment fragment) {
        return DefaultViewModelFactories.getFragmentFactory(fragment);
    }
}
