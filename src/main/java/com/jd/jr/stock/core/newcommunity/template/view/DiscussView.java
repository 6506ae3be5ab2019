/*
 * An ImageView that installs a DiscussClickListener on itself when built. Its public fields hold
 * values for callers; none are set here.
 */
package com.jd.jr.stock.core.newcommunity.template.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import lib.stock.mobile.common.core.community.template.support.DiscussClickListener;

/**
 * Description: 评论
 **/
@SuppressLint("AppCompatCustomView")
public class DiscussView extends ImageView {

    public Context context;
    public String label;
    public int viewIndex;
    public int viewCount;
    public int flag;
    public DiscussContainer container;

    public DiscussView(Context context) {
        this(context, null);
    }

    public DiscussView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiscussView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        // Every constructor chains to this one, so each instance gets the listener whichever
        // constructor is used.
        setOnClickListener(new DiscussClickListener(this));
    }
}
