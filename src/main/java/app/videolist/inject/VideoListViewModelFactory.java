/*
 * Builds a VideoListViewModel through the assisted view-model factory interface, taking a Context
 * and an AppRepository from their providers.
 */
package app.videolist.inject;

import android.content.Context;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.dorneno.tracker.domain.repository.AppRepository;
import app.dorneno.tracker.presentation.ui.videolist.VideoListViewModel;

import javax.inject.Provider;

public final class VideoListViewModelFactory implements ViewModelAssistedFactory<ViewModel> {

    public final Provider<Context> contextProvider;
    public final Provider<AppRepository> repositoryProvider;

    public VideoListViewModelFactory(Provider<Context> contextProvider, Provider<AppRepository> repositoryProvider) {
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public ViewModel create(SavedStateHandle handle) {
        // Both providers are queried on each create call rather than when the factory is built.
        // The factory can therefore exist before those dependencies are needed, and each view
        // model gets whatever the providers return at that moment.
        return new VideoListViewModel(this.contextProvider.get(), this.repositoryProvider.get());
    }
}
