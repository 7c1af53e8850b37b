/*
 * Assisted factory that builds a TrackerDetailViewModel with a repository taken from the provider
 * on each create call; the saved-state handle is not passed on.
 */
package app.di2;

import app.dorneno.tracker.domain.repository.AppRepository;
import app.dorneno.tracker.presentation.ui.trackerdetail.TrackerDetailViewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import javax.inject.Provider;

public final class TrackerDetailViewModelFactory implements ViewModelAssistedFactory {
	public final Provider<AppRepository> repositoryProvider;

	@Override
	public ViewModel create(SavedStateHandle handle) {
		// The provider is asked anew for each view model rather than once at construction.
		return new TrackerDetailViewModel(this.repositoryProvider.get());
	}

	public TrackerDetailViewModelFactory(Provider<AppRepository> repositoryProvider) {
		super();
		this.repositoryProvider = repositoryProvider;
	}
}
