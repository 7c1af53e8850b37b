/*
 * Function value bound to a TrackerListFragment: given a Boolean, it passes it to the fragment's
 * ContainerCallbacks.setBottomMenuState, and it reports itself to Kotlin reflection as the
 * fragment's updateBottomMenuIfNeeded, taking a Boolean and returning void.
 */
package app.dorneno.tracker.presentation.ui.trackerlist.injection;

import app.dorneno.tracker.data.repository.AppUtils;
import app.container.ContainerCallbacks;
import app.dorneno.tracker.presentation.ui.trackerlist.TrackerListFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;

public final class UpdateBottomMenuReference extends FunctionReference implements Function1 {
   @Override
   public Object invoke(Object value) {
      // Unboxing means a null argument throws NullPointerException.
      boolean show = (Boolean)value;
      ContainerCallbacks host = ((TrackerListFragment)this.receiver).getCallbacks();
      // With no host callbacks nothing is updated, and Unit is still returned.
      if (host != null) {
         // The flag is passed for both arguments, and the last two stay null (left as they are).
         host.setBottomMenuState(show, show, null, null);
      }
      return Unit.INSTANCE;
   }

   public UpdateBottomMenuReference(TrackerListFragment fragment) {
      // Arity 1; the fragment becomes the bound receiver read back in invoke.
      super(1, fragment);
   }

   @Override
   public final String getName() {
      return "updateBottomMenuIfNeeded";
   }

   @Override
   public final kotlin.reflect.KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinClass(TrackerListFragment.class);
   }

   @Override
   public final String getSignature() {
      return "updateBottomMenuIfNeeded(Z)V";
   }
}
