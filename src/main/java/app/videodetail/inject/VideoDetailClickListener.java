package app.videodetail.inject;

import android.view.View;

import app.dorneno.tracker.presentation.ui.videodetail.VideoDetailFragment;

/**
 * Click handler that resets the download snackbar of the given detail fragment.
 */
public final class VideoDetailClickListener implements View.OnClickListener {
    public final VideoDetailFragment fragment;

    public VideoDetailClickListener(VideoDetailFragment videoDetailFragment) {
        this.fragment = videoDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        // Delegates to a static method, passing the fragment explicitly.
        VideoDetailFragment.resetSnackbar(VideoDetailClickListener.this.fragment);
    }
}
