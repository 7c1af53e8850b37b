package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's Description (not served): a text drawn at the chart's bottom
 * right while enabled.
 */
public class Description extends ComponentBase {
    public String text = "Description Label";
}
