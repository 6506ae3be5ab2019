/*
 * AlignTextView that enlarges line spacing.
 */
package com.jd.jr.stock.core.community.view;

import android.content.Context;
import android.util.AttributeSet;

import com.jd.jr.stock.core.view.AlignTextView;

/**
 * 两端对齐并加大行距的正文
 */
public class SpaceLineAlignTextView extends AlignTextView {

    public SpaceLineAlignTextView(Context context) {
        this(context, null);
    }

    public SpaceLineAlignTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLineSpacing(0, 1.3f);
    }
}
