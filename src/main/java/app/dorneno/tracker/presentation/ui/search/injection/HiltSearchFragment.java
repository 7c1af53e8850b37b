/*
 * Injects a SearchFragment through a Hilt fragment component the first time it is attached, and
 * gives it a context and layout inflater wrapped around that fragment. Either onAttach overload
 * calls injectIfNeeded, which builds the context wrapper and then injects through
 * generatedComponent's result cast to SearchFragmentInjector; generatedComponent creates the
 * FragmentComponentManager lazily. A non-null componentContext marks the instance as injected, so
 * later attaches skip injection. View models use Hilt's fragment factory when it supplies one.
 */
package app.dorneno.tracker.presentation.ui.search.injection;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.base.BaseFragment;
import app.dorneno.tracker.presentation.ui.search.SearchFragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltSearchFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Created at most once under componentLock; volatile so the unlocked first check sees a fully
     * built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();
    /**
     * Null until the first attach and never cleared here, so every later attach keeps the first
     * wrapper.
     */
    public ContextWrapper componentContext;

    public HiltSearchFragment() {
    }

    public final void injectIfNeeded() {
        if (componentContext == null) {
            // Reads super.getContext() because this class's getContext returns componentContext,
            // which is still null at this point.
            componentContext = new FragmentContextWrapper(super.getContext(), this);
            ((SearchFragmentInjector) generatedComponent()).injectFragment((SearchFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A repeated attach must reach the same activity the existing wrapper was built on;
        // otherwise checkState fails with the message below.
        Preconditions.checkState(componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
    }

    @Override
    public Context getContext() {
        // Null while detached, and until the first attach builds the wrapper in injectIfNeeded.
        return super.getContext() == null ? null : componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = DefaultViewModelFactories.getFragmentFactory(this);
        return defaultFactory != null ? defaultFactory : super.getDefaultViewModelProviderFactory();
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
