/*
 * Shows the bonus and share detail for one security whose code arrives in the page params.
 * parseSkipParam reads the code and an optional name for the title, and derives marketIndex from
 * the code's market type. onCreate builds the recycler, divider and TabListAdapter, then
 * loadBonusDetail picks the Hong Kong or mainland endpoint by marketIndex. The response becomes
 * DetailItem rows: an optional three-label header, then one row per label. These rows are pushed
 * with refresh, or the adapter is told to show an empty state.
 */
package com.jd.jr.stock.market.ui.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.activity.base.BaseStockActivity
import app.market.api.StockDataApi
import app.market.dragontiger.callback.BonusShareDetailRefreshListener
import app.market.fund.chart.DetailItem
import app.market.fund.chart.TabListAdapter
import app.network.http.HttpRequest
import app.chart.config.ChartPeriods.Market
import app.ui.divider.DividerDecoration
import app.ui.titlebar.TitleBar2
import app.util2.ConvertUtils
import app.prefs.StockUtils2
import com.alibaba.android.arouter.facade.annotation.Route
import com.jd.jr.stock.frame.widget.CustomRecyclerView
import com.jd.jr.stock.frame.widget.EmptyNewView
import com.jd.jr.stock.frame.widget.recycler.CustomLinearLayoutManager
import com.jd.jr.stock.market.R
import com.jd.jr.stock.market.bean.Label
import com.jd.jr.stock.market.bean.QuotationsBaseBean
import io.reactivex.schedulers.Schedulers
import jhttp.callback.HttpCallback
import java.util.HashMap

/**
 * 分红送配详情页
 */
@Route(path = "/jdRouterGroupMarket/bonus_detail")
class BonusShareDetailActivity: BaseStockActivity() {

    /**
     * Created in onCreate before the first request, so callbacks normally find it set.
     */
    var adapter : TabListAdapter? = null

    /**
     * Security code from the params; a null is sent as an empty string.
     */
    var uCode: String? = ""
    /**
     * Stays 0 for market types other than Hong Kong, so those also use the mainland endpoint.
     */
    var marketIndex = 0 //大陆0、港股1

    var viewCache: HashMap<Int, View>? = null
    /**
     * The first call creates the map. A miss calls findViewById and caches the result. The !!
     * throws if the id is not in the layout.
     */
    fun findCachedView(id: Int) : View {
        var cache = viewCache
        if (cache == null) {
            cache = HashMap()
            viewCache = cache
        }
        return cache.get(id)
            ?: findViewById<View>(id)!!.apply {
                cache.put(id, this)
            }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.shhxj_activity_bouns_share_detail)
        pageTitle = "分红送配"
        // Runs before the title bar is built, so a name suffix is included: uName "ABC" gives a
        // title of "分红送配-ABC".
        parseSkipParam()
        //初始化标题及列表
        addTitleMiddle(TitleBar2(this, pageTitle, resources.getDimension(R.dimen.font_size_level_17)))
        setTitleHideLine(true)
        //初始化ListRecyclerView
        val linearLayoutManager: LinearLayoutManager = CustomLinearLayoutManager(this)
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL)
        (findCachedView(R.id.recy_bonus) as CustomRecyclerView).addItemDecoration(DividerDecoration(this, R.dimen.shhxj_padding_15dp, R.dimen.shhxj_padding_15dp))
        (findCachedView(R.id.recy_bonus) as CustomRecyclerView).layoutManager = linearLayoutManager

        // The adapter must exist before loadBonusDetail runs, because both callbacks write only to
        // it.
        adapter = TabListAdapter(this)
        (findCachedView(R.id.recy_bonus) as CustomRecyclerView).adapter = adapter
        (findCachedView(R.id.recy_bonus) as CustomRecyclerView).setPageSize(20)
        (findCachedView(R.id.recy_bonus) as CustomRecyclerView).setPageNum(1)
        adapter?.setOnEmptyReloadListener(BonusShareDetailRefreshListener(this))

        loadBonusDetail()
    }

    override fun parseSkipParam() {
        super.parseSkipParam()
        val param = pageParams
        if (param == null) {
            // uCode keeps its default here, and onCreate still goes on after finish().
            finish()
            return
        } else {
            uCode = ConvertUtils.getString(param, "uCode")
            val uName = ConvertUtils.getString(param, "uName")
            if (!StockUtils2.isEmptyString(uName)) {
                pageTitle = "$pageTitle-$uName"
            }
            val marketType = StockUtils2.parseMarketType(uCode)
            if (Market.CN.getValue() == marketType) { //大陆
                marketIndex = 0
            } else if (Market.HK.getValue() == marketType) { //香港
                marketIndex = 1
            }
        }
    }
    fun loadBonusDetail() {
        val request = HttpRequest<StockDataApi>()
        request.createWithType(this, StockDataApi::class.java, 1)
        request.setShowDialog(true)

        val callback = object : HttpCallback<Any> {
            override fun onFailure(errorCode: String?, msg: String?) {
                // A failed request shows the exception state inside the list.
                adapter?.notifyEmpty(EmptyNewView.EmptyViewType.TAG_EXCEPTION)
            }

            override fun onSuccess(data: Any?) {
                val bean = data as QuotationsBaseBean
                val tabs = bean.fhsp
                if (tabs != null) {
                    val dataList: List<Label>? = tabs.dataList
                    val labelTriple : Label? = tabs.labelList

                    val temList = ArrayList<DetailItem>()
                    try {
                        //15、14 为条目类型
                        if (labelTriple != null && labelTriple.data != null && labelTriple.data.size == 3) {
                            temList.add(DetailItem(15,DetailItem.SeparatedLabelTripleAltItem(labelTriple)))
                        }
                        if (dataList != null) {
                            for (tab in dataList) {
                                temList.add(DetailItem(14, DetailItem.LabelSingleItem(tab)))
                            }
                        }

                    } catch (e: Exception) {
                        // Any error while building rows is replaced by a new Exception with a
                        // fixed message, which leaves onSuccess.
                        throw Exception("MultiTypeAdapter->convertToSelfList() has a problem!!")
                    }

                    // When fhsp exists but both lists are null, refresh still receives an empty
                    // list rather than an empty state.
                    adapter?.refresh(temList)
                } else {
                    // A missing fhsp block is shown as no data.
                    adapter?.notifyEmpty(EmptyNewView.EmptyViewType.TAG_NO_DATA)
                }
            }

            override fun onComplete() {}
        }

        //区分港股大陆接口
        if (marketIndex == 1){
            // A marketIndex of 1, set for a Hong Kong market type, selects the Hong Kong endpoint.
            request.observe(callback,(request.service as StockDataApi)
                .getHkBonusShareInfo(uCode ?: "").subscribeOn(Schedulers.io()))
        }else{
            request.observe(callback,(request.service as StockDataApi)
                .getBonusShareInfo(uCode ?: "").subscribeOn(Schedulers.io()))
        }
    }


}
