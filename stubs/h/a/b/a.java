package h.a.b;

/**
 * Stand-in under its shrunk name: Hilt's GeneratedComponent (dagger.hilt.internal), the marker of
 * the generated components, which Hilt's EntryPoints casts to its entry points.
 */
public interface a extends dagger.hilt.internal.GeneratedComponent {
}
