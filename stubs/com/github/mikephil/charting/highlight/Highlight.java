package com.github.mikephil.charting.highlight;

/**
 * Stand-in for MPAndroidChart's Highlight (not served): the tapped bar (its x and y and its data
 * set) and, once drawn, the pixel point the marker is shown at (the middle of the bar's top).
 */
public class Highlight {
    public final float x;
    public final float y;
    public final int dataSetIndex;
    public float drawX = Float.NaN;
    public float drawY = Float.NaN;

    public Highlight(float x, float y, int dataSetIndex) {
        this.x = x;
        this.y = y;
        this.dataSetIndex = dataSetIndex;
    }

    /** The same bar: same x in the same data set. */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Highlight)) {
            return false;
        }
        Highlight highlight = (Highlight) other;
        return highlight.x == x && highlight.dataSetIndex == dataSetIndex;
    }

    @Override
    public int hashCode() {
        return Float.floatToIntBits(x) * 31 + dataSetIndex;
    }
}
