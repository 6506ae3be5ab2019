/*
 * Resizes a TextView's compound drawables to a fixed width and height read from layout attributes,
 * with sizes and drawables kept in a CompoundDrawableHolder. The constructor reads the size and
 * applies it when one was given. Both WithIntrinsicBounds overrides first let TextView place the
 * drawables at their natural size. They then record the drawables in the holder and reapply the
 * fixed size if one exists.
 */
package com.jd.jt2.app.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import app.ui.decoration.CompoundDrawableHolder;

import com.jd.jt2.R;

/**
 * TextView whose compound drawables can be given a fixed width and height through attributes.
 */
public class DrawableTextView extends TextView {
    /**
     * Created on demand by the constructor or either override; it holds the four drawables last
     * set and the fixed size.
     */
    public CompoundDrawableHolder drawables;

    public DrawableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The overrides below create the holder lazily, so it may already exist if they ran during
        // super(); the field has no initializer, so such a holder and the drawables it recorded
        // are kept.
        if (drawables == null) {
            drawables = new CompoundDrawableHolder();
        }
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.DrawableTextView);
        // Styleable index 1 supplies the width and index 0 the height; an absent attribute yields
        // 0 pixels.
        drawables.width = array.getDimensionPixelSize(1, 0);
        drawables.height = array.getDimensionPixelSize(0, 0);
        array.recycle();
        // Drawables are resized only when the holder reports a size; otherwise they keep their
        // intrinsic bounds.
        if (!drawables.hasNoSize()) {
            drawables.applyTo(this);
        }
    }

    @TargetApi(17)
    @Override
    public void setCompoundDrawablesRelativeWithIntrinsicBounds(Drawable start, Drawable top, Drawable end, Drawable bottom) {
        // Delegates to the absolute left/right variant, so start and end are first placed as left
        // and right at intrinsic size.
        super.setCompoundDrawablesWithIntrinsicBounds(start, top, end, bottom);
        if (drawables == null) {
            drawables = new CompoundDrawableHolder();
        }
        drawables.left = start;
        drawables.top = top;
        drawables.right = end;
        drawables.bottom = bottom;
        // Each non-null drawable gets bounds from 0,0 to width,height, so width 48 and height 32
        // give a 48 by 32 box. The relative setter then uses those bounds as they are.
        if (!drawables.hasNoSize()) {
            if (drawables.left != null) {
                drawables.left.setBounds(0, 0, drawables.width, drawables.height);
            }
            if (drawables.right != null) {
                drawables.right.setBounds(0, 0, drawables.width, drawables.height);
            }
            if (drawables.top != null) {
                drawables.top.setBounds(0, 0, drawables.width, drawables.height);
            }
            if (drawables.bottom != null) {
                drawables.bottom.setBounds(0, 0, drawables.width, drawables.height);
            }
            setCompoundDrawablesRelative(drawables.left, drawables.top, drawables.right, drawables.bottom);
        }
    }

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        // The superclass call comes first so the drawables are shown even when no fixed size is
        // set.
        super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
        if (drawables == null) {
            drawables = new CompoundDrawableHolder();
        }
        drawables.left = left;
        drawables.top = top;
        drawables.right = right;
        drawables.bottom = bottom;
        if (!drawables.hasNoSize()) {
            drawables.applyTo(this);
        }
    }
}
