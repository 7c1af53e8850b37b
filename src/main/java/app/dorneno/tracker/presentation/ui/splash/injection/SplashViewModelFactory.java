/*
 * Creates a new SplashViewModel with no arguments for each request; the SavedStateHandle passed in
 * is ignored.
 */
package app.dorneno.tracker.presentation.ui.splash.injection;

import app.dorneno.tracker.presentation.ui.splash.SplashViewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

public final class SplashViewModelFactory implements ViewModelAssistedFactory {
    @Override
    public ViewModel create(SavedStateHandle handle) {
        return new SplashViewModel();
    }
}
