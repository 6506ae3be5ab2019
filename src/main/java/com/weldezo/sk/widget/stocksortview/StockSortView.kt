/*
 * Sortable column header that inflates a title and an arrow icon, reads text, colour, size and a
 * status from XML attributes, and sends clicks to a SortClickListener given this view. sortType
 * holds 0 for unsorted, 1 for descending and 2 for ascending, and setSortType and reset keep the
 * icon and bold title in step with it. Text styling setters write straight to the inner TextView,
 * so the stored fields keep only the values read at inflation.
 */
package com.weldezo.sk.widget.stocksortview

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.stock.sort.SortClickListener
import app.util.CommonUtils
import com.ralrarix.stock.common.ui.R

class StockSortView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {
    @JvmField
    var sortIconView: ImageView? = null
    @JvmField
    var titleView: TextView? = null
    @JvmField
    var onSortTypeChangeListener: OnSortTypeChangeListener? = null

    /**
     * 获得当前排序类型，0:不排序 1：降序 2：升序
     */
    @JvmField
    var sortType = SORT_DEFAULT
    /**
     * Read from the sortStaus attribute with 0 as the default; setSortStatus only stores it, and
     * nothing shown here changes the view from it.
     */
    @JvmField
    var sortStatus: Int
    @JvmField
    var sortTextColorRes = R.color.shhxj_color_level_three
    @JvmField
    var titleText: String? = ""
    @JvmField
    var sortTextSize = 12f

    /**
     * Receives the new sort type as 0, 1 or 2, and is set through setOnSortTypeChangeListener.
     */
    interface OnSortTypeChangeListener {
        fun onSortTypeChanged(sortType: Int)
    }

    init {
        // Inflates the layout into this FrameLayout so that tv_text and iv_sort can be found on
        // the next lines; the lookups must come after it.
        LayoutInflater.from(getContext()).inflate(R.layout.shhxj_common_view_stock_sort, this)
        titleView = findViewById(R.id.tv_text)
        sortIconView = findViewById(R.id.iv_sort)
        sortIconView?.setImageResource(R.mipmap.shhxj_common_stock_sort_no)
        titleView?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        setOnClickListener(SortClickListener(this))

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.StockSortView, 0, 0)
        sortTextColorRes = typedArray.getResourceId(R.styleable.StockSortView_sortTextColor, sortTextColorRes)
        titleText = typedArray.getString(R.styleable.StockSortView_sortText)
        // Falls back to 12sp converted to pixels, for example 36 px at a scaled density of 3. The
        // pixel value is later applied with COMPLEX_UNIT_PX, so it is not scaled a second time.
        sortTextSize = typedArray.getDimensionPixelSize(
            R.styleable.StockSortView_sortTextSize,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                12f,
                resources.displayMetrics
            ).toInt()
        ).toFloat()
        sortStatus = typedArray.getInt(R.styleable.StockSortView_sortStaus, 0)
        // Every attribute is read before recycle, because the TypedArray must not be used
        // afterwards.
        typedArray.recycle()
        if (titleText != null) {
            setTitleText(titleText)
        }
        setSortTextSize(sortTextSize)
        // Applies the title even when it is null, which leaves the TextView empty when no sortText
        // attribute is given.
        setTitleText(titleText)
        setSortTextColorResource(sortTextColorRes)
    }

    /**
     * 设置排序类型监听
     */
    fun setOnSortTypeChangeListener(onSortTypeChangedListener: OnSortTypeChangeListener) {
        onSortTypeChangeListener = onSortTypeChangedListener
    }

    /**
     * 重置
     */
    fun reset() {
        // Writes the field directly, so the listener is not told, and a following setSortType(0)
        // does nothing.
        sortType = SORT_DEFAULT
        if (sortIconView != null) {
            sortIconView!!.setImageResource(R.mipmap.shhxj_common_stock_sort_no)
        }
        if (titleView != null) {
            titleView!!.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
    }

    /**
     * 设置图标显示状态
     */
    fun setSortIconVisible(visible: Boolean) {
        if (visible) {
            sortIconView?.visibility = View.VISIBLE
        } else {
            sortIconView?.visibility = View.GONE
        }
    }

    /**
     * 排序状态
     */
    fun setSortStatus(sortStatus: Int) {
        this.sortStatus = sortStatus
    }

    /**
     * 设置文字颜色
     */
    fun setSortTextColorResource(sortTextColorResId: Int) {
        val color = CommonUtils.getColorCompat(context, sortTextColorResId)
        if (titleView != null) {
            titleView!!.setTextColor(color)
        }
    }

    /**
     * 设置文字大小
     */
    fun setSortTextSize(sortTextSizePixel: Float) {
        if (titleView != null) {
            // The value is taken as raw pixels, unlike setSortTextSizeSp, which scales by the
            // user's font setting.
            titleView!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, sortTextSizePixel)
        }
    }

    /**
     * 设置文字大小
     */
    fun setSortTextSizeSp(sortTextSizeSp: Float) {
        if (titleView != null) {
            titleView!!.setTextSize(TypedValue.COMPLEX_UNIT_SP, sortTextSizeSp)
        }
    }

    /**
     * 设置默认排序类型，0:不排序 1：降序 2：升序
     */
    fun setSortType(sortType: Int) {
        // Setting the same type twice does nothing; a value other than 0, 1 or 2 is stored but
        // leaves the icon and typeface unchanged.
        if (this.sortType != sortType) {
            this.sortType = sortType
            when (sortType) {
                SORT_DEFAULT -> {
                    sortIconView?.setImageResource(R.mipmap.shhxj_common_stock_sort_no)
                    titleView?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                }
                1 -> {
                    // Both active directions bold the title, so only the arrow image tells 1 from
                    // 2.
                    titleView?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    sortIconView?.setImageResource(R.mipmap.shhxj_common_stock_sort_down)
                }
                2 -> {
                    sortIconView?.setImageResource(R.mipmap.shhxj_common_stock_sort_up)
                    titleView?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                }
            }
        }
    }

    /**
     * 设置标题
     */
    fun setTitleText(titleText: String?) {
        titleView?.text = titleText
    }

    /**
     * 设置标题
     */
    fun setTitleTextResource(stringResId: Int) {
        titleView?.setText(stringResId)
    }

    companion object {
        const val SORT_DEFAULT = 0
    }
}
