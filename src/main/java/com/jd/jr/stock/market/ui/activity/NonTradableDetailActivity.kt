/*
 * Loads and lists the restricted-share unlock records of one stock. onCreate reads the stock code
 * and optional stock name from the page parameters, builds the title from them, and sets up a
 * vertical list backed by a TabListAdapter. It then calls loadData, which requests
 * getRestrictedShareInfo for that code on the IO scheduler. On success each entry of xsjj.dataList
 * becomes a list row, while a missing xsjj or a failed request switches the adapter to an empty
 * view. The empty-view reload listener is handed this activity.
 */
package com.jd.jr.stock.market.ui.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.network.http.HttpRequest
import io.reactivex.schedulers.Schedulers
import jhttp.callback.HttpCallback
import app.prefs.StockUtils2
import app.util2.ConvertUtils
import app.activity.base.BaseStockActivity
import app.ui.divider.DividerDecoration
import app.ui.titlebar.TitleBar2
import app.market.api.StockDataApi
import app.market.fund.chart.DetailItem
import app.market.fund.chart.TabListAdapter
import app.market.dragontiger.callback.NonTradableDetailRefreshListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.jd.jr.stock.frame.widget.EmptyNewView
import com.jd.jr.stock.frame.widget.recycler.CustomLinearLayoutManager
import com.jd.jr.stock.market.R
import com.jd.jr.stock.market.bean.QuotationsBaseBean

/**
 * Runs findViewById on every access, so it works only after setContentView; the !! throws if the
 * layout has no recy_non_trade.
 */
private val NonTradableDetailActivity.recy_non_trade get() = findViewById<com.jd.jr.stock.frame.widget.CustomRecyclerView>(R.id.recy_non_trade)!!

/**
 * 限售解禁详情页面
 */
@Route(path = "/jdRouterGroupMarket/restricted_sale")
class NonTradableDetailActivity  : BaseStockActivity()  {

    private var stockCode = ""
    private var adapter : TabListAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.shhxj_activity_non_tradable_detail)
        // Set before parseSkipParam because that method appends the stock name to it, and the
        // title bar is built afterwards from the combined text, e.g. "限售解禁-Name".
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

        adapter = TabListAdapter(this)
        recy_non_trade.adapter = adapter
        // Paging values are stored on the list view, but the request below sends only stockCode,
        // so nothing here moves past page 1.
        recy_non_trade.pageSize = 20
        recy_non_trade.pageNum = 1

        // The reload listener receives this activity so it can act on it when the empty view is
        // tapped.
        adapter?.setOnEmptyReloadListener(NonTradableDetailRefreshListener(this))

        loadData()
    }

    override fun parseSkipParam() {
        super.parseSkipParam()
        //获取股票代码
        val skipParam = pageParams
        // Without parameters the activity is finished and stockCode stays empty; onCreate still
        // carries on after this call returns.
        if (skipParam != null) {
            stockCode = ConvertUtils.getString(skipParam, "uCode")
            val stockName = ConvertUtils.getString(skipParam, "uName")
            if (!StockUtils2.isEmptyString(stockName)) {
                pageTitle = "$pageTitle-$stockName"
            }
        } else {
            finish()
        }
    }

    fun loadData() {
        val request = HttpRequest<StockDataApi>()
        // Binds the request to StockDataApi so request.service can be used below, and the request
        // is set to show its dialog.
        request.createWithType(this, StockDataApi::class.java, 1)
        request.setShowDialog(true)

        val callback = object : HttpCallback<Any> {
            override fun onSuccess(`object`: Any?) {
                // Unchecked cast: a null result or a result of another type throws here instead of
                // reaching the empty view.
                val quotationsBaseBean = `object` as QuotationsBaseBean
                val xsjj = quotationsBaseBean.xsjj //限售解禁
                if (xsjj != null) {
                    val dataList = xsjj.dataList
                    var firstDataRow = DEFAULT_ZERO
                    val itemList = java.util.ArrayList<DetailItem>()

                    // When xsjj exists but dataList is null, refresh still runs with an empty
                    // list, so the adapter gets no rows rather than notifyEmpty.
                    if (dataList != null) {
                        try {
                            for (label in dataList) {
                                // Each label string is wrapped as a LabelNoteItem inside a
                                // DetailItem whose first argument is 12.
                                itemList.add(DetailItem(12, DetailItem.LabelNoteItem(label)))
                            }
                        } catch (e: java.lang.Exception) {
                            // Any failure while building rows is rethrown as a new Exception with
                            // a fixed message, without the original exception as its cause.
                            throw Exception("MultiTypeAdapter->convertToSelfList() has a problem!!")
                        }
                    }
                    adapter?.refresh(itemList)
                } else {
                    adapter?.notifyEmpty(EmptyNewView.EmptyViewType.TAG_NO_DATA)
                }
            }

            override fun onFailure(code: String, msg: String) {
                adapter?.notifyEmpty(EmptyNewView.EmptyViewType.TAG_EXCEPTION)
            }

            override fun onComplete() {
            }
        }
        // The service call is subscribed on the IO scheduler, and observe routes its outcome to
        // the callback above.
        request.observe(callback, request.service.getRestrictedShareInfo(stockCode)
            .subscribeOn(Schedulers.io()))
    }


    companion object {
        const val DEFAULT_ZERO = 0
    }

}
