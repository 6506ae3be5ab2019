/*
 * Lists block-trade records for one trading day, paging through them with pull-to-refresh and
 * load-more. onCreate starts the trade-day request, sets up the title, date bar, adapter and
 * paging of 20 rows, and posts a MarketDzjyRunnable 500 ms later. showTradeDays takes the first
 * date and starts a refreshing loadData. showBlockTrade then replaces or extends the adapter's
 * rows. currentDate is the shared key: setDate writes it and its label, and loadData reads it for
 * every page. Both network calls run on an io scheduler and report through callbacks built around
 * mPresenter.
 */
package com.jd.jr.stock.market.ui.activity

import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.stock.fragment.base.mvp.BaseMvpActivity
import app.ui.titlebar.TitleBar2
import app.market.quotes.api.DetailApi
import app.market.widget.SingleWheelDialog
import app.market.api.StockDataApi
import app.market.rzrq.DzjyAdapter
import app.market.dragontiger.callback.DzjyDataErrorListener
import app.market.dragontiger.callback.DzjyDateClickListener
import app.market.dragontiger.callback.DzjyRetryListener
import app.market.dragontiger.callback.MarketDzjyRefreshListener
import app.market.dragontiger.callback.MarketDzjyRunnable
import app.market.trade.presenter.BlockTradeDayCallback
import app.market.trade.presenter.BlockTradePresenter
import app.market.trade.presenter.BlockTradeQueryCallback
import app.market.trade.view.BlockTradeView
import app.network.http.HttpRequest
import com.alibaba.android.arouter.facade.annotation.Route
import com.jd.jr.stock.frame.widget.EmptyNewView
import com.jd.jr.stock.market.R
import com.jd.jr.stock.market.bean.MarketBlockTradeBean
import app.prefs.StockUtils2
import io.reactivex.schedulers.Schedulers

/**
 * Each property repeats findViewById and asserts non-null, so it is only usable once the content
 * view holding these ids is set.
 */
private val MarketDzjyActivity.rlvCustom get() = findViewById<com.jd.jr.stock.frame.widget.CustomRecyclerView>(R.id.rlvCustom)!!
private val MarketDzjyActivity.refreshLayout get() = findViewById<com.jd.jr.stock.frame.widget.refresh.MySwipeRefreshLayout>(R.id.refreshLayout)!!
private val MarketDzjyActivity.llTopDate get() = findViewById<android.view.View>(R.id.llTopDate)!!
private val MarketDzjyActivity.tvTopDate get() = findViewById<android.widget.TextView>(R.id.tvTopDate)!!

@Route(path = "/jdRouterGroupMarket/godzjy_market")
class MarketDzjyActivity : BaseMvpActivity<BlockTradePresenter>(), BlockTradeView {
    /**
     * Holds two lists that showBlockTrade keeps in step: beans from secStatuses and the converted
     * stream rows.
     */
    private lateinit var mMarketDzjyAdapter: DzjyAdapter
    @JvmField var dateDialog: SingleWheelDialog? = null
    /**
     * Stays null until showTradeDays receives at least two dates. refreshOrLoad uses null to
     * decide that dates must be fetched first.
     */
    @JvmField var dateList: List<String>? = null

