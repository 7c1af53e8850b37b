package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.BarData;

/**
 * Stand-in for MPAndroidChart's BarDataProvider (not served): what a bar renderer reads from
 * its chart, the data and the mapping of values to pixels (the chart's Transformer).
 */
public interface BarDataProvider {
    BarData getBarData();

    /** Maps (x, y) value pairs, in place, to pixel points in the chart's content area. */
    void pointValuesToPixel(float[] points);
}
