/*
 * Adds nothing to BaseViewModel; SplashFragment obtains it as its view model.
 */
package app.dorneno.tracker.presentation.ui.splash;

import app.ui.base.BaseViewModel;

public final class SplashViewModel extends BaseViewModel {
}
