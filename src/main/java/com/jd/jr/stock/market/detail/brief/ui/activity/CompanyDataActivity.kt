/*
 * Shows a stock's company data as a list. onCreate sets up a pull-to-refresh layout and a
 * TabListAdapter, then loadData picks a CN or HK endpoint from the market type parsed out of
 * stockCode. When a response carries a gszl section, it becomes a header item followed by one
 * label item per data entry, and these replace the adapter contents. A missing section puts the
 * adapter into its no-data empty state, and a failed request puts it into its exception state. The
 * first load and the empty-view reload pass true, a pull refresh passes false, and that flag
 * reaches only the request callback's cacheEnabled.
 */
package com.jd.jr.stock.market.detail.brief.ui.activity

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import app.activity.base.BaseStockActivity
import app.market.api.StockDataApi
import app.market.fund.chart.DetailItem
import app.market.fund.chart.TabListAdapter
import app.network.http.HttpRequest
import app.chart.config.ChartPeriods.Market
import app.ui.titlebar.TitleBar2
import app.util2.ConvertUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.jd.jr.stock.frame.widget.EmptyNewView
import com.jd.jr.stock.frame.widget.recycler.CustomLinearLayoutManager
import com.jd.jr.stock.frame.widget.refresh.MySwipeRefreshLayout
import com.jd.jr.stock.market.R
import com.jd.jr.stock.market.bean.Cell
import com.jd.jr.stock.market.bean.QuotationsBaseBean
import io.reactivex.schedulers.Schedulers
import jhttp.callback.HttpCallback
import app.prefs.StockUtils2

@Route(path = "/jdRouterGroupMarket/company_detail_list")
class CompanyDataActivity : BaseStockActivity() {
   var recyclerView: RecyclerView? = null
    var swipeRefreshLayout: MySwipeRefreshLayout? = null
    var adapter: TabListAdapter? = null
    /**
     * Stays empty until parseSkipParam copies the "uCode" page parameter into it; loadData parses
     * its market type and sends it as the request argument.
     */
    var stockCode = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.shhxj_market_activity_company_data)
        addTitleMiddle(TitleBar2(this,resources.getString(R.string.shhxj_market_stock_detail_brief_company_data)))
        recyclerView = findViewById(R.id.recycler_info)
        swipeRefreshLayout = findViewById(R.id.refreshLayout)
        recyclerView?.layoutManager = CustomLinearLayoutManager(this)
        adapter = TabListAdapter(this)
        // Tapping reload on the empty view repeats the first load with showProgress true, while
        // the pull gesture below passes false.
        adapter?.setOnEmptyReloadListener { loadData(true) }
        recyclerView?.adapter = adapter
        swipeRefreshLayout?.setOnRefreshListener { loadData(false) }
        // The first load reads whatever stockCode holds at this moment, so parseSkipParam must
        // already have filled it.
        loadData(true)
    }

    override fun parseSkipParam() {
        super.parseSkipParam()
        stockCode = ConvertUtils.getString(pageParams, "uCode")
    }


    fun loadData(showProgress: Boolean) {
        // The refresh spinner is cleared as soon as a load starts rather than when the response
        // arrives, so a pull refresh does not wait on the network to stop it.
        swipeRefreshLayout?.isRefreshing = false
        // Only the CN and HK market types send a request; for any other result the method returns
        // without touching the adapter, and the list keeps its previous state.
        if (Market.CN.value == StockUtils2.parseMarketType(stockCode)) {
            val httpRequest = HttpRequest<StockDataApi>()
            httpRequest.createWithType(this, StockDataApi::class.java, 1)
            val callback = httpRequest.callback
            if (null != callback) {
                // This is the only use of showProgress: true for the first load and reload, false
                // for pull refresh. A null callback skips it.
                callback.cacheEnabled = showProgress
            }
            httpRequest.observe(object : HttpCallback<QuotationsBaseBean> {
                override fun onSuccess(bean: QuotationsBaseBean) {
                    // A present gszl with a null or empty dataList still refreshes the list with
                    // just the header item; only a null gszl gives the no-data state. Example: a
                    // dataList of three entries yields four items, header first.
                    bean.gszl?.let { companyInfo ->
                        val items=ArrayList<DetailItem>()
                        items.add(DetailItem(4, DetailItem.CellHeaderItem(Cell(resources.getString(R.string.shhxj_market_stock_detail_brief_detials_data),null))))
                        companyInfo.dataList?.forEach {
                            items.add(DetailItem(8, DetailItem.LabelItem(it)))
                        }
                       adapter?.refresh(items)
                    }?:run {
                        adapter?.notifyEmpty(EmptyNewView.EmptyViewType.TAG_NO_DATA)
                    }
                }

                // Any failure, whatever the errCode, shows the exception empty view, whose reload
                // listener calls loadData(true).
                override fun onFailure(errCode: String, errMsg: String?) {
                    adapter?.notifyEmpty(EmptyNewView.EmptyViewType.TAG_EXCEPTION)
                }

                override fun onComplete() {
                }

            }, (httpRequest.service as StockDataApi).getCompanyInfo(stockCode)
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
                // Builds the list the same way as the CN branch, and only the endpoint
                // getHkCompanyInfo differs, so a change to list building has to be made in both
                // onSuccess bodies.
                override fun onSuccess(bean: QuotationsBaseBean) {
                    bean.gszl?.let { companyInfo ->
                       val items=ArrayList<DetailItem>()
                        items.add(DetailItem(4, DetailItem.CellHeaderItem(Cell(resources.getString(R.string.shhxj_market_stock_detail_brief_detials_data),null))))
                        companyInfo.dataList?.forEach {
                            items.add(DetailItem(8, DetailItem.LabelItem(it)))
                        }
                        adapter?.refresh(items)
                    }?:run {
                        adapter?.notifyEmpty(EmptyNewView.EmptyViewType.TAG_NO_DATA)
                    }
                }

                override fun onFailure(errCode: String, errMsg: String?) {
                    adapter?.notifyEmpty(EmptyNewView.EmptyViewType.TAG_EXCEPTION)
                }

                override fun onComplete() {


                }
            }, (httpRequest.service as StockDataApi).getHkCompanyInfo(stockCode)
                .subscribeOn(
                    Schedulers.io()
                )
            )
        }
    }

	companion object {

	    const val defaultIndex=0
	}
}
