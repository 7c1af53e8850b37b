package app.di2;

import app.data.AppRepository;
import app.dorneno.tracker.presentation.ui.trackerdetail.TrackerDetailViewModel;

import f.p.a0;
import f.p.x;

public final class TrackerDetailViewModelFactory implements f.n.a.b {
	public final l.a.a<AppRepository> repositoryProvider;

	@Override
	public a0 a(x owner) {
		// Pulls a fresh repository from the provider on each view model creation.
		return new TrackerDetailViewModel(this.repositoryProvider.get());
	}

	public TrackerDetailViewModelFactory(l.a.a<AppRepository> repositoryProvider) {
		super();
		this.repositoryProvider = repositoryProvider;
	}
}
