package app.di2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.base.BaseFragment;

import f.p.c0;

import h.a.a.c.c.f_2;

public abstract class BaseHiltFragment extends BaseFragment implements h.a.b.b
{

	public volatile h.a.a.c.c.e_2 componentManager;
	public ContextWrapper componentContext;
	public final Object componentLock = new Object();

	@Override
	public c0.b u()
	{
		c0.b factory = g.f.b.b.a.o(this);
		if (factory != null) return factory;
		return super.u();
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
	public Context t()
	{
		return componentContext;
	}

	@Override
	public LayoutInflater e0(Bundle savedInstanceState)
	{
		LayoutInflater inflater = A();
		// Wraps the inflater so views inflated here see the component context.
		return LayoutInflater.from(new f_2(inflater, this));
	}

	@Override
	public void U(Context context)
	{
		super.U(context);
		injectIfNecessary();
	}

	@Override
	public void T(Activity activity)
	{
		// Sets the field directly rather than calling the superclass method, then checks for
		// reattachment.
		J = true;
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
			Context context = super.t();
			componentContext = new f_2(context, this);
			((FragmentInjector)e()).inject((TrackerDetailFragment)BaseHiltFragment.this);
		}
	}

}
