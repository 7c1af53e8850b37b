package app.di;

/**
 * Marker type of the generated component constructors' last parameter (Dagger's synthetic
 * access class); no instance exists, every caller passes null.
 */
public final class ConstructorMarker {
    /**
     * Private and never called, so no instance can exist.
     */
    private ConstructorMarker() {
    }
}
