package h.a.a.c.a;

/**
 * Stand-in under its shrunk name: Hilt's FragmentComponentBuilder
 * (dagger.hilt.android.internal.builders).
 */
public interface c_2 extends dagger.hilt.android.internal.builders.FragmentComponentBuilder {
}
