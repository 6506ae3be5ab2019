// Stand-in for MPAndroidChart 3.x's ChartAnimator (obfuscated c.f.c.a.a.a): the phases an animation sets and a listener updateListener that redraws the chart.
package com.github.mikephil.jdstock.animation;

import android.animation.ValueAnimator;
import android.view.View;

public class ChartAnimator {
    public final ValueAnimator.AnimatorUpdateListener updateListener;
    public float phaseX = 1f;
    public float phaseY = 1f;

    public ChartAnimator(final View chart) {
        this.updateListener = new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                chart.postInvalidate();
            }
        };
    }

    public void setPhaseX(float phase) {
        phaseX = phase;
    }

    public void setPhaseY(float phase) {
        phaseY = phase;
    }
}
