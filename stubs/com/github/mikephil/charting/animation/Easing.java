// Stand-in for MPAndroidChart 2.x's Easing (not served): the easing curves an animation can take.
package com.github.mikephil.charting.animation;

public class Easing {
    public enum EasingOption {
        Linear, EaseInOutQuad;

        public float get(float t) {
            if (this == Linear) return t;
            return t < 0.5f ? 2 * t * t : -1 + (4 - 2 * t) * t;
        }
    }
}
