/*
 * Shows market-wide restricted-share unlocks for a date in a paged list. parseSkipParam takes the
 * date from the page parameters, or else formats the current time as yyyy-MM-dd.
 * loadData(isPageMore) requests getNoTradableMarketData with that date, dayCount, the list view's
 * pageNum and pageSize. The first success creates a NonTradeChartAdapter with its listeners, and
 * later successes update that adapter in place. Each page either replaces or extends the rows, and
 * recy_non_trade.advancePage drives setHasMore. Missing data and failures go through
 * onLoadFinished, which either shows empty_view or keeps the list. The listeners receive this
 * activity, and pageNum and marketAdapter are public fields.
 */
package com.jd.jr.stock.market.ui.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.quote.cache.memory.MemoryCache
import app.network.http.HttpRequest
import io.reactivex.schedulers.Schedulers
import jhttp.callback.HttpCallback
import app.prefs.StockUtils2
import app.util2.ConvertUtils
import app.activity.base.BaseStockActivity
import app.ui.divider.DividerDecoration
import app.ui.titlebar.TitleBar2
import app.market.adapter.NonTradeChartAdapter
import app.market.api.StockDataApi
import app.market.dragontiger.callback.NonTradableItemClickListener
import app.market.dragontiger.callback.NonTradableMarketClickListener
import app.market.dragontiger.callback.NonTradableMarketLoadMoreListener
import app.market.dragontiger.callback.NonTradableMarketRefreshListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.jd.jr.stock.core.bean.stock.BaseInfoBean
import com.jd.jr.stock.frame.widget.EmptyNewView
import com.jd.jr.stock.frame.widget.recycler.CustomLinearLayoutManager
import com.jd.jr.stock.market.R
import com.jd.jr.stock.market.bean.NoTradableChartBean
import com.jd.jr.stock.market.bean.NoTradableMarketDataBean

private val NonTradableMarketActivity.recy_non_trade get() = findViewById<com.jd.jr.stock.frame.widget.CustomRecyclerView>(R.id.recy_non_trade)!!
private val NonTradableMarketActivity.empty_view get() = findViewById<com.jd.jr.stock.frame.widget.EmptyNewView>(R.id.empty_view)!!

/**
 * 限售解禁市场页面
 */
@Route(path = "/jdRouterGroupMarket/restricted_sale_market")
class NonTradableMarketActivity : BaseStockActivity() {

    /**
     * Filled by parseSkipParam and never left empty once it has run.
     */
    private var date = ""
    /**
     * Sent unchanged with every request.
     */
    private var dayCount = 5

    /**
     * Only seeds recy_non_trade.pageNum in onCreate; requests read the list view's pageNum, not
     * this field.
     */
    @JvmField var pageNum = 1
    private var pageSize = 10

    private var marketValue: NoTradableChartBean? = null
    private var secStatuses: ArrayList<BaseInfoBean>? = null
    /**
     * Holds only the most recent page of rows; earlier pages live in the adapter.
     */
    private var dataList: List<List<String>>? = null

