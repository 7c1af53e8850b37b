package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Stand-in for MPAndroidChart's AxisBase (not served). The chart works out where the labels go
 * from the label count, the granularity and whether the labels are forced, and sets the value
 * range (mAxisMinimum, mAxisMaximum, mAxisRange) itself unless the minimum is fixed.
 */
public abstract class AxisBase extends ComponentBase {
    /** the labels' text; null gives the plain number */
    protected ValueFormatter mAxisValueFormatter;
    /** how many labels */
    public int mLabelCount = 6;
    /** the smallest step between labels while mGranularityEnabled is set */
    public float mGranularity = 1f;
    public boolean mGranularityEnabled;
    /** exactly mLabelCount labels, evenly from the minimum to the maximum */
    public boolean mForceLabels;
    /** grid lines at the labels */
    protected boolean mDrawGridLines = true;
    /** mAxisMinimum is fixed rather than worked out from the data */
    public boolean mCustomAxisMin;
    public float mAxisMaximum;
    public float mAxisMinimum;
    /** mAxisMaximum - mAxisMinimum */
    public float mAxisRange;

    public void setValueFormatter(ValueFormatter f) {
        mAxisValueFormatter = f;
    }

    /** The formatter set, or one that gives the plain number. */
    public ValueFormatter getValueFormatter() {
        if (mAxisValueFormatter == null) {
            mAxisValueFormatter = new ValueFormatter() {
            };
        }
        return mAxisValueFormatter;
    }

    public int getLabelCount() {
        return mLabelCount;
    }

    public float getGranularity() {
        return mGranularity;
    }

    public boolean isGranularityEnabled() {
        return mGranularityEnabled;
    }

    public boolean isForceLabelsEnabled() {
        return mForceLabels;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public boolean isAxisMinCustom() {
        return mCustomAxisMin;
    }
}
