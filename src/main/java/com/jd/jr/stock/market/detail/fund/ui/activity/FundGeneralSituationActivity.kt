/*
 * Shows a fund overview screen: uCode and name come from page parameters, form the title, and a
 * RecyclerView is filled through TabListAdapter. loadData requests getFundOverview(uCode) on the
 * IO scheduler and flattens each jjgk group of the response into DetailItem rows. The adapter's
 * empty-view reload, pull-to-refresh and onCreate all go through loadData, and each successful
 * load hands the adapter a freshly built list.
 */
package com.jd.jr.stock.market.detail.fund.ui.activity

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import app.util.JsonUtils
import app.prefs.StockUtils2
import app.activity.base.BaseStockActivity
import app.ui.titlebar.TitleBar2
import app.market.api.StockDataApi
import app.market.fund.chart.DetailItem
import app.market.fund.chart.TabListAdapter
import app.network.http.HttpRequest
import io.reactivex.schedulers.Schedulers
import jhttp.callback.HttpCallback
import com.alibaba.android.arouter.facade.annotation.Route
import com.jd.jr.stock.frame.widget.EmptyNewView
import com.jd.jr.stock.frame.widget.recycler.CustomLinearLayoutManager
import com.jd.jr.stock.frame.widget.refresh.MySwipeRefreshLayout
import com.jd.jr.stock.market.R
import com.jd.jr.stock.market.bean.QuotationsBaseBean

/**
 * 基金-概况
 */
@Route(path = "/jdRouterGroupMarket/fund_overview")
class FundGeneralSituationActivity : BaseStockActivity() {
    private var recyclerView: RecyclerView? = null
    private var refreshLayout: MySwipeRefreshLayout? = null
    private var adapter: TabListAdapter? = null
    /**
     * Stays empty if pageParams lacks the key; the request sends it unchanged, and only the title
     * strips its hyphens.
     */
    private var uCode: String = ""
    private var name: String = ""
    override fun parseSkipParam() {
        super.parseSkipParam()
        uCode = app.util2.ConvertUtils.getString(pageParams, "uCode")
        name = app.util2.ConvertUtils.getString(pageParams, "name")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.shhxj_market_activity_company_data)
        // Name and code appear only when both are non-empty; for name A and uCode 000-1 the title
        // is A(0001) followed by the overview string.
        if (!StockUtils2.isEmptyString(name)
            && !StockUtils2.isEmptyString(uCode)
        ) {
            addTitleMiddle(
                TitleBar2(
                    this, name + ("(" + uCode.replace("-", "") + ")")
                            + resources.getString(R.string.shhxj_market_stock_detail_fund_general_situation)
                )
            )
        } else {
            addTitleMiddle(
                TitleBar2(
                    this,
                    resources.getString(R.string.shhxj_market_stock_detail_fund_general_situation)
                )
            )
        }
        recyclerView = findViewById(R.id.recycler_info)
        refreshLayout = findViewById(R.id.refreshLayout)

        // 设置LayoutManager
        val layoutManager = CustomLinearLayoutManager(this)
        recyclerView?.apply {
            this.layoutManager = layoutManager
        }
        // 初始化适配器
        adapter = TabListAdapter(this).apply {
            // Reload from the empty view passes true, which only turns the callback cache on;
            // pull-to-refresh passes false.
            setOnEmptyReloadListener { loadData(true) }
        }
        recyclerView?.adapter = adapter
        // 设置下拉刷新监听器
        refreshLayout?.setOnRefreshListener { loadData(false) }
        loadData(true)
    }

    fun loadData(showProgress: Boolean) {
        // Stops the pull-to-refresh spinner as the request starts, not when the response arrives.
        refreshLayout?.isRefreshing = false
        val params = HttpRequest<StockDataApi>()
        params.createWithType(
            this,
            StockDataApi::class.java,
            1
        )
        // The flag is set only if the request already has a callback; this is the sole effect of
        // showProgress.
        params.callback?.cacheEnabled = showProgress
        params.observe(object : HttpCallback<QuotationsBaseBean> {
            override fun onSuccess(data: QuotationsBaseBean) {
                // A null jjgk shows the no-data view, while an empty list refreshes the adapter
                // with zero rows.
                data.jjgk?.let {
                    val modules = ArrayList<DetailItem>()
                    // Each group yields an optional header (type 4), one type-8 row per label and
                    // a closing type-3 item; groups of title plus three labels and no title plus
                    // one label give 5 + 2 = 7 rows.
                    for (item in it) {
                        item.title?.run {
                            modules.add(
                                DetailItem(
                                    4,
                                    DetailItem.CellHeaderItem(this)
                                )
                            )
                        }
                        item.dataList?.let {
                            for (child in it) {
                                modules.add(
                                    DetailItem(
                                        8,
                                        DetailItem.LabelItem(child)
                                    )
                                )
                            }
                        }
                        modules.add(DetailItem(3))
                    }
                    adapter?.refresh(modules)
                } ?: adapter?.notifyEmpty(EmptyNewView.EmptyViewType.TAG_NO_DATA)
            }

            override fun onFailure(code: String, msg: String?) {
                // Every failure, whatever its code or message, shows the exception empty view.
                adapter?.notifyEmpty(EmptyNewView.EmptyViewType.TAG_EXCEPTION)
            }

            override fun onComplete() {
            }

        }, (params.service as StockDataApi).getFundOverview(uCode)
            .subscribeOn(Schedulers.io())
        )
    }
}
