/*
 * Dagger entry point that fills the injected members of a MainContainer.
 */
package app.container;

import app.dorneno.tracker.presentation.ui.container.MainContainer;

public interface ContainerInjector
{
	void inject(MainContainer activity);
}
