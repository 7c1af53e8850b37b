package app.container;

import android.os.Bundle;

import app.dorneno.tracker.presentation.ui.container.MainContainer;

import f.p.c0;

public abstract class ContainerActivity extends f.b.c.e_2 implements h.a.b.b
{
	public volatile h.a.a.c.c.a componentManager;
	public final Object componentLock = new Object();

	@Override
	public c0.b q()
	{
		c0.b factory = g.f.b.b.a.n(g.f.b.b.a.g(this, h.a.a.c.b.a.class).b());
		if ( factory != null ) return factory;
		return super.q();
	}

	@Override
	public final Object e()
	{
		// Double-checked locking on the volatile field, so only one manager is ever created.
		if ( componentManager == null )
		{
			synchronized (componentLock)
			{
				if ( componentManager == null )
				{
					componentManager = new h.a.a.c.c.a(this);
				}
			}
		}
		return componentManager.e();
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		((ContainerInjector)e()).inject((MainContainer) this);
		super.onCreate(savedInstanceState);
	}
}
