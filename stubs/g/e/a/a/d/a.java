package g.e.a.a.d;

import com.github.mikephil.charting.components.ComponentBase;

/**
 * Stand-in for MPAndroidChart's AxisBase (not served) under its shrunk name, with the shrunk
 * fields the project's Java code sets. The chart works out where the labels go from p, q, r and
 * s, and sets the value range B, C, D itself unless A fixes the minimum C.
 */
public abstract class a extends ComponentBase {
    /** the labels' text (mAxisValueFormatter); null gives the plain number */
    public g.e.a.a.f.c_2 g_3;
    /** how many labels (mLabelCount) */
    public int p = 6;
    /** the smallest step between labels while r is set (mGranularity) */
    public float q = 1f;
    /** mGranularityEnabled */
    public boolean r;
    /** exactly p labels, evenly from the minimum to the maximum (mForceLabels) */
    public boolean s;
    /** grid lines at the labels (mDrawGridLines) */
    public boolean t = true;
    /** C is fixed rather than worked out from the data (mCustomAxisMin) */
    public boolean A;
    /** mAxisMaximum */
    public float B;
    /** mAxisMinimum */
    public float C;
    /** mAxisRange, B - C */
    public float D;
}
