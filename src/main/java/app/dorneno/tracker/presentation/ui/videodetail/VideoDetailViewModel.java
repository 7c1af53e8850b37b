/*
 * Adds no members to BaseViewModel; all its behavior is inherited.
 */
package app.dorneno.tracker.presentation.ui.videodetail;

import app.ui.base.BaseViewModel;

public final class VideoDetailViewModel extends BaseViewModel {
}