    /**
     * 当前日期
     */
    @JvmField var currentDate: String? = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The trade-day response arrives asynchronously through BlockTradeDayCallback, so the
        // request can start before the rest of the page is built.
        fetchDateList()
        setTitleHideLine(false)
        addTitleMiddle(TitleBar2(this, "大宗交易", resources.getDimension(R.dimen.font_size_level_17)))
        // A fresh instance has a null dateList, so this block is skipped. It only applies a date
        // when the list was filled before onCreate ran.
        dateList?.get(DEFAULT_INDEX)?.let {
            currentDate = it
            setDate(it)
        }
        llTopDate.setOnClickListener(DzjyDateClickListener(this))
        mMarketDzjyAdapter = DzjyAdapter(this)
        mMarketDzjyAdapter.setOnLoadMoreListener(DzjyRetryListener(this))
        mMarketDzjyAdapter.setOnEmptyReloadListener(DzjyDataErrorListener(this))
        rlvCustom.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        rlvCustom.setHasFixedSize(true)
        rlvCustom.adapter = mMarketDzjyAdapter
        // Paging starts at page 1 with 20 rows per request. loadData(true) resets the page to 1,
        // and advancePage moves it on after each result.
        rlvCustom.pageNum = 1
        rlvCustom.pageSize = 20
        refreshLayout.setOnRefreshListener(MarketDzjyRefreshListener(this))
        // The Handler is created in onCreate, so it uses the main looper; the runnable runs 500 ms
        // later on that thread.
        Handler().postDelayed(MarketDzjyRunnable(this), 500L)
    }

    override fun createPresenter(): BlockTradePresenter {
        return BlockTradePresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.shhxj_market_activity_market_dzjy
    }

    override fun showTradeDays(dataList: MutableList<String>?) {
        refreshLayout.isRefreshing = false
        // Fewer than two dates count as no data. For a one-date list the date bar is hidden, the
        // no-data state is shown, and dateList stays unset, so refreshOrLoad fetches dates again.
        if (dataList == null || dataList.size <= 1) {
            llTopDate.visibility = View.GONE
            showEmptyState(EmptyNewView.EmptyViewType.TAG_NO_DATA, getString(com.jd.jr.stock.frame.R.string.common_no_data))
            return
        }
        this.dateList = dataList
        llTopDate.visibility = View.VISIBLE
        // For a list such as [d1, d2], setDate(d1) updates currentDate and the label, then
        // loadData(true) requests page 1 for d1.
        val index = DEFAULT_INDEX
        setDate(dataList[index])
        loadData(true)
    }

    fun loadData(isRefresh: Boolean) {
        // Load-more keeps the page number that advancePage left; only a refresh goes back to 1.
        if (isRefresh) {
            rlvCustom.pageNum = 1
        }
        val date = currentDate
        // Without a date there is nothing to query, so no request is made.
        if (date == null) {
            return
        }
        val request = HttpRequest<DetailApi>()
        request.create(this, DetailApi::class.java, 1)
        request.setShowDialog(false)
        // isRefresh travels with the callback so the response is later handled as either a
        // replacement or an append.
        request.observe(BlockTradeQueryCallback(mPresenter, isRefresh),
                request.service.getBlockTrade(date, rlvCustom.pageNum, rlvCustom.pageSize).subscribeOn(Schedulers.io()))
    }

    override fun showBlockTrade(data: MarketBlockTradeBean?, isRefresh: Boolean, isHasMore: Boolean) {
        refreshLayout.isRefreshing = false
        val blockTrade = data?.blockTrade
        val rows = blockTrade?.data
        // A missing block or an empty row list counts as empty. On refresh the adapter shows
        // no-data. On load-more, advancePage(0) decides hasMore and the list is redrawn so its
        // footer updates.
        if (blockTrade == null || rows == null || rows.size <= 0) {
            if (isRefresh) {
                showEmptyState(EmptyNewView.EmptyViewType.TAG_NO_DATA, null)
            } else {
                val size = 0
                mMarketDzjyAdapter.setHasMore(rlvCustom.advancePage(size))
                mMarketDzjyAdapter.notifyDataSetChanged()
            }
            return
        }
        val streamDatas = StockUtils2.toStockItems(rows)
        if (isRefresh) {
            // A refresh replaces both beans and rows. Load-more appends both, so the two lists
            // grow in the same order.
            mMarketDzjyAdapter.beans = blockTrade.secStatuses
            mMarketDzjyAdapter.refresh(streamDatas)
        } else {
            // beans can be null, for example after a refresh that received null secStatuses. The
            // list is created here, and orEmpty covers a null secStatuses on append.
            if (mMarketDzjyAdapter.beans == null) {
                mMarketDzjyAdapter.beans = ArrayList()
            }
            mMarketDzjyAdapter.beans.addAll(blockTrade.secStatuses.orEmpty())
            mMarketDzjyAdapter.appendToList(streamDatas)
        }
        // advancePage gets the number of rows just received, and its result decides whether
        // load-more stays enabled.
        mMarketDzjyAdapter.setHasMore(rlvCustom.advancePage(streamDatas.size))
    }

    /**
     * Only the type reaches the adapter's empty view; msg is not shown.
     */
    override fun showEmptyState(type: EmptyNewView.EmptyViewType?, msg: String?) {
        mMarketDzjyAdapter.notifyEmpty(type)
    }

    /**
     * Asks StockDataApi for trade days around today's date. The response goes to
     * BlockTradeDayCallback with mPresenter.
     */
    fun fetchDateList() {
        val request = HttpRequest<StockDataApi>()
        request.create(this, StockDataApi::class.java, 1)
        request.observe(BlockTradeDayCallback(mPresenter),
                request.service.getDragonTigerTradeDay("SH", "2", StockUtils2.getTodayDate(), -90).subscribeOn(Schedulers.io()))
    }

    /**
     * currentDate takes any value, including null. The label only changes for non-null dates, so
     * after a null it keeps the old text while loadData stops requesting.
     */
    fun setDate(date: String?) {
        currentDate = date
        if (date != null) {
            val string = tvTopDate
            string.text = currentDate
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * 无日期列表时先取日期，否则刷新数据
         */
        @JvmStatic
        fun refreshOrLoad(context: MarketDzjyActivity) {
            // A null dateList means no usable date list has arrived yet, so dates are fetched
            // before any data; otherwise the current date is reloaded from page 1.
            if (context.dateList == null) {
                context.fetchDateList()
            } else {
                context.loadData(true)
            }
        }
    }
}
