/*
 * Shows a company's main business composition as a typed list. onCreate reads the "uCode" jump
 * parameter, sets up the title and a RecyclerView backed by TabListAdapter, then calls
 * loadBusinessForm once. loadBusinessForm requests getMainBusinessInfo(uCode) on the IO scheduler;
 * on success it flattens each group in zygc.list into DetailItem rows and hands them to
 * adapter.refresh. A missing or empty list, and a failed request, put the adapter into an empty
 * state instead: no-data for the first two and exception for a failure, with a reload listener
 * that receives this activity.
 */
package com.jd.jr.stock.market.ui.activity

import android.os.Bundle
import app.activity.base.BaseStockActivity
import app.market.api.StockDataApi
import app.market.dragontiger.callback.CompanyBusinessFormRefreshListener
import app.market.fund.chart.DetailItem
import app.market.fund.chart.TabListAdapter
import app.network.http.HttpRequest
import app.ui.titlebar.TitleBar2
import app.util2.ConvertUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.jd.jr.stock.frame.widget.EmptyNewView
import com.jd.jr.stock.frame.widget.recycler.CustomLinearLayoutManager
import com.jd.jr.stock.market.R
import com.jd.jr.stock.market.bean.QuotationsBaseBean
import io.reactivex.schedulers.Schedulers
import jhttp.callback.HttpCallback

/**
 * Calls findViewById on every access and throws through !! if the layout has no tiger_recy, so it
 * is usable only after setContentView has run.
 */
private val CompanyBusinessFormActivity.tiger_recy get() = findViewById<com.jd.jr.stock.frame.widget.CustomRecyclerView>(R.id.tiger_recy)!!

/**
 * 主营构成
 */
@Route(path = "/jdRouterGroupMarket/income_percent")
class CompanyBusinessFormActivity : BaseStockActivity() {

    // Read from the jump parameters in parseSkipParam and sent with every request, and stays empty
    // when pageParams is null.
    var uCode = ""
    var adapter: TabListAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.shhxj_activity_dragon_tiger_detail)
        pageTitle = "主营构成"
        // Must run before loadBusinessForm so that uCode is filled; if it calls finish(), onCreate
        // still goes on to build the views and send the request, because finish does not return
        // from onCreate.
        parseSkipParam()
        addTitleMiddle(TitleBar2(this, pageTitle, resources.getDimension(R.dimen.font_size_level_17)))
        setTitleHideLine(true)
        tiger_recy.layoutManager = CustomLinearLayoutManager(this)
        adapter = TabListAdapter(this)
        tiger_recy.adapter = adapter
        tiger_recy.pageNum = 1
        adapter?.setOnEmptyReloadListener(CompanyBusinessFormRefreshListener(this))
        loadBusinessForm()
    }

    override fun parseSkipParam() {
        super.parseSkipParam()
        if (pageParams == null) {
            finish()
            return
        }
        uCode = ConvertUtils.getString(pageParams!!, "uCode")
    }

    /**
     * 加载主营构成接口
     */
    fun loadBusinessForm() {
        val builder = HttpRequest<StockDataApi>()
        builder.createWithType(this, StockDataApi::class.java, 1)
        builder.setShowDialog(true)
        builder.observe(object : HttpCallback<Any> {
            override fun onSuccess(result: Any?) {
                // onSuccess is typed with Any, so this cast is the only type check and throws a
                // ClassCastException for any other result type.
                val info = result as QuotationsBaseBean
                if (info.zygc != null) {
                    val infos = info.zygc!!.list
                    if (infos != null && !infos.isEmpty()) {
                        val items = ArrayList<DetailItem>()
                        val itemLists = infos
                        try {
                            // Each kept group becomes: a type 4 header row if the header is
                            // non-null, a type 13 row only when rate.data has exactly 3 entries,
                            // one type 12 row per entry, then a type 3 separator unless it is the
                            // last index. For example, two groups of 2 entries each with headers
                            // and 3-value rates give 4,13,12,12,3,4,13,12,12, which is nine rows.
                            for (index in itemLists.indices) {
                                val rotation = itemLists[index]
                                if (rotation != null) {
                                    val header = rotation.component1()
                                    val rate = rotation.component2()
                                    val rotationInfo = rotation.component3()
                                    // A group whose entry list is null or empty is dropped
                                    // entirely, header and rate included; the separator test still
                                    // compares against infos.size, so a dropped last group leaves
                                    // a trailing separator after the group before it.
                                    if (rotationInfo != null && !rotationInfo.isEmpty()) {
                                        if (header != null) {
                                            items.add(DetailItem(4, DetailItem.CellHeaderItem(header)))
                                        }
                                        if (rate != null && rate.data != null && rate.data!!.size == 3) {
                                            items.add(DetailItem(13, DetailItem.SeparatedLabelTriple(rate)))
                                        }
                                        for (info4 in rotationInfo) {
                                            items.add(DetailItem(12, DetailItem.LabelNoteItem(info4)))
                                        }
                                        if (index != infos.size - 1) {
                                            items.add(DetailItem(3))
                                        }
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            // Any exception during conversion is replaced by a new Exception with
                            // a fixed message, without the original as its cause, and is rethrown
                            // out of onSuccess.
                            throw Exception("MultiTypeAdapter->convertToSelfList() has a problem!!")
                        }
                        // If every group was dropped, items is empty and refresh receives an empty
                        // list rather than notifyEmpty being called.
                        adapter?.refresh(items)
                    } else {
                        adapter?.notifyEmpty(EmptyNewView.EmptyViewType.TAG_NO_DATA)
                    }
                } else {
                    adapter?.notifyEmpty(EmptyNewView.EmptyViewType.TAG_NO_DATA)
                }
            }

            override fun onFailure(code: String, msg: String) {
                adapter?.notifyEmpty(EmptyNewView.EmptyViewType.TAG_EXCEPTION)
            }

            override fun onComplete() {

            }
        },
        builder.service.getMainBusinessInfo(uCode).subscribeOn(Schedulers.io()))
    }
}
