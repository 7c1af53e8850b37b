package g.e.a.a.a;

import android.animation.TimeInterpolator;

/**
 * Stand-in for MPAndroidChart's Easing (not served) under its shrunk name: d_2 is an easing
 * function (EasingFunction, a TimeInterpolator), a the linear one (Easing.Linear).
 */
public final class b {
    private b() {
    }

    public interface d_2 extends TimeInterpolator {
    }

    public static final d_2 a = input -> input;
}
