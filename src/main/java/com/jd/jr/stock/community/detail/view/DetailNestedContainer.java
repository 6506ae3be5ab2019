/*
 * Scroll container for the detail page that, once inflated, finds and keeps the first
 * NestedWebView among its descendants, so page content and comments scroll as one.
 */
package com.jd.jr.stock.community.detail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

/**
 * 详情页的滚动容器：正文 WebView 与下方评论一起滚动
 */
public class DetailNestedContainer extends NestedScrollView {

    public NestedWebView nestedWebView;

    public DetailNestedContainer(Context context) {
        super(context);
    }

    public DetailNestedContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children exist only after inflation finishes; nestedWebView stays null if the layout has
        // no NestedWebView.
        nestedWebView = findWebView(this);
    }

    /**
     * Depth-first, checking the view itself first, then children in order, returning the first
     * match.
     */
    private static NestedWebView findWebView(View view) {
        if (view instanceof NestedWebView) {
            return (NestedWebView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                NestedWebView found = findWebView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
