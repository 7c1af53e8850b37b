package g.e.a.a.e;

import android.graphics.Color;

import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MPAndroidChart's BarDataSet (not served) under its shrunk name: the bars of one
 * series, with the shrunk fields the project's Java code sets.
 */
public class b {
    public final List<BarEntry> entries;
    public final String label;
    /** the bars' colours, taken in turn (mColors) */
    public List<Integer> a_4 = new ArrayList<>();
    /** whether each bar's value is written above it (mDrawValues) */
    public boolean k = true;
    /** whether entries' icons are drawn (mDrawIcons); the entries here carry none */
    public boolean j = true;
    /** the colour a tapped bar is overlaid with (mHighLightColor) */
    public int t = Color.rgb(255, 187, 115);

    public b(List<BarEntry> entries, String label) {
        this.entries = entries;
        this.label = label;
        a_4.add(Color.rgb(140, 234, 255));
    }

    /** The colour of bar index, the colours taken in turn. */
    public int getColor(int index) {
        return a_4.isEmpty() ? Color.BLACK : a_4.get(index % a_4.size());
    }

    /** The entry at exactly x, or null. */
    public BarEntry getEntryForXValue(float x) {
        for (BarEntry entry : entries) {
            if (entry.d() == x) {
                return entry;
            }
        }
        return null;
    }
}
