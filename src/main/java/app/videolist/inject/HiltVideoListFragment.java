/*
 * Hooks a list fragment into Hilt injection. The first attach wraps the host context, creates the
 * fragment component on demand and injects the concrete VideoListFragment through it. Afterwards
 * that wrapper is returned as the fragment's context and is used under its layout inflater. View
 * models come from Hilt's fragment factory when it is available. Both componentContext and
 * componentManager are created at most once per instance, and getContext stays null until an
 * onAttach has run.
 */
package app.videolist.inject;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseFragment;
import app.dorneno.tracker.presentation.ui.videolist.VideoListFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltVideoListFragment extends BaseFragment
        implements GeneratedComponentManager<Object> {
    /**
     * Assigned once by injectIfNeeded and not reset here; a non-null value also marks that
     * injection is done.
     */
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    /**
     * Injects if needed.
     */
    public final void injectIfNeeded() {
        // Both onAttach overloads reach this, so the null check keeps injection to one run. The
        // wrapper is stored before inject, and the cast throws ClassCastException unless the
        // concrete subclass is VideoListFragment.
        if (componentContext == null) {
            componentContext = new FragmentContextWrapper(super.getContext(), this);
            ((VideoListInjector) generatedComponent()).inject((VideoListFragment) this);
        }
    }

    @Override
    @CallSuper
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // A null wrapper means first attach and passes. Otherwise the activity behind the stored
        // wrapper must be the identical activity now attaching, or the check fails.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                        "onAttach called multiple times with different Context! "
                                + "Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    @CallSuper
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The returned inflater builds views whose context carries this fragment together with the
        // inflater's original context.
        return LayoutInflater.from(new FragmentContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: componentManager is volatile so a thread that skips the lock still sees
        // a fully built manager, and the lock ensures only one manager is ever created.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns the wrapper, not the host context, so it is null until the first onAttach has
        // run injectIfNeeded, and again once the fragment is detached.
        return super.getContext() == null ? null : componentContext;
    }

    @Override
    @NonNull
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wins when present; if it is null the base class's factory is
        // used.
        ViewModelProvider.Factory factory =  DefaultViewModelFactories.getFragmentFactory(this);
            if (factory != null) {
                return factory;
            }
        return super.getDefaultViewModelProviderFactory();
    }
}
