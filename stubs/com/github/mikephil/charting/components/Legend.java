// Stand-in for MPAndroidChart 2.x's Legend (not served): where the legend sits, its form and how wide it may get.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    /**
     * Only two positions exist here; the library has more, such as BELOW_CHART_RIGHT, and a LINE
     * form too.
     */
    public enum LegendPosition { BELOW_CHART_LEFT, RIGHT_OF_CHART_CENTER }

    public enum LegendForm { SQUARE, CIRCLE }

    private LegendPosition mPosition = LegendPosition.BELOW_CHART_LEFT;
    private LegendForm mForm = LegendForm.SQUARE;
    private float mMaxSizePercent = 0.95f;
    private boolean mUseMaxSize;

    public void setPosition(LegendPosition position) {
        mPosition = position;
    }

    public LegendPosition getPosition() {
        return mPosition;
    }

    public void setForm(LegendForm form) {
        mForm = form;
    }

    public LegendForm getForm() {
        return mForm;
    }

    public void setMaxSizePercent(float percent) {
        mMaxSizePercent = percent;
    }

    public float getMaxSizePercent() {
        return mMaxSizePercent;
    }

    public void setUseMaxSize(boolean enabled) {
        mUseMaxSize = enabled;
    }

    public boolean isUseMaxSizeEnabled() {
        return mUseMaxSize;
    }
}
