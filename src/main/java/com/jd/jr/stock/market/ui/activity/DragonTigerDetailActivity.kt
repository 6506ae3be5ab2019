/*
 * Shows dragon-tiger list details for one stock on one date. onCreate reads date, uCode and an
 * optional uName from the jump parameters, appending uName to the title. It then sets up the
 * recycler and adapter, wiring an empty-view reload listener and a period-select event handler
 * that both receive this activity, and calls loadDetail. loadDetail requests
 * getDragonTigerDetail(uCode, date); on success it stores the returned date and dates back into
 * the fields, then builds one head row followed by grouped rows. A null lhb and a failed request
 * show the no-data and exception empty states.
 */
package com.jd.jr.stock.market.ui.activity

import android.os.Bundle
import app.activity.base.BaseStockActivity
import app.market.api.StockDataApi
import app.market.dragontiger.callback.DragonTigerDetailRefreshListener
import app.market.dragontiger.callback.DragonTigerPeriodSelectListener
import app.market.fund.chart.DetailItem
import app.market.fund.chart.TabListAdapter
import app.network.http.HttpRequest
import app.prefs.StockUtils2
import app.ui.titlebar.TitleBar2
import app.util2.ConvertUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.jd.jr.stock.frame.widget.EmptyNewView
import com.jd.jr.stock.frame.widget.recycler.CustomLinearLayoutManager
import com.jd.jr.stock.market.R
import com.jd.jr.stock.market.bean.DragonTigerDetailBean
import io.reactivex.schedulers.Schedulers
import jhttp.callback.HttpCallback

private val DragonTigerDetailActivity.tiger_recy get() = findViewById<com.jd.jr.stock.frame.widget.CustomRecyclerView>(R.id.tiger_recy)!!

/**
 * 龙虎榜
 */
@Route(path = "/jdRouterGroupMarket/dragon_tiger_detail")
class DragonTigerDetailActivity : BaseStockActivity() {

    /**
     * Trading dates from the latest successful response, passed into the head row; null until the
     * first success.
     */
    var dates: List<String>? = null
    /**
     * Starts as the jump parameter; every successful response overwrites it, with "--" when the
     * server date is null, and the next loadDetail call sends whatever it then holds.
     */
    var date = ""
    var uCode = ""
    var adapter: TabListAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.shhxj_activity_dragon_tiger_detail)
        pageTitle = "龙虎榜"
        parseSkipParam()
        addTitleMiddle(TitleBar2(this, pageTitle, resources.getDimension(R.dimen.font_size_level_17)))
        setTitleHideLine(true)
        tiger_recy.layoutManager = CustomLinearLayoutManager(this)
        tiger_recy.pageNum = 1
        adapter = TabListAdapter(this)
        tiger_recy.adapter = adapter
        adapter?.setOnEmptyReloadListener(DragonTigerDetailRefreshListener(this))
        adapter?.eventHandler = DragonTigerPeriodSelectListener(this)
        loadDetail()
    }

    override fun parseSkipParam() {
        super.parseSkipParam()
        if (pageParams == null) {
            finish()
            return
        }
        date = ConvertUtils.getString(pageParams!!, "date")
        uCode = ConvertUtils.getString(pageParams!!, "uCode")
        val uName = ConvertUtils.getString(pageParams!!, "uName")
        if (!StockUtils2.isEmptyString(uName)) {
            // For example, a uName of "X" turns the title into "龙虎榜-X"; this runs before TitleBar2
            // is created in onCreate, which is why the suffix appears in the title bar.
            pageTitle += "-$uName"
        }
    }

    /**
     * 加载详情接口
     */
    fun loadDetail() {
        val builder = HttpRequest<StockDataApi>()
        builder.createWithType(this, StockDataApi::class.java, 1)
        builder.setShowDialog(true)
        builder.observe(object : HttpCallback<Any> {
            override fun onSuccess(result: Any?) {
                val info = result as DragonTigerDetailBean
                if (info.lhb != null) {
                    date = info.lhb!!.date ?: "--"
                    dates = info.lhb!!.dates
                    val dTitle = info.lhb!!.info
                    val dataList = info.lhb!!.data
                    val items = ArrayList<DetailItem>()
                    try {
                        //major item for dragon_tiger
                        items.add(DetailItem(21,
                                DetailItem.DetailHeadItem(dates, dTitle)))
                        // Per group: a type 4 header if the header is non-null, a type 13 row when
                        // rate.data has exactly 3 entries, a type 12 row per entry, and a type 3
                        // separator unless the index is the last of dataList. Groups with null or
                        // empty entries are skipped.
                        dataList?.forEachIndexed { index, dragon ->
                            if (dragon != null) {
                                val header = dragon.component1()
                                val rate = dragon.component2()
                                val rotationInfo = dragon.component3()
                                if (rotationInfo != null && !rotationInfo.isEmpty()) {
                                    if (header != null) {
                                        items.add(DetailItem(4, DetailItem.CellHeaderItem(header)))
                                    }
                                    rate?.let {
                                        if (it.data != null && it.data!!.size == 3) {
                                            items.add(DetailItem(13, DetailItem.SeparatedLabelTriple(it)))
                                        }
                                    }
                                    rotationInfo.forEach { item ->
                                        items.add(DetailItem(12, DetailItem.LabelNoteItem(item)))
                                    }
                                    if (index != dataList.size - 1) {
                                        items.add(DetailItem(3))
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // The original exception is discarded, and the fixed-message Exception is
                        // thrown out of onSuccess.
                        throw Exception("MultiTypeAdapter->convertToSelfList() has a problem!!")
                    }
                    adapter?.refresh(items)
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
                builder.service.getDragonTigerDetail(uCode, date).subscribeOn(Schedulers.io()))
    }
}
