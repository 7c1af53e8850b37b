package h.a.a.c.c;

/**
 * Stand-in under its shrunk name: Hilt's ComponentSupplier
 * (dagger.hilt.android.internal.managers), get() creates the application component.
 */
public interface d_2 extends dagger.hilt.android.internal.managers.ComponentSupplier {
}
