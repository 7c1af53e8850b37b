package g.e.a.a.e;

import java.util.List;

/**
 * Stand-in for MPAndroidChart's BarData (not served) under its shrunk name: bar data sets, the
 * bars' width j (in x units) and, through h, the size of the values' text (dp).
 */
public class a extends f_2 {
    /** bar width in x units (mBarWidth) */
    public float j = 0.85f;
    private float valueTextSize = 10f;

    /** The data sets, BarDataSets (b); an empty list gives an empty chart. */
    public a(List<?> dataSets) {
        for (Object set : dataSets) {
            this.dataSets.add((b) set);
        }
    }

    /** setValueTextSize (dp) */
    public void h(float size) {
        this.valueTextSize = size;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }
}
