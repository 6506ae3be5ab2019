/*
 * Draws a row of dots, one per page of a bound ViewPager, and fills the dot for the current page
 * with the selected colors. Colors, radius, spacing and border width come from styled attributes
 * in the constructor, and setters can change them later. setViewPager registers this view as a
 * page-change listener, so onPageSelected updates currentPosition and triggers a redraw.
 * setCurrentItem moves the pager itself instead. When the adapter implements ItemCounter,
 * onMeasure and onDraw take the dot count from it; otherwise they use getCount, so an endless
 * carousel shows only its real items.
 */
package com.jd.jr.stock.frame.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.core.view.ViewConfigurationCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.ui.pager.ItemCounter;
import app.util2.AppUtils;

import com.jd.jr.stock.frame.R;

/**
 * <pre>
 * 圆点仿IOS默认指示器View
 * <p>
 * 注意：因依赖{@link ViewPager}，需在{@link #setViewPager(ViewPager)}之前完成{@link ViewPager#setAdapter(PagerAdapter)}
 */
public class CustomPointIndicator extends View implements ViewPager.OnPageChangeListener {
    public ViewPager viewPager;
    /**
     * Index of the selected page as last reported or set. onDraw reduces it modulo the ItemCounter
     * count, so it can be larger than the number of dots.
     */
    public int currentPosition = 0;
    public final Paint borderPaint = new Paint();//边框画笔
    /**
     * 点点之间的间隔
     */
    public float pointSpacing;

    public float pointRadius;//点点的半径
    public int normalColor;
    public int selectColor;
    public int borderSelectColor;//边框 选中颜色
    public int borderNormalColor;//边框 未选择颜色
    public int borderWidth;//边框 width

