/*
 * Shows a stock's company management list. onCreate sets up pull-to-refresh and a TabListAdapter,
 * and loadData sends a CN or HK manager request chosen from the market type of stockCode. A
 * response with a gsgg section is handed to the companion's bindManagerData, which builds the
 * items and replaces the adapter contents. A missing gsgg gives the no-data empty state, and a
 * failure gives the exception state. The adapter is lateinit, so everything that touches it,
 * bindManagerData included, needs onCreate to have run first.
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
import com.jd.jr.stock.market.detail.brief.bean.CompanyManagerBean
import io.reactivex.schedulers.Schedulers
import jhttp.callback.HttpCallback
import app.prefs.StockUtils2

@Route(path = "/jdRouterGroupMarket/company_manage")
class CompanyManagerActivity : BaseStockActivity() {
	var recyclerView: RecyclerView? = null
    var swipeRefreshLayout: MySwipeRefreshLayout? = null
    /**
     * Assigned in onCreate before the first load; reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: TabListAdapter
    var stockCode = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.shhxj_market_activity_company_manager)
        addTitleMiddle(TitleBar2(this,resources.getString(R.string.shhxj_market_stock_detail_brief_company_manager)))
        swipeRefreshLayout = findViewById(R.id.refreshLayout)
        recyclerView = findViewById(R.id.recycler_info)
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
    }


    fun loadData(showProgress: Boolean) {
        // Clears the pull-to-refresh spinner when the load starts, not when the response comes
        // back.
        swipeRefreshLayout?.isRefreshing = false
        // Only the CN and HK market types send a request; any other market type leaves the list as
        // it is.
        if (Market.CN.value == StockUtils2.parseMarketType(stockCode)) {
            val httpRequest = HttpRequest<StockDataApi>()
            httpRequest.createWithType(this, StockDataApi::class.java, 1)
            val callback = httpRequest.callback
            if (null != callback) {
                // showProgress only sets the callback's cacheEnabled, and a null callback skips
                // this.
                callback.cacheEnabled = showProgress
            }
            httpRequest.observe(object : HttpCallback<QuotationsBaseBean> {
                override fun onSuccess(bean: QuotationsBaseBean) {
                    // A present gsgg goes straight to bindManagerData even when its dataList is
                    // null; only a null gsgg triggers the no-data state.
                    bean.gsgg?.let {
                        bindManagerData(this@CompanyManagerActivity,it)
                    }?:run{
                        adapter.notifyEmpty(EmptyNewView.EmptyViewType.TAG_NO_DATA)
                    }
                }

                // Every failure, regardless of errCode, shows the exception empty view, which can
                // reload through loadData(true).
                override fun onFailure(errCode: String, errMsg: String?) {
                    adapter.notifyEmpty(EmptyNewView.EmptyViewType.TAG_EXCEPTION)
                }

                override fun onComplete() {


                }
            }, (httpRequest.service as StockDataApi).getCompanyManager(stockCode)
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


                // Handled the same way as the CN branch against getHkCompanyManager, so both
                // onSuccess bodies must stay in step.
                override fun onSuccess(bean: QuotationsBaseBean) {
                    bean.gsgg?.let {
                        bindManagerData(this@CompanyManagerActivity,it)
                    }?:run{
                        adapter.notifyEmpty(EmptyNewView.EmptyViewType.TAG_NO_DATA)
                    }
                }

                override fun onFailure(errCode: String, errMsg: String?) {
                    adapter.notifyEmpty(EmptyNewView.EmptyViewType.TAG_EXCEPTION)
                }

                override fun onComplete() {


                }
            }, (httpRequest.service as StockDataApi).getHkCompanyManager(stockCode)
                .subscribeOn(
                    Schedulers.io()
                )
            )
        }
    }
    companion object{
    	const val defaultIndex=0
      /**
       * Builds the list in a fixed order: a header, one separated triple-label row from labelList,
       * then one single-label row per dataList entry. labelList is passed through unchecked, even
       * when null, and a null dataList leaves only the first two items. Example: four managers
       * give six items.
       */
      fun bindManagerData(activity:CompanyManagerActivity,companyManagerBean: CompanyManagerBean){
          val items= ArrayList<DetailItem>()
          items.add(DetailItem(4, DetailItem.CellHeaderItem(Cell(activity.resources.getString(R.string.shhxj_market_stock_detail_brief_company_manager_introduce),null))))
          items.add(DetailItem(15,DetailItem.SeparatedLabelTripleAltItem(companyManagerBean.labelList)))
          companyManagerBean.dataList?.forEach {
              items.add(DetailItem(14, DetailItem.LabelSingleItem(it)))
          }
          // refresh replaces the whole list. activity.adapter is lateinit, so the activity must
          // already have passed onCreate.
          activity.adapter.refresh(items)
      }
    }
}
