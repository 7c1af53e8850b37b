/*
 * Entry point that HiltVideoDetailFragment's component is cast to for injecting
 * VideoDetailFragment.
 */
package app.videodetail.inject;

import app.dorneno.tracker.presentation.ui.videodetail.VideoDetailFragment;

public interface VideoDetailInjector {
    void inject(VideoDetailFragment videoDetailFragment);
}
