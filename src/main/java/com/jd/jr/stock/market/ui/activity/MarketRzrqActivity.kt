/*
 * Shows paged records for one trading day with a date bar, pull-to-refresh and load-more, using 10
 * rows per page. onCreate builds the title, date bar, adapter and paging, then calls fetchDateList
 * last. The trade-day response reaches showTradeDays, which stores the list, picks the first date
 * and calls loadData(true). Query results arrive in showRzrq, which stores the whole bean on the
 * adapter, then replaces or extends the rows. currentDate is written by setDate and read by
 * loadData for every page request.
 */
package com.jd.jr.stock.market.ui.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.stock.fragment.base.mvp.BaseMvpActivity
import app.ui.titlebar.TitleBar2
import app.market.quotes.api.DetailApi
import app.market.widget.SingleWheelDialog
import app.market.api.StockDataApi
import app.market.rzrq.MarketRzrqAdapter
import app.market.dragontiger.callback.MarketRzrqDateClickListener
import app.market.dragontiger.callback.MarketRzrqLoadListener
import app.market.dragontiger.callback.MarketRzrqRefreshListener
import app.market.dragontiger.callback.MarketRzrqRetryListener
import app.market.trade.presenter.RzrqPresenter
import app.market.trade.presenter.RzrqQueryCallback
import app.market.trade.presenter.RzrqTradeDayCallback
import app.market.trade.view.RzrqView
import app.network.http.HttpRequest
import com.alibaba.android.arouter.facade.annotation.Route
import com.jd.jr.stock.frame.widget.EmptyNewView
import com.jd.jr.stock.market.R
import com.jd.jr.stock.market.bean.MarketRzrqBean
import app.prefs.StockUtils2
import io.reactivex.schedulers.Schedulers

/**
 * Every access repeats findViewById and asserts non-null, so a view must exist in the current
 * content view.
 */
private val MarketRzrqActivity.rlvCustom get() = findViewById<com.jd.jr.stock.frame.widget.CustomRecyclerView>(R.id.rlvCustom)!!
private val MarketRzrqActivity.refreshLayout get() = findViewById<com.jd.jr.stock.frame.widget.refresh.MySwipeRefreshLayout>(R.id.refreshLayout)!!
private val MarketRzrqActivity.llTopDate get() = findViewById<android.view.View>(R.id.llTopDate)!!
private val MarketRzrqActivity.tvTopDate get() = findViewById<android.widget.TextView>(R.id.tvTopDate)!!

/**
 * 融资融券
 */
@Route(path = "/jdRouterGroupMarket/gorzrq_market")
class MarketRzrqActivity : BaseMvpActivity<RzrqPresenter>(), RzrqView {
    /**
     * Holds the latest rzrqBean plus two lists that grow together: beanList from secStatuses and
     * the converted stream rows.
     */
    private lateinit var mMarketRzrqAdapter: MarketRzrqAdapter
    @JvmField var dateDialog: SingleWheelDialog? = null
    /**
     * Null until showTradeDays receives at least two dates.
     */
    @JvmField var dateList: List<String>? = null

