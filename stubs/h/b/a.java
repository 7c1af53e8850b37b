package h.b;

/**
 * Stand-in under its shrunk name: Dagger's DoubleCheck (dagger.internal), as the project's
 * generated component calls it.
 */
public final class a {
    private a() {
    }

    /** reentrantCheck: a scoped value may be created only once. */
    public static Object a(Object currentInstance, Object newInstance) {
        boolean isReentrant = !(currentInstance instanceof c_2);
        if (isReentrant && currentInstance != newInstance) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning "
                    + "different results: " + currentInstance + " & " + newInstance
                    + ". This is likely due to a circular dependency.");
        }
        return newInstance;
    }
}
