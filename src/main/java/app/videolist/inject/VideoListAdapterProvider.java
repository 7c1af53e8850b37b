package app.videolist.inject;

import app.dorneno.tracker.presentation.ui.videolist.VideoListFragment;

/**
 * The list fragment's adapter initializer, as VideoClickAction reaches the fragment through it.
 */
public final class VideoListAdapterProvider {
    public final VideoListFragment fragment;

    /**
     * Keeps a reference to the fragment it was built for.
     */
    public VideoListAdapterProvider(VideoListFragment fragment) {
        this.fragment = fragment;
    }
}
