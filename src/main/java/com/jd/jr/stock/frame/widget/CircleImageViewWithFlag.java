/*
 * Avatar that loads its image through StockUtils2.loadImage. After the circular image is drawn, it
 * paints a small filled dot in the bottom-right corner when either badge flag is 1. showAvatar
 * turns a single userLogo code into the two flags that setHeadImage takes.
 */
package com.jd.jr.stock.frame.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import app.prefs.StockUtils2;

/**
 * 圆形头像，右下角按身份画认证标记：个人认证（isV）橙色，机构认证（isOrg）蓝色
 */
public class CircleImageViewWithFlag extends CircleImageView {

    private final Paint flagPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int isV;
    private int isOrg;

    public CircleImageViewWithFlag(Context context) {
        super(context);
    }

    public CircleImageViewWithFlag(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeadImage(String url, int isV, int isOrg) {
        this.isV = isV;
        this.isOrg = isOrg;
        StockUtils2.loadImage(url, this);
        // Forces a redraw so the new badge state is painted.
        invalidate();
    }

    /** userLogo：1 个人认证，2 机构认证 */
    public void showAvatar(String url, Integer userLogo) {
        int logo = userLogo == null ? 0 : userLogo;
        // Example: userLogo 2 gives isV 0 and isOrg 1; null or any value other than 1 or 2 gives
        // no badge.
        setHeadImage(url, logo == 1 ? 1 : 0, logo == 2 ? 1 : 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isOrg == 1 || isV == 1) {
            // When both flags are 1, the org colour is used.
            flagPaint.setColor(isOrg == 1 ? Color.rgb(0x35, 0x7C, 0xE8) : Color.rgb(0xFF, 0x8A, 0x00));
            // The dot's radius is an eighth of the shorter side and it touches the right and
            // bottom edges; it is drawn after the parent's restore, so the circle clip does not
            // cut it.
            float r = Math.min(getWidth(), getHeight()) / 8f;
            canvas.drawCircle(getWidth() - r, getHeight() - r, r, flagPaint);
        }
    }
}