    public CustomPointIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomPointIndicator);
        // Each default here is a raw pixel or color value, used as-is when the attribute is absent
        // from the layout.
        pointSpacing = a.getDimension(R.styleable.CustomPointIndicator_space, 8);
        pointRadius = a.getDimension(R.styleable.CustomPointIndicator_point_radius, 8);
        normalColor = a.getColor(R.styleable.CustomPointIndicator_point_normal_color, 0xFFECEDF2);
        selectColor = a.getColor(R.styleable.CustomPointIndicator_point_select_color, 0xFF9DA0A6);
        borderSelectColor = a.getColor(R.styleable.CustomPointIndicator_point_border_select_color, 0xFF9DA0A6);
        borderNormalColor = a.getColor(R.styleable.CustomPointIndicator_point_border_normal_color, 0xFFECEDF2);
        // A border width of 0 makes onDraw skip the border pass entirely.
        borderWidth = a.getDimensionPixelSize(R.styleable.CustomPointIndicator_point_border_width, 0);
        a.recycle();

        final ViewConfiguration configuration = ViewConfiguration.get(context);
        ViewConfigurationCompat.getScaledPagingTouchSlop(configuration);
    }

    /***********************************public**************************************/

    /**
     * ViewPager设置完成后调用
     *
     * @param viewPager 绑定的
     */
    public void setViewPager(ViewPager viewPager) {
        // Binding the same pager again returns early, so this view is not added as a listener
        // twice.
        if (this.viewPager == viewPager) {
            return;
        }
        // Only the same-pager check runs before this line, so a null pager fails on getAdapter
        // here rather than with this exception.
        if (viewPager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager no adapter WTF?");
        }

        this.viewPager = viewPager;
        this.viewPager.addOnPageChangeListener(this);
        invalidate();

    }

    /**
     * 设置边框宽度,设置为0则不绘制边框
     */
    public void setBorderWidth(int width) {
        if (width == borderWidth) {
            return;
        }
        borderWidth = width;
        invalidate();

    }

    /**
     * 获取边框宽度
     */
    public int getBorderWidth() {
        return borderWidth;
    }

    /**
     * 设置选中点边框颜色
     *
     * @param bg 边框颜色
     */
    public void setBorderSelectColor(@ColorInt int bg) {
        if (bg == borderSelectColor) {
            return;
        }
        borderSelectColor = bg;
        invalidate();
    }

    /**
     * 设置选中点的边框颜色
     *
     * @param bgRid 颜色资源ID
     */
    public void setBorderSelectColorResource(@ColorRes int bgRid) {
        setBorderSelectColor(AppUtils.getColorCompat(getContext(), bgRid));
    }

    /**
     * 设置未选中点边框颜色
     *
     * @param bg 边框颜色
     */
    public void setBorderNormalColor(@ColorInt int bg) {
        if (bg == borderNormalColor) {
            return;
        }
        borderNormalColor = bg;
        invalidate();
    }

    /**
     * 设置未选中点的边框颜色
     *
     * @param bgRid 颜色资源ID
     */
    public void setBorderNormalColorResource(@ColorRes int bgRid) {
        setBorderNormalColor(AppUtils.getColorCompat(getContext(), bgRid));
    }

    public int getmBorderSelectColor() {
        return borderSelectColor;
    }

    public int getmBorderNormalColor() {
        return borderNormalColor;
    }

    /**
     * 设置ViewPger当前位置
     *
     * @param item 选中位置
     */
    public void setCurrentItem(int item) {
        // The pager is moved first. currentPosition changes only for a non-negative item, so a
        // negative item is still passed to the pager but leaves the drawn dot where it was.
        if (viewPager == null) {
            throw new IllegalStateException("ViewPager has not bound.");
        }

        viewPager.setCurrentItem(item);
        if (item >= 0) {
            currentPosition = item;
        }
        invalidate();

    }

    /**
     * 非选中背景色
     */
    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    /**
     * 被选中背景色
     */
    public void setSelectColor(int selectColor) {
        this.selectColor = selectColor;
    }


    /***********************************implements**************************************/

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (viewPager == null) {
            return;
        }
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter == null) {
            return;
        }

        //避免重写每个ViewPger的adapter方法,引入ItemCounter接口,这样对于每个adapter只要实现即可,方法看使用方是否需要
        //可以为任何adapter
        int count;
        int position = currentPosition;
        // With ItemCounter, count is the number of real items and the position wraps. For example,
        // currentPosition 7 with 3 items draws dot 1. The count > 0 guard avoids a modulo by zero.
        if (adapter instanceof ItemCounter) {
            //针对无限轮播图的修复
            count = ((ItemCounter) adapter).getItemCount();
            if (count > 0) {
                position = currentPosition % count;
            }
        } else {
            count = adapter.getCount();
        }
        // With zero items no dots are drawn and the method returns.
        if (count == 0) {
            setCurrentItem(count - 1);
            return;
        }
        // A new fill paint is created on each draw. borderPaint is a shared field whose style is
        // set only when a border is needed.
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        if (borderWidth > 0) {
            borderPaint.setAntiAlias(true);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(borderWidth);// 空心的外边线
        }

        //节点直径均=2*半径
        float allPointWidth = 2 * pointRadius * count + pointSpacing * (count - 1);
        //起点x坐标
        float startX = (getWidth() - allPointWidth) / 2;
        // startX centers the dot row in the view width. For 3 dots of radius 8 and spacing 8, the
        // row is 2*8*3 + 8*2 = 64 px wide, so in a 200 px view it starts at 68.
        float x0;
        for (int i = 0; i < count; i++) {
            if (i == position) {
                paint.setColor(selectColor);
                borderPaint.setColor(borderSelectColor);
            } else {
                paint.setColor(normalColor);
                borderPaint.setColor(borderNormalColor);
            }
            // Each dot center is paddingLeft + startX + radius + i * (diameter + spacing). With
            // the numbers above and no padding, dot 0 sits at 76 and dot 1 at 100.
            x0 = getPaddingLeft() + startX + pointRadius + (pointRadius * 2 + pointSpacing) * i;
            canvas.drawCircle(x0, getHeight() / 2, pointRadius, paint);
            if (borderWidth > 0) {
                x0 = getPaddingLeft() + startX + pointRadius + (pointRadius * 2 + pointSpacing) * i;
                // The stroke radius is reduced by half the border width because a stroke is
                // centered on its circle; this keeps the stroke inside the filled dot's outline.
                // For example, radius 8 and width 2 give a stroke radius of 7.
                canvas.drawCircle(x0, getHeight() / 2, pointRadius - borderWidth / 2f, borderPaint);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width;
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // An exact spec, or a view with no pager yet, takes the given width. Otherwise the width
        // is the padded dot row plus 1 px to cover float truncation, capped by an AT_MOST limit.
        if (widthMode == MeasureSpec.EXACTLY || viewPager == null) {
            width = widthSize;
        } else {
            int count;
            PagerAdapter adapter = viewPager.getAdapter();
            if (adapter != null) {
                if (adapter instanceof ItemCounter) {
                    count = ((ItemCounter) adapter).getItemCount();
                } else {
                    count = adapter.getCount();
                }
                width = (int) (getPaddingLeft() + getPaddingRight() + pointRadius * 2 * count + pointSpacing * (count - 1) + 1.0f);
                if (widthMode == MeasureSpec.AT_MOST) {
                    width = Math.min(width, widthSize);
                }
            } else {
                width = widthSize;
            }
        }

        int height;
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else {
            // Height is the padding plus one dot diameter plus 1 for truncation. For example,
            // radius 8 with no padding gives 17.
            height = (int) (getPaddingTop() + getPaddingBottom() + pointRadius * 2 + 1.0f);
            if (heightMode == MeasureSpec.AT_MOST) {
                height = Math.min(height, heightSize);
            }
        }

        setMeasuredDimension(width, height);
    }

    @Override
    public void onPageScrolled(int position, float thresholdOffset, int thresholdOffsetPixels) {
        //no-op
    }

    @Override
    public void onPageSelected(int position) {
        // Runs when the pager selects a page, whether by swipe or by setCurrentItem, and redraws
        // with the new selection.
        currentPosition = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        //no-op
    }
}
