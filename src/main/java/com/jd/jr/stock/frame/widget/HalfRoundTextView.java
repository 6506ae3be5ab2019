/*
 * Draws a pill-shaped border behind a TextView's text, with the corner radius set to half the
 * rectangle's height so each short end is a semicircle. The constructor reads border color, width
 * and paint style from XML attributes and then builds the Paint. onDraw reads that Paint and the
 * current view size on every draw. The setters update both the fields and the Paint in place.
 */
package com.jd.jr.stock.frame.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.TextView;

import app.stock.market.AppConfig;

import com.jd.jr.stock.frame.R;

public class HalfRoundTextView extends TextView {
    public int borderColor; // 边框颜色
    public int borderWidth = 1; // 边框宽度
    public Paint.Style borderStyle = Paint.Style.STROKE;
    public Paint paint;
    public RectF bounds;

    public HalfRoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // With the pixel unit, applyDimension returns its input unchanged, so the default stays 1
        // pixel unless the attribute overrides it.
        borderWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,
                borderWidth, dm);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.HalfRoundTextView);
        borderColor = ta.getColor(R.styleable.HalfRoundTextView_stoBorderCorlor, 0);
        borderWidth = ta.getDimensionPixelSize(R.styleable.HalfRoundTextView_stoBorderWidth, borderWidth);
        // Attribute values map 0 to FILL, 1 to STROKE and 2 to FILL_AND_STROKE; an absent or other
        // value gives STROKE.
        int style = ta.getInt(R.styleable.HalfRoundTextView_stoStyle, 1);
        switch (style) {
            case 0:
                borderStyle = Paint.Style.FILL;
                break;
            case 1:
                borderStyle = Paint.Style.STROKE;
                break;
            case 2:
                borderStyle = Paint.Style.FILL_AND_STROKE;
                break;
            default:
                borderStyle = Paint.Style.STROKE;
                break;
        }
        ta.recycle();
        initPaint();
    }

    public final void initPaint() {
        paint = new Paint();
        paint.setColor(borderColor);
        paint.setStyle(borderStyle);
        paint.setStrokeWidth(borderWidth);
        paint.setAntiAlias(true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        try {
            float innerHeight = getHeight();
            float innerWidth = getWidth();
            // Example: height 40 and border 2 give roundWidth 38 and radius 19, while the
            // rectangle spans 1 to 39 vertically, 38 high, so the radius is exactly half its
            // height. Insetting by half the border keeps the stroke, which is centered on the
            // path, inside the view.
            float roundWidth = innerHeight - borderWidth;
            float rx = roundWidth / 2;
            float ry = roundWidth / 2;
            float left = 0 + borderWidth / 2f;
            float top = 0 + borderWidth / 2f;
            float right = innerWidth - borderWidth / 2f;
            float bottom = innerHeight - borderWidth / 2f;
            bounds = new RectF(left, top, right, bottom);
            canvas.drawRoundRect(bounds, rx, ry, paint);
        } catch (Exception e) {
            if (AppConfig.debug) {
                e.printStackTrace();
            }
        }
        // Super draws after the border so the text sits on top of it.
        super.onDraw(canvas);

    }

    /**
     * The setters change only the field and the Paint; the new value appears at the next onDraw.
     */
    public void setBorderCorlor(int color) {
        this.borderColor = color;
        if (paint == null) {
            initPaint();
        }
        paint.setColor(color);
    }

    public void setBorderWidth(int width) {
        this.borderWidth = width;
        if (paint == null) {
            initPaint();
        } else {
            paint.setStrokeWidth(width);
        }
    }

    public void setStyle(Paint.Style style) {
        this.borderStyle = style;
        if (paint == null) {
            initPaint();
        }
        paint.setStyle(style);
    }
}
