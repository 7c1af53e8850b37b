/*
 * Creates SearchViewModel with an AppRepository taken from the provider; the SavedStateHandle
 * argument is not used.
 */
package app.dorneno.tracker.presentation.ui.search.injection;

import app.dorneno.tracker.domain.repository.AppRepository;
import app.dorneno.tracker.presentation.ui.search.SearchViewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import javax.inject.Provider;

public final class SearchViewModelFactory implements ViewModelAssistedFactory {
    public final Provider<AppRepository> repositoryProvider;

    public SearchViewModelFactory(Provider<AppRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public ViewModel create(SavedStateHandle handle) {
        // The provider is queried on every create, so each new view model gets whatever instance
        // it yields at that moment.
        return new SearchViewModel(this.repositoryProvider.get());
    }
}
