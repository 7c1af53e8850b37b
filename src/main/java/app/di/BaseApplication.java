package app.di;

import android.app.Application;

import app.dorneno.tracker.presentation.MyApp;

/**
 * Base application that holds the generated component and injects MyApp on creation.
 */
public abstract class BaseApplication extends Application implements h.a.b.b {
   /**
    * Holds the application-wide component, created by the holder when first asked for.
    */
   public final h.a.a.c.c.c_2 componentHolder = new h.a.a.c.c.c_2(new h.a.a.c.c.d_2() {
        @Override
        public Object get() {
             return new AppComponentImpl(new h.a.a.c.d.a(BaseApplication.this), null);
        }
   });

   @Override
   public final Object e() {
        return componentHolder.e();
   }

   @Override
   public void onCreate() {
        ((ApplicationInjector) componentHolder.e()).inject((MyApp) this);
        super.onCreate();
   }
}
