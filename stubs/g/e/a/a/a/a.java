package g.e.a.a.a;

import android.animation.ValueAnimator;

/**
 * Stand-in for MPAndroidChart's ChartAnimator (not served) under its shrunk name: the phase
 * (0 to 1) that the bars' heights are multiplied by. ChartView animates phaseY itself and hands
 * each animation frame to listener a, which redraws the chart.
 */
public class a {
    /** the chart's redraw on each animation frame (mListener) */
    public final ValueAnimator.AnimatorUpdateListener a;
    private float phaseY = 1f;

    public a(ValueAnimator.AnimatorUpdateListener listener) {
        this.a = listener;
    }

    public float getPhaseY() {
        return phaseY;
    }

    /** Set by the ObjectAnimator ChartView runs on "phaseY". */
    public void setPhaseY(float phaseY) {
        this.phaseY = phaseY;
    }
}
