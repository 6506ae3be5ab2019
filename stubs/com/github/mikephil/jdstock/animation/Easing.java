// Stand-in for MPAndroidChart 3.x's Easing (obfuscated c.f.c.a.a.b): EasingFunction is an easing curve usable as an interpolator, Linear the linear one.
package com.github.mikephil.jdstock.animation;

import android.animation.TimeInterpolator;

public class Easing {
    public interface EasingFunction extends TimeInterpolator {
    }

    public static final EasingFunction Linear = new EasingFunction() {
        @Override
        public float getInterpolation(float input) {
            return input;
        }
    };
}
