/*
 * Shows a stock's shareholder structure for CN or its major shareholders for HK as a list grouped
 * by card items. onCreate parses the page parameters itself so it can choose the title by market,
 * then sets up the list and loads data. loadData requests the matching endpoint and feeds the
 * result to the companion's bindShareholders. The CN gbgd section is passed through directly,
 * while the HK zygd section is wrapped into an EquityShareholdersBean with no info part and a
 * single top group, so one builder serves both markets. Missing sections and failures put the
 * adapter into its no-data or exception empty state.
 */
package com.jd.jr.stock.market.detail.brief.ui.activity

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import app.activity.base.BaseStockActivity
import app.market.api.StockDataApi
import app.market.fund.chart.DetailItem
import app.market.fund.chart.TabListAdapter
import app.net.StringHelper
import app.network.http.HttpRequest
import app.chart.config.ChartPeriods.Market
import app.ui.titlebar.TitleBar2
import app.util2.ConvertUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.jd.jr.stock.frame.widget.EmptyNewView
import com.jd.jr.stock.frame.widget.recycler.CustomLinearLayoutManager
import com.jd.jr.stock.frame.widget.refresh.MySwipeRefreshLayout
import com.jd.jr.stock.market.R
import com.jd.jr.stock.market.bean.QuotationsBaseBean
import com.jd.jr.stock.market.detail.brief.bean.EquityShareholdersBean
import io.reactivex.schedulers.Schedulers
import jhttp.callback.HttpCallback
import app.prefs.StockUtils2

