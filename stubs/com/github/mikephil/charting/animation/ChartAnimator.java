package com.github.mikephil.charting.animation;

import android.animation.ValueAnimator;

/**
 * Stand-in for MPAndroidChart's ChartAnimator (not served): the phase (0 to 1) that the bars'
 * heights are multiplied by. ChartView animates phaseY itself and hands each animation frame to
 * mListener, which redraws the chart.
 */
public class ChartAnimator {
    /** the chart's redraw on each animation frame */
    public final ValueAnimator.AnimatorUpdateListener mListener;
    protected float mPhaseY = 1f;

    public ChartAnimator(ValueAnimator.AnimatorUpdateListener listener) {
        this.mListener = listener;
    }

    public float getPhaseY() {
        return mPhaseY;
    }

    /** Set by the ObjectAnimator ChartView runs on "phaseY". */
    public void setPhaseY(float phaseY) {
        this.mPhaseY = phaseY;
    }
}
