package g.e.a.a.d;

/**
 * Stand-in for MPAndroidChart's YAxis (not served) under its shrunk name. Its labels are drawn
 * outside the bars' area, the one position (K) the code asks for.
 */
public class j_2 extends g.e.a.a.d.a {
    public enum b {
        OUTSIDE_CHART
    }

    /** mPosition */
    public b K = b.OUTSIDE_CHART;
}
