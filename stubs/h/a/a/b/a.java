package h.a.a.b;

/**
 * Stand-in under its shrunk name: Hilt's ActivityRetainedComponent
 * (dagger.hilt.android.components).
 */
public interface a extends dagger.hilt.android.components.ActivityRetainedComponent {
}