    /**
     * 当前日期
     */
    @JvmField var currentDate: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleHideLine(false)
        addTitleMiddle(TitleBar2(this, getResources().getString(R.string.market_rzrq_market_title),
                getResources().getDimension(R.dimen.font_size_level_17)))
        // dateList is normally null in a new instance, so this only runs if the field was filled
        // before onCreate.
        dateList?.get(DEFAULT_INDEX)?.let {
            currentDate = it
            setDate(it)
        }
        llTopDate.setOnClickListener(MarketRzrqDateClickListener(this))
        rlvCustom.setLayoutManager(LinearLayoutManager(this, RecyclerView.VERTICAL, false))
        mMarketRzrqAdapter = MarketRzrqAdapter(this)
        rlvCustom.setAdapter(mMarketRzrqAdapter)
        // Listeners are wired by role as written. MarketRzrqRefreshListener serves load-more,
        // MarketRzrqLoadListener the empty-view reload, and MarketRzrqRetryListener
        // pull-to-refresh.
        mMarketRzrqAdapter.setOnLoadMoreListener(MarketRzrqRefreshListener(this))
        mMarketRzrqAdapter.setOnEmptyReloadListener(MarketRzrqLoadListener(this))
        // Starts at page 1 with 10 rows per request; loadData(true) resets the page to 1.
        rlvCustom.setPageNum(1)
        rlvCustom.setPageSize(10)
        refreshLayout.setOnRefreshListener(MarketRzrqRetryListener(this))
        // Called last, after the adapter and paging exist, because the trade-day answer leads to
        // loadData and the adapter.
        fetchDateList()
    }

    override fun createPresenter(): RzrqPresenter {
        return RzrqPresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.shhxj_market_activity_market_rzrq
    }

    override fun showTradeDays(dataList: MutableList<String>?) {
        refreshLayout.isRefreshing = false
        // Fewer than two dates are treated as no data. A one-date list hides the date bar, shows
        // the no-data state and leaves dateList unset.
        if (dataList == null || dataList.size <= 1) {
            llTopDate.setVisibility(View.GONE)
            showEmptyState(EmptyNewView.EmptyViewType.TAG_NO_DATA, getString(com.jd.jr.stock.frame.R.string.common_no_data))
        } else {
            this.dateList = dataList
            llTopDate.setVisibility(View.VISIBLE)
            setDate(dataList?.get(DEFAULT_INDEX))
            loadData(true)
        }
    }

    fun fetchDateList() {
        val request = HttpRequest<StockDataApi>()
        request.create(this, StockDataApi::class.java, 1)
        request.observe(RzrqTradeDayCallback(mPresenter),
                request.service.getDragonTigerTradeDay("SH", "3", StockUtils2.getTodayDate(), -90).subscribeOn(Schedulers.io()))
    }

    /**
     * A refresh restarts at page 1, while load-more keeps the page that advancePage reached.
     */
    fun loadData(isRefresh: Boolean) {
        if (isRefresh) {
            rlvCustom.setPageNum(1)
        }
        val date = currentDate
        // No request is made without a date.
        if (date == null) {
            return
        }
        val request = HttpRequest<DetailApi>()
        request.create(this, DetailApi::class.java, 1)
        // Suppresses the request's loading dialog; isRefresh goes to RzrqQueryCallback so the
        // result is later replaced or appended.
        request.setShowDialog(false)
        request.observe(RzrqQueryCallback(mPresenter, isRefresh),
                request.service.getRzrq(date, -3, rlvCustom.getPageNum(), rlvCustom.getPageSize()).subscribeOn(Schedulers.io()))
    }

    /**
     * A null bean only stops the refresh spinner. Otherwise the bean is stored on the adapter
     * before the rows are checked, so even an empty page replaces the previous bean.
     */
    override fun showRzrq(data: MarketRzrqBean?, isRefresh: Boolean, isHasMore: Boolean) {
        refreshLayout.isRefreshing = false
        data?.let { bean ->
            mMarketRzrqAdapter.rzrqBean = bean
            val rzrq = bean.rzrq
            val rows = rzrq?.data
            if (rzrq == null || rows == null || rows.size <= 0) {
                if (isRefresh) {
                    showEmptyState(EmptyNewView.EmptyViewType.TAG_NO_DATA, null)
                } else {
                    // An empty load-more page passes 0 to advancePage, whose result sets hasMore;
                    // the redraw updates the footer.
                    mMarketRzrqAdapter.setHasMore(rlvCustom.advancePage(0))
                    mMarketRzrqAdapter.notifyDataSetChanged()
                }
            } else {
                val streamDatas = StockUtils2.toStockItems(rows)
                if (isRefresh) {
                    // A refresh replaces beanList and rows. Load-more creates beanList if needed
                    // and appends to both, with orEmpty covering null secStatuses.
                    mMarketRzrqAdapter.beanList = rzrq.secStatuses
                    mMarketRzrqAdapter.refresh(streamDatas)
                } else {
                    if (mMarketRzrqAdapter.beanList == null) {
                        mMarketRzrqAdapter.beanList = ArrayList()
                    }
                    mMarketRzrqAdapter.beanList?.addAll(rzrq.secStatuses.orEmpty())
                    mMarketRzrqAdapter.appendToList(streamDatas)
                }
                // hasMore comes from advancePage with the received row count, for example 10 rows
                // against a page size of 10. The adapter is then redrawn in every non-empty case.
                mMarketRzrqAdapter.setHasMore(rlvCustom.advancePage(streamDatas.size))
                mMarketRzrqAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun showEmptyState(type: EmptyNewView.EmptyViewType?, msg: String?) {
        mMarketRzrqAdapter.notifyEmpty(type)
    }

    /**
     * currentDate accepts null, but the label is only rewritten for a non-null date, so a null
     * leaves the old text shown.
     */
    fun setDate(date: String?) {
        currentDate = date
        currentDate?.let {
            tvTopDate.setText(currentDate)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
