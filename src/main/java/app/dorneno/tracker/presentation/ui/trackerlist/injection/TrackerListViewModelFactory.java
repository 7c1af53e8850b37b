package app.dorneno.tracker.presentation.ui.trackerlist.injection;

import app.dorneno.tracker.data.repository.AppRepository;
import app.dorneno.tracker.presentation.ui.trackerlist.TrackerListViewModel;

import f.p.a0;
import f.p.x;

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
    public a0 a(x handle) {
        // The handle argument is not used.
        return new TrackerListViewModel(this.repositoryProvider.get());
    }
}
