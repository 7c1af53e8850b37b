/*
 * Declares the application component contract: MyApp injection, the retained component builder
 * entry point and the generated component marker.
 */
package app.di;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ApplicationComponentBase implements ApplicationInjector, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
  , GeneratedComponent {}
