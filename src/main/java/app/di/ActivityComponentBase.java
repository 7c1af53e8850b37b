package app.di;

import app.container.ContainerInjector;

import dagger.hilt.android.components.ActivityComponent;

import h.a.a.c.b.a;

/**
 * Activity component contract, combining the container injector with the component interfaces.
 */
public abstract class ActivityComponentBase implements
  ContainerInjector,a,h.a.a.c.c.e_2.a,h.a.b.a,ActivityComponent {



}
