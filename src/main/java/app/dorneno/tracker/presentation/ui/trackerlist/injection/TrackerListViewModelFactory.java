/*
 * Builds TrackerListViewModel around an AppRepository from the provider, ignoring the
 * SavedStateHandle.
 */
package app.dorneno.tracker.presentation.ui.trackerlist.injection;

import app.dorneno.tracker.domain.repository.AppRepository;
import app.dorneno.tracker.presentation.ui.trackerlist.TrackerListViewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import javax.inject.Provider;

public final class TrackerListViewModelFactory implements ViewModelAssistedFactory {
    public final Provider<AppRepository> repositoryProvider;

    public TrackerListViewModelFactory(Provider<AppRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public ViewModel create(SavedStateHandle handle) {
        // get() runs on each create, so the repository instance follows whatever scoping the
        // provider applies.
        return new TrackerListViewModel(this.repositoryProvider.get());
    }
}
