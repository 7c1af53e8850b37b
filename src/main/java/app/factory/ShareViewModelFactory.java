package app.factory;

import app.dorneno.tracker.presentation.ui.ShareViewModel;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

public final class ShareViewModelFactory implements f.n.a.b {
	@Override
	public ViewModel a(SavedStateHandle owner) {
		// Builds a new view model on every call, ignoring the owner argument.
		return new ShareViewModel();
	}
}
