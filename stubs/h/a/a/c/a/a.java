package h.a.a.c.a;

/**
 * Stand-in under its shrunk name: Hilt's ActivityComponentBuilder
 * (dagger.hilt.android.internal.builders).
 */
public interface a extends dagger.hilt.android.internal.builders.ActivityComponentBuilder {
}
