package h.a.b;

/**
 * Stand-in under its shrunk name: Hilt's GeneratedComponentManager (dagger.hilt.internal). The
 * project's holders implement e(); Hilt's own managers and EntryPoints reach it as
 * generatedComponent().
 */
public interface b extends dagger.hilt.internal.GeneratedComponentManager<Object> {

    /** generatedComponent() */
    Object e();

    @Override
    default Object generatedComponent() {
        return e();
    }
}
