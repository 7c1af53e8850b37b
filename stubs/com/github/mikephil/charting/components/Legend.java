package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's Legend (not served): while enabled, the chart draws each data
 * set's colour and label at its bottom left.
 */
public class Legend extends ComponentBase {
}
