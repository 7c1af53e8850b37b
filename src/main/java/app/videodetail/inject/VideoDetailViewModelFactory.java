/*
 * Supplies VideoDetailViewModel through the assisted view-model factory interface; every create
 * call builds a new instance that takes no constructor dependencies.
 */
package app.videodetail.inject;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.dorneno.tracker.presentation.ui.videodetail.VideoDetailViewModel;

public final class VideoDetailViewModelFactory implements ViewModelAssistedFactory<ViewModel> {

    @Override
    public ViewModel create(SavedStateHandle handle) {
        return new VideoDetailViewModel();
    }
}
