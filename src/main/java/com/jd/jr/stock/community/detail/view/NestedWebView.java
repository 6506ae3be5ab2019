/*
 * WebView sized to its page content so the outer container, not the WebView, does the scrolling.
 */
package com.jd.jr.stock.community.detail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.jd.jr.stock.core.webview.CustomWebView;

/**
 * 嵌在详情页滚动容器里的 WebView：高度按页面内容撑开，由外层容器统一滚动
 */
public class NestedWebView extends CustomWebView {

    public NestedWebView(Context context) {
        super(context);
    }

    public NestedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 页面通过 JS 告知内容高度（px）后，把 WebView 撑到这个高度 */
    public void setJsCallWebViewContentHeight(int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        // Skips missing layout params, non-positive heights and unchanged heights, so only a real
        // change triggers a new layout.
        if (params != null && height > 0 && params.height != height) {
            params.height = height;
            setLayoutParams(params);
        }
    }

    /** 停止自身的惯性滚动并回到顶部，由外层容器接管 */
    public void stopScroll() {
        // A zero-velocity fling and scrollTo(0, 0) leave the inner content still at its top.
        flingScroll(0, 0);
        scrollTo(0, 0);
    }
}
