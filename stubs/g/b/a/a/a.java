package g.b.a.a;

/**
 * Stand-in under its shrunk name: the shrinker's outlined helpers
 * (com.android.tools.r8.GeneratedOutlineSupport) as the project's Java code calls them.
 */
public final class a {
    private a() {
    }

    /** new StringBuilder(start) */
    public static StringBuilder q(String start) {
        return new StringBuilder(start);
    }
}
