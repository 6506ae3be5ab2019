/*
 * Exposes SmartRefreshLayout in this package with only the XML-inflation constructor, adding no
 * behaviour of its own.
 */
package com.jd.jt2.lib.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class Jt2RefreshLayout extends SmartRefreshLayout {

    public Jt2RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
