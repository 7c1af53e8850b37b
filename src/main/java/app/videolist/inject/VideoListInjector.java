/*
 * Entry point that HiltVideoListFragment's component is cast to for injecting VideoListFragment.
 */
package app.videolist.inject;

import app.dorneno.tracker.presentation.ui.videolist.VideoListFragment;

public interface VideoListInjector {
    void inject(VideoListFragment videoListFragment);
}