@Route(path = "/jdRouterGroupMarket/stock_shareholders")
class EquityShareholdersActivity : BaseStockActivity() {
    var recyclerView: RecyclerView? = null
    var swipeRefreshLayout: MySwipeRefreshLayout? = null
    lateinit var adapter: TabListAdapter
    var stockCode = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.shhxj_market_activity_equity_shareholders)
        // Called here so that stockCode is known before the title is chosen; a market other than
        // CN or HK gets no title and, in loadData, no request.
        parseSkipParam()
        if(Market.CN.value==StockUtils2.parseMarketType(stockCode)){
            addTitleMiddle(TitleBar2(this,resources.getString(R.string.shhxj_market_stock_detail_brief_equity_share_holders)))
        }else if(Market.HK.value==StockUtils2.parseMarketType(stockCode)) {
            addTitleMiddle(TitleBar2(this,resources.getString(R.string.shhxj_market_stock_detail_brief_main_share_holders)))
        }
        swipeRefreshLayout = findViewById<MySwipeRefreshLayout>(R.id.refreshLayout)
        recyclerView = findViewById<RecyclerView?>(R.id.recycler_info)
        recyclerView?.isNestedScrollingEnabled=false
        recyclerView?.layoutManager = CustomLinearLayoutManager(this)
        adapter = TabListAdapter(this)
        // The empty view's reload repeats the first load with showProgress true; the pull gesture
        // below passes false.
        adapter.setOnEmptyReloadListener { loadData(true) }
        recyclerView?.adapter = adapter
        swipeRefreshLayout?.setOnRefreshListener { loadData(false) }
        loadData(true)
    }

    override fun parseSkipParam() {
        super.parseSkipParam()
        stockCode = ConvertUtils.getString(pageParams, "uCode")
        ConvertUtils.getInt(pageParams, "type")
    }


    fun loadData(showProgress: Boolean) {
        // Clears the pull-to-refresh spinner as soon as the load starts, not when the response
        // arrives.
        swipeRefreshLayout?.isRefreshing = false
        if (Market.CN.value == StockUtils2.parseMarketType(stockCode)) {
            val httpRequest = HttpRequest<StockDataApi>()
            httpRequest.createWithType(this, StockDataApi::class.java, 1)
            val callback = httpRequest.callback
            if (null != callback) {
                // showProgress only sets the callback's cacheEnabled, which is skipped when the
                // callback is null.
                callback.cacheEnabled = showProgress
            }
            httpRequest.observe(object : HttpCallback<QuotationsBaseBean> {

                override fun onSuccess(bean: QuotationsBaseBean) {
                    // gbgd already has the info and top parts that bindShareholders reads, so it
                    // is passed unchanged.
                    bean.gbgd?.let {
                        bindShareholders(this@EquityShareholdersActivity,it)
                    }?:run{
                        adapter.notifyEmpty(EmptyNewView.EmptyViewType.TAG_NO_DATA)
                    }
                }

                override fun onFailure(errCode: String, errMsg: String?) {
                    adapter.notifyEmpty(EmptyNewView.EmptyViewType.TAG_EXCEPTION)
                }

                override fun onComplete() {


                }
            }, (httpRequest.service as StockDataApi).getShareholderInfo(stockCode)
                .subscribeOn(
                    Schedulers.io()
                )
            )
        } else if (Market.HK.value == StockUtils2.parseMarketType(stockCode)) {
            val httpRequest = HttpRequest<StockDataApi>()
            httpRequest.createWithType(this, StockDataApi::class.java, 1)
            val callback = httpRequest.callback
            if (null != callback) {
                callback.cacheEnabled = showProgress
            }
            httpRequest.observe(object : HttpCallback<QuotationsBaseBean> {


                override fun onSuccess(bean: QuotationsBaseBean) {
                    bean.zygd?.let {
                        // Wrapping sets info to null and gives top exactly one element, so the
                        // builder skips the info section and emits a single group.
                        var shareholdersBean=EquityShareholdersBean(null, arrayListOf(it))
                        bindShareholders(this@EquityShareholdersActivity,shareholdersBean)

                    }?:run{
                        adapter.notifyEmpty(EmptyNewView.EmptyViewType.TAG_NO_DATA)
                    }
                }

                // Every failure, whatever the errCode, shows the exception empty view, which
                // reloads through loadData(true).
                override fun onFailure(errCode: String, errMsg: String?) {
                    adapter.notifyEmpty(EmptyNewView.EmptyViewType.TAG_EXCEPTION)
                }

                override fun onComplete() {


                }
            }, (httpRequest.service as StockDataApi).getHkMajorShareholderInfo(stockCode)
                .subscribeOn(
                    Schedulers.io()
                )
            )
        }
    }
    companion object{

        const val defaultIndex=0
        /**
         * Builds items in two sections and then replaces the adapter contents. The info section,
         * when present, adds its title header and one data row per entry, and
         * StringHelper.addCardItem(3, items) closes it. Each top group adds a header only when its
         * title is non-null and StockUtils2.isEmptyString reports its value as not empty, followed
         * by a triple-label row, one note row per entry, and another addCardItem call. Example:
         * info with two rows plus one top group with an empty title and three rows gives header,
         * two data rows, card call, triple row, three notes, card call.
         */
        fun bindShareholders(activity:EquityShareholdersActivity, shareholdersBean: EquityShareholdersBean){
            val items= ArrayList<DetailItem>()
            shareholdersBean.info?.let {
                items.add(DetailItem(4, DetailItem.CellHeaderItem(it.title)))
                it.dataList?.forEach {
                    items.add(DetailItem(11, DetailItem.LabelDataItem(it)))

                }
                StringHelper.addCardItem(3,items)

            }
            // A null top list adds nothing; if info is also null, refresh is still called with no
            // items and notifyEmpty is not called here.
            shareholdersBean.top?.forEach {
                val title = it.title
                if(null!=title&&false==app.prefs.StockUtils2.isEmptyString(title.value)){
                    items.add(DetailItem(4, DetailItem.CellHeaderItem(it.title)))
                }
                items.add(DetailItem(13, DetailItem.SeparatedLabelTriple(it.labelList)))
                it.dataList?.forEach {
                    items.add(DetailItem(12, DetailItem.LabelNoteItem(it)))
                }
                StringHelper.addCardItem(3,items)
            }
            // Needs the activity's lateinit adapter, which onCreate assigns before its first
            // loadData.
            activity.adapter.refresh(items)

        }
    }
}
