package app.di2;

import app.dorneno.tracker.domain.repository.AppRepository;
import app.dorneno.tracker.presentation.ui.trackerdetail.TrackerDetailViewModel;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

public final class TrackerDetailViewModelFactory implements f.n.a.b {
	public final l.a.a<AppRepository> repositoryProvider;

	@Override
	public ViewModel a(SavedStateHandle owner) {
		// Pulls a fresh repository from the provider on each view model creation.
		return new TrackerDetailViewModel(this.repositoryProvider.get());
	}

	public TrackerDetailViewModelFactory(l.a.a<AppRepository> repositoryProvider) {
		super();
		this.repositoryProvider = repositoryProvider;
	}
}
