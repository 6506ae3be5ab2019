/*
 * A SwitchCompat whose track color can follow the checked state.
 */
package com.jd.jr.stock.frame.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/**
 * 开关按钮，底色随选中状态变化
 */
public class SwitchButton extends SwitchCompat {

    public SwitchButton(Context context) {
        super(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 按选中与未选中给出底色 */
    public void setBackColor(ColorStateList colors) {
        // Applies the list as the track tint, so each checked or unchecked state shows the color
        // the list gives for it.
        setTrackTintList(colors);
    }
}
