package app.dorneno.tracker.presentation.ui.trackerlist.injection;

import app.dorneno.tracker.domain.repository.AppRepository;
import app.dorneno.tracker.presentation.ui.trackerlist.TrackerListViewModel;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

/**
 * Builds a TrackerListViewModel, asking the provider for a repository each time a view model is
 * made.
 */
public final class TrackerListViewModelFactory implements f.n.a.b {
    public final l.a.a<AppRepository> repositoryProvider;

    public TrackerListViewModelFactory(l.a.a<AppRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public ViewModel a(SavedStateHandle handle) {
        // The handle argument is not used.
        return new TrackerListViewModel(this.repositoryProvider.get());
    }
}
