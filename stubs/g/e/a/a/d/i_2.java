package g.e.a.a.d;

/**
 * Stand-in for MPAndroidChart's XAxis (not served) under its shrunk name. Its labels are drawn
 * below the bars, the one position (G) the code asks for.
 */
public class i_2 extends g.e.a.a.d.a {
    public enum a {
        BOTTOM
    }

    /** mPosition */
    public a G = a.BOTTOM;
}
