package app.factory;

import app.dorneno.tracker.presentation.ui.ShareViewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

public final class ShareViewModelFactory implements ViewModelAssistedFactory {
	@Override
	public ViewModel create(SavedStateHandle handle) {
		// Builds a new view model on every call, ignoring the handle argument.
		return new ShareViewModel();
	}
}
