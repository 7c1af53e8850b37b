/*
 * Base fragment that wires a tracker-detail fragment into Hilt: on attach it wraps the host
 * context, builds the fragment component once and injects the TrackerDetailFragment subclass. The
 * wrapped context is what getContext and the layout inflater hand out, so inflated views and
 * lookups see the fragment's component. View models come from Hilt's factory when one is given.
 */
package app.di2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.base.BaseFragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltTrackerDetailFragment extends BaseFragment implements GeneratedComponentManager<Object>
{

	public volatile FragmentComponentManager componentManager;
	/**
	 * Set only by injectIfNeeded; a non-null value marks injection as done, so the two onAttach
	 * paths inject once.
	 */
	public ContextWrapper componentContext;
	public final Object componentLock = new Object();

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory()
	{
		ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
		if (factory != null) return factory;
		return super.getDefaultViewModelProviderFactory();
	}

	@Override
	public final Object generatedComponent()
	{
		if ( componentManager == null )
		{
			synchronized (componentLock)
			{
				if ( componentManager == null )
				{
					componentManager = new FragmentComponentManager(this);
				}
			}
		}
		return componentManager.generatedComponent();
	}

	@Override
	public Context getContext()
	{
		// Null while the fragment has no host context; otherwise the wrapper, which stays null
		// until injectIfNeeded has run.
		return super.getContext() == null ? null : componentContext;
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState)
	{
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
	}

	@Override
	public void onAttach(Context context)
	{
		super.onAttach(context);
		injectIfNeeded();
	}

	@Override
	public void onAttach(Activity activity)
	{
		// Calls the superclass method, then checks for reattachment.
		super.onAttach(activity);
		ContextWrapper wrapper = componentContext;
		// A fragment already wrapped for one activity must not be attached to another, since its
		// injected members belong to the first.
		Preconditions.checkState(
				wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
				"onAttach called multiple times with different Context! "
						+ "Hilt Fragments should not be retained.");
		injectIfNeeded();
	}

	/**
	 * Injects if needed.
	 */
	public final void injectIfNeeded()
	{
		if ( componentContext == null )
		{
			// super.getContext is used because this class's getContext would return the still-null
			// wrapper here.
			Context context = super.getContext();
			componentContext = new FragmentContextWrapper(context, this);
			((TrackerDetailInjector)generatedComponent()).inject((TrackerDetailFragment)this);
		}
	}

}
