/*
 * Application base that lazily creates the application component through
 * ApplicationComponentManager and injects the app with it during onCreate.
 */
package app.di;

import android.app.Application;

import app.dorneno.tracker.presentation.MyApp;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base application that holds the generated component and injects MyApp on creation.
 */
public abstract class BaseApplication extends Application implements GeneratedComponentManager<Object> {
   public final ApplicationComponentManager componentHolder = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
             // Runs on the first generatedComponent call and passes this application as the source
             // of Context and Application.
             return new AppComponentImpl(new ApplicationContextModule(BaseApplication.this), null);
        }
   });

   @Override
   public final Object generatedComponent() {
        return componentHolder.generatedComponent();
   }

   @Override
   public void onCreate() {
        ((ApplicationInjector) componentHolder.generatedComponent()).inject((MyApp) this);
        // By this point the component has been built and MyApp injected, before the platform's own
        // onCreate work runs.
        super.onCreate();
   }
}
