package app.dorneno.tracker.presentation.ui.trackerlist.injection;

import app.dorneno.tracker.data.repository.AppUtils;
import app.dorneno.tracker.presentation.ui.menu.BottomMenuHost;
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
      BottomMenuHost host = (BottomMenuHost)((TrackerListFragment)this.i).bottomMenuHostDelegate.getValue();
      // Does nothing when the fragment has no bottom menu host.
      if (host != null) {
         // The flag is passed for both arguments, and mask 12 leaves the last two at their
         // defaults.
         AppUtils.updateBottomMenu$default(host, show, show, null, null, 12, null);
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
   public final m.t.c_2 b() {
      return n_2.a(TrackerListFragment.class);
   }

   @Override
   public final String d() {
      // JVM descriptor for the method: takes one boolean and returns void.
      return "updateBottomMenuIfNeeded(Z)V";
   }
}
