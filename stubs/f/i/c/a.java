package f.i.c;

/**
 * Stand-in under its shrunk name for androidx.core.content.ContextCompat, of which the
 * project's Java code reads only the static lock a (left where ContextCompat.getColor and
 * getDrawable were inlined); nothing locks on it.
 */
public final class a {
    public static final Object a = new Object();

    private a() {
    }
}
