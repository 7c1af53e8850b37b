package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MPAndroidChart's ChartData (not served): the data sets a chart draws.
 */
public abstract class ChartData {
    protected final List<BarDataSet> mDataSets = new ArrayList<>();

    public int getDataSetCount() {
        return mDataSets.size();
    }

    public BarDataSet getDataSetByIndex(int index) {
        // An index out of range throws in this stub, unlike the library, which returns null.
        return mDataSets.get(index);
    }

    public int getEntryCount() {
        int count = 0;
        for (BarDataSet set : mDataSets) {
            count += set.getEntryCount();
        }
        return count;
    }
}
