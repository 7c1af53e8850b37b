package g.e.a.a.b;

/**
 * Stand-in for MPAndroidChart's BarBuffer (not served) under its shrunk name: b holds four
 * floats a bar, left, top, right and bottom, in pixels once the renderer has mapped them.
 */
public class a {
    public final float[] b;

    public a(int size) {
        this.b = new float[size];
    }
}
