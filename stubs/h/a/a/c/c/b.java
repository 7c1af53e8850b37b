package h.a.a.c.c;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;

/**
 * Stand-in under its shrunk name: the entry points of Hilt's ActivityRetainedComponentManager
 * (the manager is package-private, so they extend Hilt's public HiltWrapper_ interfaces for them;
 * Hilt's ActivityComponentManager creates the manager).
 */
public final class b {
    private b() {
    }

    /**
     * ActivityRetainedComponentBuilderEntryPoint; b() is retainedComponentBuilder().
     */
    public interface b_2 extends HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {

        h.a.a.c.a.b b();

        @Override
        default ActivityRetainedComponentBuilder retainedComponentBuilder() {
            return b();
        }
    }

    /**
     * ActivityRetainedLifecycleEntryPoint; b() is getActivityRetainedLifecycle().
     */
    public interface d_2 extends HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {

        ActivityRetainedLifecycle b();

        @Override
        default ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return b();
        }
    }
}
