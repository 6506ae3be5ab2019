/*
 * Easing curve for animations: the input is scaled by 8 and passed through a two-part exponential
 * curve, then multiplied by normalizer so the curve ends at 1.
 */
package app.ui.layout;

import android.view.animation.Interpolator;

import app.net.StringHelper;

public class SettleInterpolator implements Interpolator {

    // scale and shift so that getInterpolation(1) == 1
    public static final float normalizer = 1.0F / exponentialCurve(1.0F);
    public static final float offset     = 1.0F - exponentialCurve(1.0F) * normalizer;

    public static float exponentialCurve(float f) {
        f *= 8.0F;
        // Inputs below 0.125 take the first branch, where f − (1 − e^−f) is 0 at f = 0; larger
        // inputs go through StringHelper.scaleOffset.
        return f < 1.0F ? f - (1.0F - (float) Math.exp(-f)) :
            StringHelper.scaleOffset(1.0F, (float) Math.exp(1.0F - f), 0.63212055F, 0.36787945F);
    }

    @Override
    public float getInterpolation(float paramFloat) {
        float f = normalizer * exponentialCurve(paramFloat);
        // The curve gives 0 for input 0, and the offset is added only to positive values, so the
        // start stays exactly 0.
        if (f > 0.0F) {
            f += offset;
        }
        return f;
    }
}
