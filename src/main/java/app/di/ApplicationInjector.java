/*
 * Contract for injecting dependencies into the MyApp application instance.
 */
package app.di;

import app.dorneno.tracker.presentation.MyApp;

public interface ApplicationInjector
{
    void inject(MyApp app);
}
