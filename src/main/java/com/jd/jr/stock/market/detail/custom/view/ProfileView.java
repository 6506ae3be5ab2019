/*
 * Vertical LinearLayout that carries a name Paint, together with the data types it shows.
 * ProfileData wraps one Section, and a Section holds a title and its Item rows. namePaint is
 * public and sized in the constructor, so callers can measure name widths with the same text size.
 */
package com.jd.jr.stock.market.detail.custom.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.List;

/**
 * 概况资料容器：纵向排列若干段，每段若干"名称-值"行；namePaint 用于量名称宽度以对齐各行
 */
public class ProfileView extends LinearLayout {

    /** 一行：名称、值，可带第二行值 */
    public static class Item {
        public final String name;
        public final String value;
        /**
         * Null when the two-argument constructor is used.
         */
        public final String subValue;

        public Item(String name, String value) {
            this(name, value, null);
        }

        public Item(String name, String value, String subValue) {
            this.name = name;
            this.value = value;
            this.subValue = subValue;
        }
    }

    /** 一段：标题与各行 */
    public static class Section {
        public final String title;
        /**
         * Keeps the caller's list, not a copy, so later changes to that list show here.
         */
        public final List<Item> items;

        public Section(String title, List<Item> items) {
            this.title = title;
            this.items = items;
        }
    }

    public static class ProfileData {
        public final Section section;

        public ProfileData(Section section) {
            this.section = section;
        }
    }

    public final Paint namePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ProfileView(Context context) {
        this(context, null);
    }

    public ProfileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // 14 scaled pixels, so measured widths follow the user's font scale; for example, at
        // scaledDensity 2 the size is 28 px.
        namePaint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
    }
}
