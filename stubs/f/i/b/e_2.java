package f.i.b;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;
import kotlinx.coroutines.CoroutineScope;

/**
 * Stand-in under its shrunk name: the fragment-ktx, navigation and lifecycle-ktx helpers that the
 * project's Java code calls through one merged class (by viewModels(), findNavController(),
 * viewModelScope). Each hands on to the library function.
 */
public final class e_2 {
    private e_2() {
    }

    /** Fragment.createViewModelLazy(viewModelClass, storeProducer, factoryProducer) */
    public static <VM extends ViewModel> m.c_2<VM> p(Fragment fragment, KClass<VM> viewModelClass,
            Function0<? extends ViewModelStore> storeProducer,
            Function0<? extends ViewModelProvider.Factory> factoryProducer) {
        return m.c_2.of(FragmentViewModelLazyKt.createViewModelLazy(fragment, viewModelClass, storeProducer,
                factoryProducer));
    }

    /** Fragment.findNavController() */
    public static NavController s(Fragment fragment) {
        return NavHostFragment.findNavController(fragment);
    }

    /** ViewModel.viewModelScope */
    public static CoroutineScope y(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }
}
