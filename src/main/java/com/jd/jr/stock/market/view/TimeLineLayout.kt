/*
 * Draws a horizontal timeline of string labels, where each item has a circle, connecting lines on
 * its left and right, and a label. The adapter sizes items by count: a single item fills the
 * width, two items are centred as a 125 dp pair, and three or more are 125 dp each and scroll. The
 * first setData selects the last label and also records the last index as the scroll position to
 * restore. A tap reports the position stored in the item's tag to the OnTimeLineClickListener. The
 * listener must be set before the first setData, because the adapter and its holders keep the
 * listener they are given at that point. savePosition and restorePositionAndOffset record and
 * reapply the first visible item and its left offset.
 */
package com.jd.jr.stock.market.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util2.ConvertUtils
import app.util2.DeviceInfo2
import app.market.widget.TimeLineScrollListener
import app.util.CommonUtils
import com.jd.jr.stock.frame.widget.CustomRecyclerView
import com.jd.jr.stock.market.R

class TimeLineLayout : CustomRecyclerView {
    /**
     * This private field is separate from RecyclerView's own adapter. It is created once by the
     * first setData with non-null data and then reused.
     */
    private var adapter: TimeLineAdapter? = null
    /**
     * Starts at 0 and is set to the last index by the first setData, so an empty first list gives
     * -1, which restorePositionAndOffset skips.
     */
    private var savedPosition = 0
    private var savedOffset = 0
    /**
     * 点击回调
     */
    private var clickListener: OnTimeLineClickListener? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL)
        // Horizontal orientation makes items run left to right, so the saved offset is a left edge
        // in pixels.
        layoutManager = linearLayoutManager
        addOnScrollListener(TimeLineScrollListener(this))
    }

    fun savePosition() {
        getPositionAndOffset()
    }

    /**
     * Keeps the first attached child's left edge and its position from getPosition. If no child is attached,
     * the earlier saved values stay.
     */
    private fun getPositionAndOffset() {
        val layoutManager = layoutManager as LinearLayoutManager
        val firstView = layoutManager.getChildAt(0)
        if (firstView != null) {
            savedOffset = firstView.left
            savedPosition = layoutManager.getPosition(firstView)
        }
    }

    /**
     * scrollToPositionWithOffset places savedPosition savedOffset pixels from the start edge. For
     * example, position 3 with offset -40 leaves item 3 partly scrolled out on the left.
     */
    fun restorePositionAndOffset() {
        if (layoutManager == null) {
            return
        }
        if (savedPosition >= 0) {
            val layoutManager = layoutManager as LinearLayoutManager
            layoutManager.scrollToPositionWithOffset(savedPosition, savedOffset)
        }
    }

    /**
     * Only the first call with non-null data builds the adapter, and a null first call leaves the
     * next call still counted as first. Later calls swap in the items and redraw every row, while
     * null is ignored and selectedPos stays unchanged.
     */
    fun setData(context: Context, data: List<String>?) {
        if (adapter == null) {
            if (data != null) savedPosition = data.size - 1
            adapter = if (data != null) TimeLineAdapter(context, data, clickListener) else null
            setAdapter(adapter)
        } else {
            if (data != null) {
                adapter!!.setItems(data)
                adapter!!.notifyDataSetChanged()
            }
        }
    }

    /**
     * Has no effect on an adapter that already exists, since the adapter copies the listener when
     * it is built.
     */
    fun setOnTimeLineClickListener(clickListener: OnTimeLineClickListener) {
        this.clickListener = clickListener
    }

    /**
     * Redraws every row so the old and the new selected item both update their colours.
     */
    fun setSelectPos(selectPos: Int) {
        adapter?.selectedPos = selectPos
        adapter?.notifyDataSetChanged()
    }

    interface OnTimeLineClickListener {
        fun onItemClick(position: Int)
    }

    class TimeLineAdapter : RecyclerView.Adapter<TimeLineAdapter.TimeLineViewHolder>{
        private var context: Context? = null
        private var items: List<String>? = null
        private var clickListener: OnTimeLineClickListener? = null
        var selectedPos:Int = 0
        constructor(context: Context, items: List<String>, clickListener: OnTimeLineClickListener?){
            this.context = context
            this.items = items
            this.clickListener = clickListener
            // Selects the last label, so 5 items give 4 and an empty list gives -1, which matches
            // no row.
            this.selectedPos = items?.size!! -1
        }

        fun setItems(list: List<String>) {
            this.items = list
        }

        override fun getItemCount(): Int {
            return if (items == null) 0 else items!!.size
        }


        override fun onBindViewHolder(holder: TimeLineViewHolder, position: Int) {
            // With two items, digit is the screen width minus both item widths, split into outer
            // margins so the pair is centred. For example, a 1080 px screen with 375 px items
            // gives 330, so each side gets 165 px.
            when(items?.size){
                1->{
                    val params = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    holder.itemView.layoutParams = params
                }
                2->{
                    val width = ConvertUtils.dpToPx(context,125f)
                    val digit = DeviceInfo2.getInstance(context).getScreenWidth() - 2 * width
                    val params = LinearLayout.LayoutParams(
                        width,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    if (position == 0){
                        params.leftMargin = digit / 2
                        params.rightMargin = 0
                    }
                    if (position == 1){
                        params.leftMargin = 0
                        params.rightMargin = digit / 2
                    }
                    holder.itemView.layoutParams = params
                }
                else->{
                    val width = ConvertUtils.dpToPx(context,125f)
                    val params = LinearLayout.LayoutParams(
                        width,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    holder.itemView.layoutParams = params
                }
            }

            // The tag carries the current position for the click handler, and setting it on every
            // bind keeps recycled views reporting the right index.
            holder.itemView.tag = position
            // A single item shows no lines. Otherwise the first item hides its left line and the
            // last hides its right, so lines only join neighbours.
            if (items?.size == 1) {
                holder.leftLineView.visibility = View.GONE
                holder.rightLineView.visibility = View.GONE
            } else {
                if (position == 0) {
                    holder.leftLineView.visibility = View.GONE
                    holder.rightLineView.visibility = View.VISIBLE
                } else if (position == items!!.size - 1) {
                    holder.rightLineView.visibility = View.GONE
                    holder.leftLineView.visibility = View.VISIBLE
                } else {
                    holder.leftLineView.visibility = View.VISIBLE
                    holder.rightLineView.visibility = View.VISIBLE
                }
            }

            holder.rightLineView.setBackgroundResource(R.color.shhxj_color_line)
            holder.leftLineView.setBackgroundResource(R.color.shhxj_color_line)

            // Only the row whose position equals selectedPos gets the pressed circle and the blue
            // label.
            if (position == selectedPos) {
                holder.circleView.setBackgroundResource(R.drawable.shhxj_market_time_line_circle_press)
                holder.timeView.setTextColor(CommonUtils.getColorCompat(context, R.color.shhxj_color_blue))
            } else {
                holder.circleView.setBackgroundResource(R.drawable.shhxj_market_time_line_circle_normol)
                holder.timeView.setTextColor(CommonUtils.getColorCompat(context, R.color.shhxj_color_level_two))
            }
            holder.timeView.text = items?.get(position)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeLineViewHolder {
            // Inflated without a parent, so the item has no layout params until onBindViewHolder
            // sets them, which it does on every path.
            val item = View.inflate(context, R.layout.shhxj_view_time_line_item,null)
            return TimeLineViewHolder(item,clickListener)
        }

        class TimeLineViewHolder : RecyclerView.ViewHolder{
            val timeView : TextView
            val circleView : ImageView
            val leftLineView : View
            val rightLineView : View
            private val listener: OnTimeLineClickListener?
            constructor(itemView: View, listener: OnTimeLineClickListener?) : super(itemView){
                this.listener = listener
                timeView = itemView.findViewById(R.id.tv_time)!!
                circleView = itemView.findViewById(R.id.iv_circle)!!
                leftLineView = itemView.findViewById(R.id.view_line_left)!!
                rightLineView = itemView.findViewById(R.id.view_line_right)!!
                // The handler reads the position from the tag set in onBindViewHolder and ignores
                // taps while no tag is set.
                itemView.setOnClickListener {
                    val tag = itemView.tag
                    if (tag != null) {
                        listener?.onItemClick(tag as Int)
                    }
                }
            }

        }
    }
}
