package app.di2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.base.BaseFragment;

import androidx.lifecycle.ViewModelProvider;

import h.a.a.c.c.f_2;

public abstract class BaseHiltFragment extends BaseFragment implements h.a.b.b
{

	public volatile h.a.a.c.c.e_2 componentManager;
	public ContextWrapper componentContext;
	public final Object componentLock = new Object();

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory()
	{
		ViewModelProvider.Factory factory = g.f.b.b.a.o(this);
		if (factory != null) return factory;
		return super.getDefaultViewModelProviderFactory();
	}

	@Override
	public final Object e()
	{
		// Double-checked locking; the volatile field lets the unlocked read see a fully built
		// manager.
		if ( componentManager == null )
		{
			synchronized (componentLock)
			{
				if ( componentManager == null )
				{
					componentManager = new h.a.a.c.c.e_2(this);
				}
			}
		}
		return componentManager.e();
	}

	@Override
	public Context getContext()
	{
		return super.getContext() == null ? null : componentContext;
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState)
	{
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		// Wraps the inflater so views inflated here see the component context.
		return LayoutInflater.from(new f_2(inflater, this));
	}

	@Override
	public void onAttach(Context context)
	{
		super.onAttach(context);
		injectIfNecessary();
	}

	@Override
	public void onAttach(Activity activity)
	{
		// Calls the superclass method, then checks for reattachment.
		super.onAttach(activity);
		ContextWrapper wrapper = componentContext;
		// A retained fragment would reattach to a new activity while keeping the old wrapped
		// context, so this fails fast.
		g.f.b.b.a.c(
				wrapper == null || h.a.a.c.c.e_2.b(wrapper) == activity,
				"onAttach called multiple times with different Context! "
						+ "Hilt Fragments should not be retained.");
		injectIfNecessary();
	}

	/**
	 * Injects if necessary.
	 */
	public final void injectIfNecessary()
	{
		// componentContext doubles as the injected-once flag; it is set before inject runs, so a
		// reentrant call skips injection.
		if ( componentContext == null )
		{
			Context context = super.getContext();
			componentContext = new f_2(context, this);
			((FragmentInjector)e()).inject((TrackerDetailFragment)BaseHiltFragment.this);
		}
	}

}
