package com.jd.jt2.lib.widget;

import android.content.Context;
import android.util.AttributeSet;

import c.p.a.a.c_2;

/**
 * Exposes the constructor that layout inflation calls with a context and attributes.
 */
public class Jt2RefreshLayout extends c_2 {

    public Jt2RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
