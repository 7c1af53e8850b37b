package app.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Base behavior for fragments in the application: inflates the layout and sets up its views.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Resolved lazily through createViewModel, so subclasses must override it before the view
     * model is first read.
     */
    public final Lazy viewModel = LazyKt.lazy(new ViewModelInitializer());

    @Override
    public void onDestroyView() {
        // Runs the framework's view teardown first, as it requires, before clearFindViewByIdCache
        // runs.
        super.onDestroyView();
        this.clearFindViewByIdCache();
    }

    /**
     * Called when the fragment's view is destroyed; clears the subclass's cache of looked-up views
     */
    public void clearFindViewByIdCache() {
    }

    /**
     * Provides the layout XML resource for this fragment
     */
    public abstract int getLayoutId();

    /**
     * Creates the view model, resolved lazily into [viewModel]
     */
    public BaseViewModel createViewModel() {
        // Default gives a null view model; subclasses that use viewModel must override.
        return null;
    }

    /**
     * Sets up the views once the fragment view is created
     */
    public abstract void setupViews();

    /**
     * Called after setupViews is done
     */
    public void onViewSetupDone() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to the container here; the fragment manager attaches the returned view.
        return inflater.inflate(this.getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // setupViews always runs before onViewSetupDone.
        this.setupViews();
        this.onViewSetupDone();
    }

    private final class ViewModelInitializer extends Lambda implements Function0 {

        ViewModelInitializer() {
            super(0);
        }

        @Override
        public Object invoke() {
            return createViewModel();
        }
    }
}
