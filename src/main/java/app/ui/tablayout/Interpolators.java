/*
 * Holds one shared fast-out-slow-in interpolator in FAST_OUT_SLOW_IN.
 */
package app.ui.tablayout;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

public class Interpolators {

    public static final Interpolator FAST_OUT_SLOW_IN;

    static {
        new LinearInterpolator();
        FAST_OUT_SLOW_IN = new androidx.interpolator.view.animation.FastOutSlowInInterpolator();
        new androidx.interpolator.view.animation.FastOutLinearInInterpolator();
        new androidx.interpolator.view.animation.LinearOutSlowInInterpolator();
        new DecelerateInterpolator();
    }
}
