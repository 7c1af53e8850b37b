package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's XAxis (not served). Its labels are drawn below the bars, the
 * one position the code asks for.
 */
public class XAxis extends AxisBase {
    public enum XAxisPosition {
        BOTTOM
    }

    /**
     * This stub starts at BOTTOM, unlike the library, whose default is TOP.
     */
    private XAxisPosition mPosition = XAxisPosition.BOTTOM;

    public void setPosition(XAxisPosition pos) {
        mPosition = pos;
    }
}
