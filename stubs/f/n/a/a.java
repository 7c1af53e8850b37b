package f.n.a;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.savedstate.SavedStateRegistryOwner;

import java.util.Map;

import javax.inject.Provider;

/**
 * Stand-in under its shrunk name: androidx.hilt's HiltViewModelFactory (not served). A view model
 * whose class name is a key of the map is made by that entry's assisted factory, with the
 * SavedStateHandle of its owner; any other class goes to the delegate factory.
 */
public final class a extends AbstractSavedStateViewModelFactory {
    private final ViewModelProvider.Factory delegateFactory;
    private final Map<String, ? extends Provider<? extends ViewModelAssistedFactory<? extends ViewModel>>> viewModelFactories;

    public a(@NonNull SavedStateRegistryOwner owner, Bundle defaultArgs,
             @NonNull ViewModelProvider.Factory delegateFactory,
             @NonNull Map<String, ? extends Provider<? extends ViewModelAssistedFactory<? extends ViewModel>>> viewModelFactories) {
        super(owner, defaultArgs);
        this.delegateFactory = delegateFactory;
        this.viewModelFactories = viewModelFactories;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    protected <T extends ViewModel> T create(@NonNull String key, @NonNull Class<T> modelClass,
                                             @NonNull SavedStateHandle handle) {
        Provider<? extends ViewModelAssistedFactory<? extends ViewModel>> factoryProvider =
                viewModelFactories.get(modelClass.getName());
        if (factoryProvider == null) {
            return delegateFactory.create(modelClass);
        }
        return (T) factoryProvider.get().create(handle);
    }
}
