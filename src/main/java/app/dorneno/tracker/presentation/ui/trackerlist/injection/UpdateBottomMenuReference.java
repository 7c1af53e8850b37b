package app.dorneno.tracker.presentation.ui.trackerlist.injection;

import app.dorneno.tracker.data.repository.AppUtils;
import app.container.AdController;
import app.dorneno.tracker.presentation.ui.trackerlist.TrackerListFragment;

import m.q.a.l_2;
import m.q.b.n_2;

/**
 * Function reference to the fragment's updateBottomMenuIfNeeded; it takes one boolean.
 */
public final class UpdateBottomMenuReference extends m.q.b.g_2 implements l_2 {
   @Override
   public Object invoke(Object value) {
      boolean show = (Boolean)value;
      AdController host = ((TrackerListFragment)this.i).getCallbacks();
      // Does nothing when the fragment has no bottom menu host.
      if (host != null) {
         // The flag is passed for both arguments, and the last two stay null (left as they are).
         host.setConsent(show, show, null, null);
      }
      return m.l_2.a;
   }

   public UpdateBottomMenuReference(TrackerListFragment fragment) {
      super(1, fragment);
   }

   @Override
   public final String a() {
      return "updateBottomMenuIfNeeded";
   }

   @Override
   public final kotlin.reflect.KDeclarationContainer b() {
      return n_2.a(TrackerListFragment.class);
   }

   @Override
   public final String d() {
      // JVM descriptor for the method: takes one boolean and returns void.
      return "updateBottomMenuIfNeeded(Z)V";
   }
}
