package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MPAndroidChart's BarDataSet (not served): the bars of one series.
 */
public class BarDataSet {
    protected final List<BarEntry> mValues;
    private final String mLabel;
    /** the bars' colours, taken in turn */
    protected List<Integer> mColors = new ArrayList<>();
    /** whether each bar's value is written above it */
    protected boolean mDrawValues = true;
    /** whether entries' icons are drawn; the entries here carry none */
    protected boolean mDrawIcons = true;
    /** the colour a tapped bar is overlaid with */
    protected int mHighLightColor = Color.rgb(255, 187, 115);

    public BarDataSet(List<BarEntry> yVals, String label) {
        this.mValues = yVals;
        this.mLabel = label;
        mColors.add(Color.rgb(140, 234, 255));
    }

    public List<BarEntry> getValues() {
        return mValues;
    }

    public int getEntryCount() {
        return mValues.size();
    }

    public String getLabel() {
        return mLabel;
    }

    /** Every bar in this one colour. */
    public void setColor(int color) {
        mColors.clear();
        mColors.add(color);
    }

    /** The colour of bar index, the colours taken in turn. */
    public int getColor(int index) {
        // With no colours this stub gives black, unlike the library, where the modulo by zero
        // throws.
        return mColors.isEmpty() ? Color.BLACK : mColors.get(index % mColors.size());
    }

    public void setDrawValues(boolean enabled) {
        this.mDrawValues = enabled;
    }

    public boolean isDrawValuesEnabled() {
        return mDrawValues;
    }

    public void setDrawIcons(boolean enabled) {
        this.mDrawIcons = enabled;
    }

    public void setHighLightColor(int color) {
        mHighLightColor = color;
    }

    public int getHighLightColor() {
        return mHighLightColor;
    }

    /** The entry at exactly x, or null. */
    public BarEntry getEntryForXValue(float x) {
        for (BarEntry entry : mValues) {
            if (entry.getX() == x) {
                return entry;
            }
        }
        return null;
    }
}
