/*
 * A FrameLayout that inflates a header title, a three-column title row and a recycler list, then
 * fills them from the MarketListWithHeadBean passed to setData. Child views are reached through
 * getCachedView, which stores findViewById results in a map that is created on first use, so the
 * repeated header writes in setData reuse one lookup per id. init sets only the layout manager.
 * The adapter is attached, and refreshed with the items, only when setData receives a non-null
 * itemsList.
 */
package com.jd.jr.stock.market.detail.custom.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.market.adapter.StockListAdapter
import com.jd.jr.stock.core.bean.StockBean
import com.jd.jr.stock.frame.widget.CustomRecyclerView
import com.jd.jr.stock.frame.widget.recycler.CustomLinearLayoutManager
import com.jd.jr.stock.market.R
import com.jd.jr.stock.market.bean.MarketListWithHeadBean

class MarkeListWithHeadView@JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr){

    var marketListWithHeadBean: MarketListWithHeadBean? = null

    /**
     * Maps a view id to its found view; stays null until the first getCachedView call.
     */
    private var viewCache: HashMap<Int, View>? = null

    /**
     * Created in init, so it is always initialised before setData can use it.
     */
    lateinit var mAdapter: StockListAdapter

    init {

        context.obtainStyledAttributes(attrs, R.styleable.MarkeListWithHeadView, 0, 0)

        // attachToRoot is true, so the inflated children belong to this view and this.findViewById
        // in getCachedView can reach them.
        LayoutInflater.from(context).inflate(R.layout.shhxj_view_market_list_head, this, true)

        val layoutManager = CustomLinearLayoutManager(context)
        (getCachedView(R.id.recy_market) as CustomRecyclerView).setLayoutManager(layoutManager)

        mAdapter = StockListAdapter(context)

    }

    fun setData(marketListWithHeadBean: MarketListWithHeadBean) {
        this.marketListWithHeadBean = marketListWithHeadBean

        marketListWithHeadBean.let {
            it.headTitle?.let {
                (getCachedView(R.id.tv_market_head_title)!! as TextView).text = it
            }
            it.titleList?.let {

                // Only the first three titles are used, and missing ones show "--"; for example
                // ["A","B"] gives A, B, "--". An empty list leaves all three texts unchanged.
                if (it.size >= 3) {
                    getCachedView(R.id.list_head)!!.findViewById<TextView>(R.id.tv_title1)!!.text = it[0]
                    getCachedView(R.id.list_head)!!.findViewById<TextView>(R.id.tv_title2)!!.text = it[1]
                    getCachedView(R.id.list_head)!!.findViewById<TextView>(R.id.tv_title3)!!.text = it[2]
                } else if (it.size >= 2) {
                    getCachedView(R.id.list_head)!!.findViewById<TextView>(R.id.tv_title1)!!.text = it[0]
                    getCachedView(R.id.list_head)!!.findViewById<TextView>(R.id.tv_title2)!!.text = it[1]
                    getCachedView(R.id.list_head)!!.findViewById<TextView>(R.id.tv_title3)!!.text = "--"
                } else if (it.size >= 1) {
                    getCachedView(R.id.list_head)!!.findViewById<TextView>(R.id.tv_title1)!!.text = it[0]
                    getCachedView(R.id.list_head)!!.findViewById<TextView>(R.id.tv_title2)!!.text = "--"
                    getCachedView(R.id.list_head)!!.findViewById<TextView>(R.id.tv_title3)!!.text = "--"
                }

            }

            // The adapter is set again on every call with items, then given the new list through
            // an unchecked cast to MutableList<StockBean>.
            it.itemsList?.let {
                (getCachedView(R.id.recy_market) as CustomRecyclerView).setAdapter(mAdapter)
                mAdapter.refresh(it as MutableList<StockBean>)
            }
        }

    }

    /**
     * Returns null when no child has the id; misses are not stored, so a missing id is searched
     * for again on each call.
     */
    fun getCachedView(viewId: Int): View? {
        var viewCache = viewCache
        if (viewCache == null) {
            viewCache = HashMap<Int, View>()
            this.viewCache = viewCache
        }

        var cachedView = viewCache[viewId]
        if (cachedView == null) {
            cachedView = this.findViewById(viewId)
            if (cachedView != null) {
                viewCache[viewId] = cachedView
            }
        }

        return cachedView
    }

}
