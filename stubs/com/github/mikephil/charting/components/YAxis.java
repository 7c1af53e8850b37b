package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's YAxis (not served). Its labels are drawn outside the bars'
 * area, the one position the code asks for.
 */
public class YAxis extends AxisBase {
    /**
     * This stub has only OUTSIDE_CHART, unlike the library, which also has INSIDE_CHART.
     */
    public enum YAxisLabelPosition {
        OUTSIDE_CHART
    }

    private YAxisLabelPosition mPosition = YAxisLabelPosition.OUTSIDE_CHART;

    public void setPosition(YAxisLabelPosition pos) {
        mPosition = pos;
    }
}
