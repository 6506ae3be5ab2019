/*
 * Feeds an ExpandableListView with titled groups of stock rows. mGroups gives one title per group,
 * and for each group mChilds holds a list of string rows while mStockBaseInfoList holds the
 * matching BaseInfoBean list. Both are read first by group index and then by child index. Group
 * and child views are inflated once and then reused through holder objects kept in the view tag,
 * so getGroupView and getChildView refill the holder's views on every call.
 */
package app.market.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.TextView
import com.jd.jr.stock.core.bean.stock.BaseInfoBean
import com.jd.jr.stock.core.view.StockBaseInfoView
import com.jd.jr.stock.market.R
import app.prefs.StockUtils2

/**
 * mGroups, mChilds and mStockBaseInfoList are all indexed by the same group position, so mChilds
 * and mStockBaseInfoList need at least one entry per group title or the child lookups throw.
 */
class DragonTigerMarketAdapter(val context: Context, val mGroups: ArrayList<String>, var mChilds: ArrayList<List<List<String>>>, var mStockBaseInfoList: ArrayList<List<BaseInfoBean>>) : BaseExpandableListAdapter() {

    /**
     * Caches the group row's views, found once at inflation. They are nullable because
     * findViewById returns null when the layout lacks the id.
     */
    class GroupViewHolder {
        var titleView: TextView? = null
        var arrowView: ImageView? = null
        var dividerView: View? = null
    }

    class ChildViewHolder {
        var stockInfoView: StockBaseInfoView? = null
        var priceView: TextView? = null
        var rangeView: TextView? = null
    }

    /**
     * Ids are plain positions (see getGroupId and getChildId), so they stay tied to an item only
     * while the lists keep their order.
     */
    override fun hasStableIds(): Boolean {
        return true
    }

    override fun getGroup(groupPosition: Int): Any {
        return mGroups[groupPosition]
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getGroupCount(): Int {
        return mGroups.size
    }

    /**
     * Gives the size of the group's row list, so a group with an empty list shows no children.
     */
    override fun getChildrenCount(groupPosition: Int): Int {
        return mChilds[groupPosition]?.size ?: 0
    }

    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        mChilds[groupPosition]?.let {
            it[childPosition]?.let { child ->
                return child
            }
        }
        return 0
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    /**
     * Reuses convertView when one is given and expects its tag to be a ChildViewHolder set by an
     * earlier call. It then fills the stock info, price and range.
     */
    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup): View? {
        val childViewHolder: ChildViewHolder
        val view: View?
        if (convertView == null) {
            view = LayoutInflater.from(parent.context).inflate(R.layout.shhxj_dragon_tiger_market_child_item, parent, false)
            childViewHolder = ChildViewHolder()
            childViewHolder.stockInfoView = view.findViewById(R.id.stock_info_view)
            childViewHolder.priceView = view.findViewById(R.id.tv_stock_price)
            childViewHolder.rangeView = view.findViewById(R.id.tv_stock_range)
            view.tag = childViewHolder
        } else {
            childViewHolder = convertView.tag as ChildViewHolder
            view = convertView
        }
        // getOrNull lets the info list be shorter than the rows: a child with no matching
        // BaseInfoBean leaves stockInfoView showing what it showed before.
        mStockBaseInfoList[groupPosition]?.let {
            it.getOrNull(childPosition)?.let { stockBaseInfo ->
                childViewHolder.stockInfoView?.setData(stockBaseInfo)
            }
        }
        // Row layout by index: [1] is the price and [2] is the range. For example, a row of three
        // strings sets both texts and colours the price from the range string, while a row of two
        // sets only the price and leaves the range text and the price colour as they were.
        mChilds[groupPosition]?.let { child ->
            child[childPosition]?.let { childItem ->
                if (childItem.size >= 2) {
                    childViewHolder.priceView?.text = childItem[1]
                }
                if (childItem.size >= 3) {
                    childViewHolder.rangeView?.text = childItem[2]
                    childViewHolder.priceView?.setTextColor(StockUtils2.getChangeColorFromString(context, childItem[2]))
                }
            }
        }
        return view
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View? {
        val groupViewHolder: GroupViewHolder
        val view: View?
        if (convertView == null) {
            view = LayoutInflater.from(parent.context).inflate(R.layout.shhxj_dragon_tiger_market_parent_item, parent, false)
            groupViewHolder = GroupViewHolder()
            groupViewHolder.titleView = view.findViewById(R.id.tv_parent_title)
            groupViewHolder.arrowView = view.findViewById(R.id.iv_parent_arrow)
            groupViewHolder.dividerView = view.findViewById(R.id.divider)
            view.tag = groupViewHolder
        } else {
            groupViewHolder = convertView.tag as GroupViewHolder
            view = convertView
        }
        // Only the first group hides its divider; every later group shows it.
        if (groupPosition == 0) {
            groupViewHolder.dividerView?.visibility = View.GONE
        } else {
            groupViewHolder.dividerView?.visibility = View.VISIBLE
        }
        groupViewHolder.titleView?.text = mGroups[groupPosition]
        if (isExpanded) {
            groupViewHolder.arrowView?.setImageResource(R.drawable.shhxj_ic_common_arrow_line_up)
        } else {
            groupViewHolder.arrowView?.setImageResource(R.drawable.shhxj_ic_common_arrow_line_down)
        }
        return view
    }

}
