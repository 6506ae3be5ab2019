/*
 * Lists bonus-share market data for a date and market, one page at a time. parseSkipParam fills
 * date and marketType and falls back to today's date. onCreate sets the recycler's paging, hooks
 * the empty view's click and calls loadMarketData. That method requests trade-day data and hands
 * the result to a callback built with this activity. loadBonusPage requests one page through
 * BonusShareDataCallback, and onLoadFailed chooses between the empty view and turning off paging.
 * Fields marked @JvmField and the @JvmStatic methods are exposed as plain Java fields and static
 * methods.
 */
package com.jd.jr.stock.market.ui.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.activity.base.BaseStockActivity
import app.market.adapter.BonusShareAdapter
import app.market.api.StockDataApi
import app.market.dragontiger.callback.BonusShareDataCallback
import app.market.dragontiger.callback.BonusShareTradeDayCallback
import app.market.dragontiger.callback.BonusShareViewClickListener
import app.network.http.HttpRequest
import app.quote.cache.memory.MemoryCache
import app.ui.divider.DividerDecoration
import app.ui.titlebar.TitleBar2
import app.util2.ConvertUtils
import app.prefs.StockUtils2
import com.alibaba.android.arouter.facade.annotation.Route
import com.jd.jr.stock.core.bean.stock.BaseInfoBean
import com.jd.jr.stock.frame.widget.CustomRecyclerView
import com.jd.jr.stock.frame.widget.EmptyNewView
import com.jd.jr.stock.frame.widget.recycler.CustomLinearLayoutManager
import com.jd.jr.stock.market.R
import io.reactivex.schedulers.Schedulers
import java.util.HashMap

/**
 * Reachable through ARouter under this path.
 */
@Route(path = "/jdRouterGroupMarket/bonus_market")
class BonusShareMarketActivity: BaseStockActivity() {

    /**
     * onLoadFailed treats a null adapter as meaning no list is shown yet.
     */
    @JvmField var adapter : BonusShareAdapter? = null

    /**
     * Sent as the first argument of every page request.
     */
    @JvmField var stockCode = ""
    /**
     * Holds a "yyyy-MM-dd" string after parseSkipParam.
     */
    var date = ""
    /**
     * Used when no params arrive; present params overwrite it with whatever value they carry.
     */
    var marketType = "SH"
    /**
     * Sent unchanged as the second argument of every page request.
     */
    var offsetType = -12
    /**
     * Only seeds the recycler; later page numbers are read from the recycler itself.
     */
    @JvmField var pageNum = 1
    var pageSize = 20

    @JvmField var bonusList: ArrayList<BaseInfoBean>? = null //ListData
    @JvmField var dataList : List<List<String?>>? = null //Recy

    var viewCache: HashMap<Int, View>? = null
    /**
     * The first call creates the map. A miss calls findViewById and caches the result. The !!
     * throws if the id is not in the layout.
     */
    fun findCachedView(id: Int) : View {
        var cache = viewCache
        if (cache == null) {
            cache = HashMap()
            viewCache = cache
        }
        return cache.get(id)
            ?: findViewById<View>(id)!!.apply {
                cache.put(id, this)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.shhxj_activity_bouns_share_market)
        pageTitle = "分红送配"
        parseSkipParam()
        //初始化标题及列表
        addTitleMiddle(TitleBar2(this, pageTitle, resources.getDimension(R.dimen.font_size_level_17)))
        setTitleHideLine(true)
        //初始化ListRecyclerView
        val linearLayoutManager: LinearLayoutManager = CustomLinearLayoutManager(this)
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL)
        (findCachedView(R.id.recy_bonus) as CustomRecyclerView).addItemDecoration(DividerDecoration(this, R.dimen.shhxj_padding_15dp, R.dimen.shhxj_padding_15dp))
        (findCachedView(R.id.recy_bonus) as CustomRecyclerView).layoutManager = linearLayoutManager
        (findCachedView(R.id.recy_bonus) as CustomRecyclerView).setPageSize(pageSize)
        (findCachedView(R.id.recy_bonus) as CustomRecyclerView).setPageNum(pageNum)

        (findCachedView(R.id.empty_view) as EmptyNewView).setOnClickListener(BonusShareViewClickListener(this))

        //初始化加载数据
        loadMarketData() //布局加载成功后获取数据
    }

    override fun parseSkipParam() {
        super.parseSkipParam()
        val param = pageParams
        if (param != null) {
            date = ConvertUtils.getString(param, "date")
            marketType = ConvertUtils.getString(param, "marketType")
        }
        if (StockUtils2.isEmptyString(date)) { //为空 获取当前日期
            var curTime = MemoryCache.getInstance().getSystemTime(this)
            // Only a 13-digit, non-zero value is kept as the time. For example, a 10-digit value
            // fails the check and is replaced by the device clock.
            if (curTime.toString().length != 13 || 0L == curTime) {
                curTime = System.currentTimeMillis() //避免错误
            }
            date = ConvertUtils.formatDate(curTime, "yyyy-MM-dd")
        }

    }


    /**
     * Runs without a dialog. It asks for trade-day data for marketType and date, with literal "0"
     * and 0 arguments, and passes the result to BonusShareTradeDayCallback.
     */
    fun loadMarketData() {
        val request = HttpRequest<StockDataApi>()
        request.createWithType(this, StockDataApi::class.java, 1)
        request.setShowDialog(false)

        val service = request.service as StockDataApi
        request.observe(BonusShareTradeDayCallback(this), service.getDragonTigerTradeDay(marketType,"0",date,0).subscribeOn(Schedulers.io()))

    }

    companion object {
        const val DEFAULT = 0

        /**
         * The dialog shows only on a first load. The page number comes from the recycler, so the
         * recycler's paging state decides which page is fetched.
         */
        @JvmStatic fun loadBonusPage(activity: BonusShareMarketActivity, loadMore: Boolean) {
            val request = HttpRequest<StockDataApi>()
            request.createWithType(activity, StockDataApi::class.java, 1)
            request.setShowDialog(!loadMore)
            val callback = BonusShareDataCallback(activity, loadMore)
            request.observe(callback,(request.service as StockDataApi)
                .getBonusShareMarketData(activity.stockCode, activity.offsetType,(activity.findCachedView(R.id.recy_bonus) as CustomRecyclerView).pageNum, activity.pageSize)
                .subscribeOn(Schedulers.io()))
        }

        /**
         * activity!! throws if it is null. Otherwise, with no adapter or on a first load, the
         * empty view is shown.
         */
        @JvmStatic fun onLoadFailed(activity: BonusShareMarketActivity?, loadMore: Boolean, type: EmptyNewView.EmptyViewType?) {
            val adapter = activity!!.adapter
            if (adapter != null) {
                if (!loadMore) {
                    activity.showEmptyView(type)
                } else {
                    // A failed load-more counts as a zero-row page, and the redraw lets the list
                    // update its has-more state.
                    adapter.setHasMore((activity.findCachedView(R.id.recy_bonus) as CustomRecyclerView).advancePage(0))
                    adapter.notifyDataSetChanged()
                }
            } else {
                activity.showEmptyView(type)
            }
        }
    }


    /**
     * Makes the empty view visible and sets the state it shows.
     */
    fun showEmptyView(type: EmptyNewView.EmptyViewType?) {
        val emptyView = findCachedView(R.id.empty_view) as EmptyNewView
        emptyView.visibility = View.VISIBLE
        emptyView.setEmptyViewType(type)
    }

}
