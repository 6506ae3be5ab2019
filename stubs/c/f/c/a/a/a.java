// Stand-in for MPAndroidChart 3.x's ChartAnimator (obfuscated c.f.c.a.a.a): the phases an animation sets and a listener a that redraws the chart.
package c.f.c.a.a;

import android.animation.ValueAnimator;
import android.view.View;

public class a {
    public final ValueAnimator.AnimatorUpdateListener a;
    public float b = 1f;
    public float c = 1f;

    public a(final View chart) {
        this.a = new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                chart.postInvalidate();
            }
        };
    }

    public void setPhaseX(float phase) {
        b = phase;
    }

    public void setPhaseY(float phase) {
        c = phase;
    }
}
