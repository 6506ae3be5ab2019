/*
 * Image view with no behaviour of its own beyond the two standard constructors; any image or click
 * handling is set by the code that uses it.
 */
package com.jd.jr.stock.core.newcommunity.template.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 动态卡片底部的分享按钮
 */
public class ShareView extends AppCompatImageView {

    public ShareView(Context context) {
        super(context);
    }

    public ShareView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
