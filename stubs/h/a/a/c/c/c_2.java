package h.a.a.c.c;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;

/**
 * Stand-in under its shrunk name: Hilt's ApplicationComponentManager, handing on to the real one;
 * e() is generatedComponent() (the component is created once, from the supplier).
 */
public final class c_2 implements h.a.b.b {
    private final ApplicationComponentManager manager;

    public c_2(d_2 componentCreator) {
        manager = new ApplicationComponentManager(componentCreator);
    }

    @Override
    public Object e() {
        return manager.generatedComponent();
    }
}
