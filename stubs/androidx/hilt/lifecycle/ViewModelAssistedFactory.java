package androidx.hilt.lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

/**
 * Stand-in for androidx.hilt's ViewModelAssistedFactory (hilt-lifecycle-viewmodel, not served):
 * creates one view model from its SavedStateHandle. HiltViewModelFactory calls it.
 */
public interface ViewModelAssistedFactory<T extends ViewModel> {
    @NonNull
    T create(@NonNull SavedStateHandle handle);
}
