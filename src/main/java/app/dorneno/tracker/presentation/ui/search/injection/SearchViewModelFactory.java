package app.dorneno.tracker.presentation.ui.search.injection;

import app.dorneno.tracker.domain.repository.AppRepository;
import app.dorneno.tracker.presentation.ui.search.SearchViewModel;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

/**
 * Builds a SearchViewModel, asking the provider for a repository each time a view model is made.
 */
public final class SearchViewModelFactory implements f.n.a.b {
    public final l.a.a<AppRepository> repositoryProvider;

    public SearchViewModelFactory(l.a.a<AppRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public ViewModel a(SavedStateHandle handle) {
        // The handle argument is not used.
        return new SearchViewModel(this.repositoryProvider.get());
    }
}
