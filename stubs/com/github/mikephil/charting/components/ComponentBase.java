package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.Typeface;

/**
 * Stand-in for MPAndroidChart's ComponentBase (not served): what every chart part (axes,
 * legend, description) has, under the shrunk field names the project's Java code sets.
 */
public abstract class ComponentBase {
    /** whether the part is drawn (mEnabled) */
    public boolean a_4 = true;
    /** typeface of its text (mTypeface); null for the default */
    public Typeface d;
    /** colour of its text (mTextColor) */
    public int f = Color.BLACK;
}
