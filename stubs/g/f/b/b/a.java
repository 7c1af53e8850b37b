package g.f.b.b;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import java.util.Set;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

/**
 * Stand-in under its shrunk name: the Hilt helpers that the shrinker merged into one class, as
 * the project's generated component and Hilt bases call them.
 */
public final class a {
    private a() {
    }

    /** Preconditions.checkState(condition, message) */
    public static void c(boolean condition, String message) {
        Preconditions.checkState(condition, message);
    }

    /** EntryPoints.get(component, entryPoint) */
    public static <T> T g(Object component, Class<T> entryPoint) {
        return EntryPoints.get(component, entryPoint);
    }

    /**
     * DefaultViewModelFactories' choice from the component's factory set: none gives null, more
     * than one is an error.
     */
    public static ViewModelProvider.Factory n(Set<ViewModelProvider.Factory> factories) {
        if (factories.isEmpty()) {
            return null;
        }
        if (factories.size() > 1) {
            throw new IllegalStateException(
                    "At most one default view model factory is expected. Found " + factories);
        }
        ViewModelProvider.Factory factory = factories.iterator().next();
        if (factory == null) {
            throw new IllegalStateException("Default view model factory must not be null.");
        }
        return factory;
    }

    /** DefaultViewModelFactories.getFragmentFactory(fragment) */
    public static ViewModelProvider.Factory o(Fragment fragment) {
        return DefaultViewModelFactories.getFragmentFactory(fragment);
    }

    /** ApplicationContextModule_ProvideContextFactory.provideContext(module) */
    public static Context x(h.a.a.c.d.a module) {
        return Preconditions.checkNotNull(module.a,
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
