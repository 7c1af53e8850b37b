package app.factory;

import app.dorneno.tracker.presentation.ui.ShareViewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

public final class ShareViewModelFactory implements ViewModelAssistedFactory {
	@Override
	public ViewModel create(SavedStateHandle owner) {
		// Builds a new view model on every call, ignoring the owner argument.
		return new ShareViewModel();
	}
}
