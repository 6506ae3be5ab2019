/*
 * TextView that takes its typeface, loaded from an asset path, and its text from its own styleable
 * attributes in XML.
 */
package com.jd.jt2.lib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.jd.jt2.R;

/**
 * 从自定义属性读取字体文件和文字的TextView
 */
public class IconFontTextView extends AppCompatTextView {

    public IconFontTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Created without attributes, it stays a plain TextView.
        if (null == attrs)
            return;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.IconFontTextView);
        // Only attributes that were given a value are iterated.
        int cnt = typedArray.getIndexCount();
        for (int i = 0; i < cnt; i++) {
            int attr = typedArray.getIndex(i);
            switch (attr) {
                // getIndex returns the position within the IconFontTextView styleable, so 0 and 1
                // are its first two declared attributes.
                case 0:
                    // 字体文件路径
                    String path = typedArray.getString(attr);
                    // Any failure, such as a missing asset, is caught and printed, and the default
                    // typeface is kept.
                    try {
                        setTypeface(Typeface.createFromAsset(context.getAssets(), path));
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                    break;
                case 1:
                    // 文字
                    setText(typedArray.getString(attr));
                    break;
                default:
                    break;
            }
        }
        typedArray.recycle();
    }
}
