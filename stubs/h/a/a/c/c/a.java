package h.a.a.c.c;

import android.app.Activity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Stand-in under its shrunk name: Hilt's ActivityComponentManager, handing on to the real one;
 * e() is generatedComponent().
 */
public class a extends ActivityComponentManager {

    public a(Activity activity) {
        super(activity);
    }

    public Object e() {
        return generatedComponent();
    }

    /**
     * ActivityComponentManager.ActivityComponentBuilderEntryPoint; a() is
     * activityComponentBuilder().
     */
    public interface a_2 extends ActivityComponentManager.ActivityComponentBuilderEntryPoint {

        h.a.a.c.a.a a();

        @Override
        default dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
            return a();
        }
    }
}
