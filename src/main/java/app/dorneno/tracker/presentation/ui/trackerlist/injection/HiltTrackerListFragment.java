package app.dorneno.tracker.presentation.ui.trackerlist.injection;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.base.BaseFragment;
import app.dorneno.tracker.presentation.ui.trackerlist.TrackerListFragment;

import androidx.lifecycle.ViewModelProvider;

import h.a.a.c.c.e_2;
import h.a.a.c.c.f_2;

/**
 * Base for the tracker list fragment that builds its injection component lazily and injects the
 * fragment once, on first attach.
 */
public abstract class HiltTrackerListFragment extends BaseFragment implements h.a.b.b {
   public volatile e_2 componentManager;

   public final Object componentLock = new Object();
   public ContextWrapper componentContext;

   public HiltTrackerListFragment() {
   }

   public final void injectIfNeeded() {
      // Injection runs only while componentContext is still null, so a second attach callback does
      // not inject again.
      if (componentContext == null) {
         componentContext = new f_2(super.getContext(), this);
         ((TrackerListInjector) e()).injectFragment((TrackerListFragment)this);
      }
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      // A fragment attached again must get the same activity the wrapped context was built from;
      // any other activity fails this check.
      g.f.b.b.a.c(componentContext == null
            || e_2.b(componentContext) == activity,
          "onAttach called multiple times with different Context! "
                  + "Hilt Fragments should not be retained.");
      injectIfNeeded();
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      injectIfNeeded();
   }

   @Override
   public Context getContext() {
      // Null while detached, and until the first attach builds the wrapper in injectIfNeeded.
      return super.getContext() == null ? null : componentContext;
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Wraps the inflater so that views inflated for this fragment see the wrapped context.
      return LayoutInflater.from(new f_2(inflater, this));
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      ViewModelProvider.Factory defaultFactory = g.f.b.b.a.o(this);
      return defaultFactory != null ? defaultFactory : super.getDefaultViewModelProviderFactory();
   }

   @Override
   public final Object e() {
      // Double-checked locking: the field is volatile so another thread never sees a half-built
      // manager, and the lock makes sure only one is created.
      if (componentManager == null) {
         synchronized (componentLock) {
            if (componentManager == null) {
               componentManager = new e_2(this);
            }
         }
      }
      return componentManager.e();
   }
}
