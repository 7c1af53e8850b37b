package app.dorneno.tracker.presentation.ui.splash.injection;

import app.dorneno.tracker.presentation.ui.splash.SplashViewModel;

import f.p.a0;
import f.p.x;

/**
 * Builds a SplashViewModel, which takes no dependencies; the handle argument is not used.
 */
public final class SplashViewModelFactory implements f.n.a.b {
    @Override
    public a0 a(x handle) {
        return new SplashViewModel();
    }
}
