package app.di;

import h.a.a.b.a;

/**
 * Component contract at the activity-retained level, where ActivityComponentBuilder lives.
 */
public abstract class FragmentComponentBase implements  a, h.a.a.c.c.a.a_2, h.a.a.c.c.b.d_2,
  h.a.b.a{}
