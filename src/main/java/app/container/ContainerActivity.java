package app.container;

import android.os.Bundle;

import app.dorneno.tracker.presentation.ui.container.MainContainer;

import androidx.lifecycle.ViewModelProvider;

public abstract class ContainerActivity extends androidx.appcompat.app.AppCompatActivity implements h.a.b.b
{
	public volatile h.a.a.c.c.a componentManager;
	public final Object componentLock = new Object();

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory()
	{
		ViewModelProvider.Factory factory = g.f.b.b.a.n(g.f.b.b.a.g(this, h.a.a.c.b.a.class).b());
		if ( factory != null ) return factory;
		return super.getDefaultViewModelProviderFactory();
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
