package h.a.a.c.c;

import android.content.Context;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Stand-in under its shrunk name: Hilt's FragmentComponentManager, handing on to the real one;
 * e() is generatedComponent(), b(context) is findActivity(context).
 */
public class e_2 extends FragmentComponentManager {

    public e_2(Fragment fragment) {
        super(fragment);
    }

    public Object e() {
        return generatedComponent();
    }

    public static Context b(Context context) {
        return findActivity(context);
    }

    /**
     * FragmentComponentManager.FragmentComponentBuilderEntryPoint; c() is
     * fragmentComponentBuilder().
     */
    public interface a extends FragmentComponentManager.FragmentComponentBuilderEntryPoint {

        h.a.a.c.a.c_2 c();

        @Override
        default FragmentComponentBuilder fragmentComponentBuilder() {
            return c();
        }
    }
}
