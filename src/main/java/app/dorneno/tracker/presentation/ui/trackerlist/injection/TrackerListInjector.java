package app.dorneno.tracker.presentation.ui.trackerlist.injection;

import app.dorneno.tracker.presentation.ui.trackerlist.TrackerListFragment;

/**
 * Injects the dependencies of a {@link TrackerListFragment}.
 */
public interface TrackerListInjector {
   /**
    * Called once per fragment instance from its attach step.
    */
   void injectFragment(TrackerListFragment trackerListFragment);
}
