package g.e.a.a.l;

/**
 * Stand-in for MPAndroidChart's MPPointF (not served) under its shrunk name: a point in pixels.
 */
public class c_2 {
    public float x;
    public float y;

    public c_2(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
