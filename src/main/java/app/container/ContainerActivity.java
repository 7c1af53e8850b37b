/*
 * Base activity that builds a Hilt activity component on first use, injects the MainContainer
 * subclass from it in onCreate, and supplies Hilt's view-model factory to view-model lookups when
 * one is available.
 */
package app.container;

import android.os.Bundle;

import app.dorneno.tracker.presentation.ui.container.MainContainer;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class ContainerActivity extends androidx.appcompat.app.AppCompatActivity implements GeneratedComponentManager<Object>
{
	/**
	 * Created at most once per activity instance, under componentLock; volatile so the unlocked
	 * first check sees a fully set reference.
	 */
	public volatile ActivityComponentManager componentManager;
	public final Object componentLock = new Object();

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory()
	{
		ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
		if ( factory != null ) return factory;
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
					componentManager = new ActivityComponentManager(this);
				}
			}
		}
		return componentManager.generatedComponent();
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		((ContainerInjector)generatedComponent()).inject((MainContainer) this);
		super.onCreate(savedInstanceState);
	}
}
