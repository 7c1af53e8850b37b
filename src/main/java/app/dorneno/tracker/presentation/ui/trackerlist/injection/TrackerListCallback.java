/*
 * Receives row taps, delete-button taps and footer taps from TrackerListAdapter.
 */
package app.dorneno.tracker.presentation.ui.trackerlist.injection;

import app.dorneno.tracker.domain.model.User;

public interface TrackerListCallback {
   void onTrackerClick(User user);

   void onDeleteClick(User user);

   void onFooterClick();
}
