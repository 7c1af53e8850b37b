package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/**
 * Stand-in for MPAndroidChart's ViewPortHandler (not served): the area of the chart view, in
 * pixels, that the bars are drawn in (the axes' labels lie outside it).
 */
public class ViewPortHandler {
    public final RectF contentRect = new RectF();
}
