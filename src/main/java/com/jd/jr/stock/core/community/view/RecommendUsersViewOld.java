/*
 * FrameLayout with only the two standard constructors; it adds no behaviour, so its children and
 * look come from the layout that uses it.
 */
package com.jd.jr.stock.core.community.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 关注页顶部的推荐用户区域（旧版），内容由布局提供
 */
public class RecommendUsersViewOld extends FrameLayout {

    public RecommendUsersViewOld(Context context) {
        super(context);
    }

    public RecommendUsersViewOld(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