    @JvmField var marketAdapter: NonTradeChartAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.shhxj_activity_non_tradable_market)
        pageTitle = "限售解禁"

        //解析跳转参数
        parseSkipParam()

        //初始化标题栏
        addTitleMiddle(TitleBar2(this, pageTitle,resources.getDimension(R.dimen.font_size_level_17)))
        setTitleHideLine(true)

        val layoutManager = CustomLinearLayoutManager(this)
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL)
        val dividerItemDecoration = DividerDecoration(this,R.dimen.shhxj_padding_15dp,R.dimen.shhxj_padding_15dp)
        recy_non_trade.addItemDecoration(dividerItemDecoration)
        recy_non_trade.layoutManager = layoutManager


        // The paging state that loadData and onLoadFinished use from here on lives on the list
        // view.
        recy_non_trade.pageSize = pageSize
        recy_non_trade.pageNum = pageNum

        // Tapping the empty view invokes a listener that receives this activity.
        empty_view.setOnClickListener(NonTradableMarketClickListener(this))

        // The first load passes false, so it shows the request dialog and replaces the rows.
        loadData(false)
    }

    override fun parseSkipParam() {
        super.parseSkipParam()
        //获取日期
        val skipParam = pageParams
        if (skipParam != null) {
            date = ConvertUtils.getString(skipParam, "date")
        }

        // Reached when the parameters had no date or there were no parameters.
        if (StockUtils2.isEmptyString(date)) {
            val sysTime = MemoryCache.getInstance().getSystemTime(this)
            // 系统时间不是13位的毫秒值时改用本机时间
            val time: Long = if (sysTime.toString().length == 13 && sysTime != 0L) {
                sysTime
            } else {
                System.currentTimeMillis()
            }
            date = ConvertUtils.formatDate(time, "yyyy-MM-dd")
        }
    }

    fun loadData(isPageMore:Boolean) {
        val request = HttpRequest<StockDataApi>()
        request.createWithType(this, StockDataApi::class.java, 1)
        // The dialog appears only for first or full loads, never for loading more pages.
        request.setShowDialog( if (isPageMore) false else true)

        val callback = object : HttpCallback<Any> {
            override fun onSuccess(`object`: Any?) {
                // Nullable cast, so a null result takes the no-data branch; a result of another
                // type still throws.
                val data = `object` as NoTradableMarketDataBean?
                if (data != null) {
                    val xsjj = data.xsjj
                    if (xsjj != null) {
                        dataList = xsjj.data
                        marketValue = xsjj.marketValue
                        secStatuses = xsjj.secStatuses

                        empty_view.visibility = View.GONE

                        // Copied into a local so the null check holds for the smart cast.
                        val currentAdapter = marketAdapter
                        if (currentAdapter != null) {
                            // The chart bean is replaced on every page. Statuses are cleared on a
                            // full load and appended when paging, e.g. two pages of 10 give 20,
                            // but only if the adapter's stockInfos list is non-null.
                            currentAdapter.noTradableChart = marketValue
                            val statuses = secStatuses
                            if (statuses != null) {
                                val statusList = currentAdapter.stockInfos
                                if (statusList != null) {
                                    if (!isPageMore) {
                                        statusList.clear()
                                    }
                                    statusList.addAll(statuses)
                                }
                            }
                        } else {
                            // Built on the first success only, with the statuses list passed in
                            // directly; each listener gets this activity.
                            marketAdapter = NonTradeChartAdapter(this@NonTradableMarketActivity,marketValue, secStatuses)
                            marketAdapter?.setOnEmptyReloadListener( NonTradableMarketRefreshListener(this@NonTradableMarketActivity))
                            marketAdapter?.setOnLoadMoreListener(NonTradableMarketLoadMoreListener(this@NonTradableMarketActivity))
                            marketAdapter?.setOnItemClickListener(NonTradableItemClickListener(this@NonTradableMarketActivity))
                            recy_non_trade.adapter = marketAdapter
                        }

                        val list = dataList
                        if (list != null) {
                            // A full load replaces the rows and a page-more load appends them.
                            if (!isPageMore) {
                                marketAdapter?.refresh(list)
                            } else {
                                marketAdapter?.appendToList(list)
                            }

                            // The row count of this page goes to advancePage, and its result
                            // decides whether more loading is offered. A null list skips this
                            // step.
                            marketAdapter?.setHasMore(recy_non_trade.advancePage(list.size))
                        }
                    } else {
                        // Both no-data branches pass isPageMore, which onLoadFinished takes as
                        // hasMore.
                        onLoadFinished( isPageMore, EmptyNewView.EmptyViewType.TAG_NO_DATA)
                    }
                } else {
                    onLoadFinished( isPageMore, EmptyNewView.EmptyViewType.TAG_NO_DATA)
                }
            }

            override fun onFailure(code: String, msg: String) {
                onLoadFinished( isPageMore, EmptyNewView.EmptyViewType.TAG_EXCEPTION)
            }

            override fun onComplete() {
            }
        }

        // Uses the list view's current pageNum, so the page requested follows what advancePage
        // last left there.
        request.observe(callback, request.service.getNoTradableMarketData(date, dayCount, recy_non_trade.pageNum, pageSize)
            .subscribeOn(Schedulers.io()))
    }


    /**
     * hasMore is really the isPageMore flag. Without an adapter, or on a full load, the empty view
     * covers the screen. On a failed page-more load the list stays, advancePage(0) updates the
     * paging state and setHasMore, and the adapter is redrawn.
     */
    private fun onLoadFinished(hasMore: Boolean, type: EmptyNewView.EmptyViewType) {
        if (marketAdapter != null) {
            if (!hasMore) {
                showEmptyView(type)
            } else {
                marketAdapter?.setHasMore(recy_non_trade.advancePage(0))
                marketAdapter?.notifyDataSetChanged()
            }
        } else {
            showEmptyView(type)
        }
    }

    /**
     * Shows the empty view and sets its type; its click listener was set in onCreate.
     */
    private fun showEmptyView(type: EmptyNewView.EmptyViewType) {
        empty_view.visibility = View.VISIBLE
        empty_view.setEmptyViewType(type)
    }

    companion object {
        const val DEFAULT_ZERO = 0
    }
}
