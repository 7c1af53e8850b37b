/*
 * Declares the activity-level component contract, combining the container injector with Hilt entry
 * points for activity view model factories and fragment component builders.
 */
package app.di;

import app.container.ContainerInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ActivityComponentBase implements
  ContainerInjector,DefaultViewModelFactories.ActivityEntryPoint,FragmentComponentManager.FragmentComponentBuilderEntryPoint,GeneratedComponent,ActivityComponent {



}
