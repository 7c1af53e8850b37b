/*
 * Handles a tap on a listed video: it stores the video as the shared view model's current video
 * and then navigates from the list to the detail destination.
 */
package app.videolist.inject;

import androidx.navigation.fragment.NavHostFragment;

import app.dorneno.tracker.domain.model.Video;
import app.dorneno.tracker.presentation.ui.ShareViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VideoClickAction extends Lambda implements Function1 {
    public VideoClickAction(VideoListAdapterProvider adapterProvider) {
        super(1);
        this.owner = adapterProvider;
    }

    @Override
    public Object invoke(Object obj) {
        Video video = (Video) obj;
        Intrinsics.checkNotNullParameter(video, "it");
        ((ShareViewModel) owner.fragment.shareViewModel.getValue()).currentVideo.setValue(video);
        NavHostFragment.findNavController(owner.fragment).navigate(app.dorneno.tracker.R.id.action_videoListFragment_to_videoDetailFragment);
        return Unit.INSTANCE;
    }

    public final VideoListAdapterProvider owner;
}
