/*
 * Like button built in code from two text views, a heart glyph and a count. update() loads state
 * from the server and onClick() toggles it locally. Both write count and liked, then call
 * refresh(), the one place that turns state into text and colour. The listener hears of each tap
 * only after the view has already changed.
 */
package com.jd.jr.stock.core.newcommunity.template.view.zan;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 点赞按钮：显示点赞数（超过 99 显示 "99+"，0 不显示），点击切换已赞状态并增减计数
 */
public class ZanView extends LinearLayout implements View.OnClickListener {

    public interface OnZanClickListener {
        /**
         * Empty default, so implementers may ignore clicks.
         */
        default void onZanClick(boolean liked, int count) {
        }
    }

    public final TextView iconText;
    public final TextView countText;
    public int count;
    public int type;
    public boolean liked;
    private OnZanClickListener listener;

    public ZanView(Context context) {
        this(context, null);
    }

    public ZanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        iconText = new TextView(context);
        countText = new TextView(context);
        addView(iconText);
        addView(countText);
        setOnClickListener(this);
        // Draws the initial unliked, zero state, so the count text starts empty.
        refresh();
    }

    public void setOnZanClickListener(OnZanClickListener listener) {
        this.listener = listener;
    }

    /** 按服务端数据显示：点赞数、业务类型、当前用户是否已赞 */
    public void update(int count, int type, boolean liked) {
        // Negative counts from the server are stored as 0.
        this.count = Math.max(0, count);
        this.type = type;
        this.liked = liked;
        refresh();
    }

    private void refresh() {
        iconText.setText(liked ? "♥" : "♡");
        iconText.setTextColor(liked ? Color.rgb(0xF0, 0x3C, 0x3C) : Color.GRAY);
        // Example: 0 shows nothing, 42 shows "42", 150 shows "99+"; the count field still keeps
        // the real value.
        countText.setText(count <= 0 ? "" : count > 99 ? "99+" : String.valueOf(count));
    }

    @Override
    public void onClick(View v) {
        liked = !liked;
        // Unliking at 0 stays at 0 instead of going to -1.
        count = Math.max(0, count + (liked ? 1 : -1));
        refresh();
        if (listener != null) {
            listener.onZanClick(liked, count);
        }
    }
}
