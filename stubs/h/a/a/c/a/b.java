package h.a.a.c.a;

/**
 * Stand-in under its shrunk name: Hilt's ActivityRetainedComponentBuilder
 * (dagger.hilt.android.internal.builders).
 */
public interface b extends dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
}
