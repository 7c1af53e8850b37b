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
    private int mLabelCount = 6;
    /** the smallest step between labels while mGranularityEnabled is set */
    protected float mGranularity = 1f;
    protected boolean mGranularityEnabled;
    /** exactly mLabelCount labels, evenly from the minimum to the maximum */
    protected boolean mForceLabels;
    /** grid lines at the labels */
    protected boolean mDrawGridLines = true;
    /** mAxisMinimum is fixed rather than worked out from the data */
    protected boolean mCustomAxisMin;
    public float mAxisMaximum;
    public float mAxisMinimum;
    /** mAxisMaximum - mAxisMinimum */
    public float mAxisRange;

    public void setValueFormatter(ValueFormatter f) {
        mAxisValueFormatter = f;
    }

    /** The formatter set, or one that gives the plain number. */
    public ValueFormatter getValueFormatter() {
        // Null gives a formatter that writes String.valueOf, such as "3.0", unlike the library,
        // whose default formatter rounds to the axis' decimal digits.
        if (mAxisValueFormatter == null) {
            mAxisValueFormatter = new ValueFormatter() {
            };
        }
        return mAxisValueFormatter;
    }

    /** About count labels (2 to 25), not forced. */
    public void setLabelCount(int count) {
        mLabelCount = Math.max(2, Math.min(count, 25));
        mForceLabels = false;
    }

    public void setLabelCount(int count, boolean force) {
        setLabelCount(count);
        mForceLabels = force;
    }

    public int getLabelCount() {
        return mLabelCount;
    }

    /** Turns the granularity on, at this smallest step between labels. */
    public void setGranularity(float granularity) {
        mGranularity = granularity;
        mGranularityEnabled = true;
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

    /** Fixes the axis' minimum at min rather than working it out from the data. */
    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
        mAxisRange = Math.abs(mAxisMaximum - min);
    }

    public boolean isAxisMinCustom() {
        return mCustomAxisMin;
    }
}
