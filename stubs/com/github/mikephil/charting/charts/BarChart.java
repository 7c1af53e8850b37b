package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for MPAndroidChart's BarChart (MPAndroidChart is not served): the bar chart that
 * layouts name, which is the chart g.e.a.a.c.b under its real name.
 */
public class BarChart extends g.e.a.a.c.b {
    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
