package app.dorneno.tracker.presentation.ui.splash.injection;

import app.dorneno.tracker.presentation.ui.splash.SplashFragment;

/**
 * Injects the dependencies of a {@link SplashFragment}.
 */
public interface SplashFragmentInjector {
   /**
    * Called once per fragment instance from its attach step.
    */
   void injectFragment(SplashFragment splashFragment);
}
