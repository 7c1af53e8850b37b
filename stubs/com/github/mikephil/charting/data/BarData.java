package com.github.mikephil.charting.data;

import java.util.List;

/**
 * Stand-in for MPAndroidChart's BarData (not served): bar data sets, the bars' width (in x
 * units) and the size of the values' text (dp).
 */
public class BarData extends ChartData {
    private float mBarWidth = 0.85f;
    private float valueTextSize = 10f;

    /** The data sets, BarDataSets; an empty list gives an empty chart. */
    public BarData(List<? extends BarDataSet> dataSets) {
        this.mDataSets.addAll(dataSets);
    }

    /** The values' text size, in dp. */
    public void setValueTextSize(float size) {
        this.valueTextSize = size;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    /** The bars' width, in x units. */
    public void setBarWidth(float barWidth) {
        this.mBarWidth = barWidth;
    }

    public float getBarWidth() {
        return mBarWidth;
    }
}
