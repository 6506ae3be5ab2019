// Stand-in for MPAndroidChart 3.x's ComponentBase (obfuscated c.f.c.a.d.b): whether a chart part shows (enabled), its offsets, text size in px (textSize) and text colour (textColor).
package com.github.mikephil.jdstock.components;

import android.content.res.Resources;
import android.graphics.Color;

public abstract class ComponentBase {
    public boolean enabled = true;
    public float xOffset = dp(5f);
    public float yOffset = dp(5f);
    public float textSize = dp(10f);
    public int textColor = Color.BLACK;

    public static float dp(float v) {
        return v * Resources.getSystem().getDisplayMetrics().density;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** Text size in dp. */
    public void setTextSize(float size) {
        textSize = dp(size);
    }

    /** Text size in px. */
    public float getTextSize() {
        return textSize;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public int getTextColor() {
        return textColor;
    }
}
