package com.github.mikephil.charting.animation;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;

/**
 * Stand-in for MPAndroidChart's ChartAnimator (not served): the phase (0 to 1) that the bars'
 * heights are multiplied by. animateY runs it from 0 to 1 and hands each animation frame to the
 * listener, which redraws the chart.
 */
public class ChartAnimator {
    /** the chart's redraw on each animation frame */
    private final ValueAnimator.AnimatorUpdateListener mListener;
    protected float mPhaseY = 1f;

    public ChartAnimator(ValueAnimator.AnimatorUpdateListener listener) {
        this.mListener = listener;
    }

    public float getPhaseY() {
        return mPhaseY;
    }

    /** Set by the ObjectAnimator animateY runs on "phaseY". */
    public void setPhaseY(float phaseY) {
        this.mPhaseY = phaseY;
    }

    /** Runs the phase from 0 to 1 over durationMillis, evenly (Easing.Linear). */
    public void animateY(int durationMillis) {
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(this, "phaseY", 0f, 1f);
        animatorY.setInterpolator(Easing.Linear);
        animatorY.setDuration(durationMillis);
        animatorY.addUpdateListener(mListener);
        animatorY.start();
    }
}
