package app.di;

import h.a.b.a;

/**
 * Singleton component contract with application injection.
 */
public abstract class ServiceComponentBase implements ApplicationInjector, h.a.a.c.c.b.b_2
  , a {}
