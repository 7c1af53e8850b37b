package f.n.a;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

/**
 * Stand-in under its shrunk name: androidx.hilt's ViewModelAssistedFactory; a(handle) is
 * create(handle).
 */
public interface b<T extends ViewModel> extends ViewModelAssistedFactory<T> {

    T a(SavedStateHandle handle);

    @Override
    default T create(SavedStateHandle handle) {
        return a(handle);
    }
}
