// Stand-in for MPAndroidChart 3.x's Easing (obfuscated c.f.c.a.a.b): d is an easing curve usable as an interpolator, a the linear one.
package c.f.c.a.a;

import android.animation.TimeInterpolator;

public class b {
    public interface d extends TimeInterpolator {
    }

    public static final d a = new d() {
        @Override
        public float getInterpolation(float input) {
            return input;
        }
    };
}
