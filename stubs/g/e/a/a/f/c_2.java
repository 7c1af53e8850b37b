package g.e.a.a.f;

/**
 * Stand-in for MPAndroidChart's ValueFormatter (not served) under its shrunk name: the text of
 * an axis label or bar value; b is getFormattedValue, and null means no label.
 */
public abstract class c_2 {
    public String b(float value) {
        return String.valueOf(value);
    }
}
