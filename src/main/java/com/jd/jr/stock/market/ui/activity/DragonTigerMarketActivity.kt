/*
 * Entry screen for the dragon-tiger list. parseSkipParam resolves the date and market type, and
 * onCreate wires the expandable list, the date text, the arrow and the empty view to listener
 * classes that receive this activity, then calls loadRankList. loadRankList sends marketType,
 * pageNo, date and sortType to the trade-day endpoint and passes the result to
 * DragonTigerTradeDayCallback. loadMarketList sends tradeDate to the list endpoint and passes the
 * result to DragonTigerMarketCallback. The @JvmField fields are plain fields reachable from
 * outside the class, and showDatePicker, setDateText and emptyViewStateChange are public entry
 * points for that outside code.
 */
package com.jd.jr.stock.market.ui.activity

import android.os.Bundle
import android.view.View
import app.activity.base.BaseStockActivity
import app.market.adapter.DragonTigerMarketAdapter
import app.market.api.StockDataApi
import app.market.dragontiger.callback.DragonTigerChildClickListener
import app.market.dragontiger.callback.DragonTigerGroupClickListener
import app.market.dragontiger.callback.DragonTigerMarketCallback
import app.market.dragontiger.callback.DragonTigerMarketSelectListener
import app.market.dragontiger.callback.DragonTigerTradeDayCallback
import app.market.dragontiger.callback.EmptyGroupExpandListener
import io.reactivex.schedulers.Schedulers
import unnamed.EmptyViewClickListener
import app.market.widget.SingleWheelDialog
import app.network.http.HttpRequest
import app.prefs.StockUtils2
import app.quote.cache.memory.MemoryCache
import app.ui.titlebar.TitleBar2
import app.util2.ConvertUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.jd.jr.stock.core.bean.stock.BaseInfoBean
import com.jd.jr.stock.frame.widget.EmptyNewView
import com.jd.jr.stock.market.R

/**
 * Each accessor calls findViewById on every use and throws through !! when the id is missing from
 * the current layout.
 */
private val DragonTigerMarketActivity.tiger_expand_listview get() = findViewById<android.widget.ExpandableListView>(R.id.tiger_expand_listview)!!
private val DragonTigerMarketActivity.tv_time get() = findViewById<android.widget.TextView>(R.id.tv_time)!!
private val DragonTigerMarketActivity.iv_time_arrow get() = findViewById<android.view.View>(R.id.iv_time_arrow)!!
private val DragonTigerMarketActivity.tiger_empty_view get() = findViewById<com.jd.jr.stock.frame.widget.EmptyNewView>(R.id.tiger_empty_view)!!

/**
 * 龙虎榜入口
 */
@Route(path = "/jdRouterGroupMarket/dragon_tiger_market")
class DragonTigerMarketActivity : BaseStockActivity() {
    //dateChooseList
    @JvmField var dateList: List<String>? = null
    @JvmField var presenter: DragonTigerMarketAdapter? = null
    var datePicker: SingleWheelDialog? = null
    @JvmField var groupNames: ArrayList<String>? = null
    @JvmField var childNames: ArrayList<List<List<String>>>? = null
    @JvmField var childData: ArrayList<List<BaseInfoBean>>? = null
    @JvmField var tradeDate = ""       //tradeDate
    var date = ""
    // Kept only when pageParams is null; otherwise parseSkipParam overwrites it with whatever the jump
    // holds.
    var marketType = "SH"    //marketType
    /**
     * Sent unchanged with every trade-day request; nothing in this class modifies it.
     */
    var sortType = -90   //sortType
    /**
     * Reset to "1" by each parseSkipParam call and sent as-is by loadRankList.
     */
    var pageNo = "1"       //pageNo
    @JvmField var selectedIndex = -1
    @JvmField var selectedText = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.shhxj_activity_dragon_tiger_market)
        pageTitle = "龙虎榜"
        parseSkipParam()
        addTitleMiddle(TitleBar2(this, pageTitle, resources.getDimension(R.dimen.font_size_level_17)))
        setTitleHideLine(true)
        //init view data
        groupNames = ArrayList()
        childNames = ArrayList()
        childData = ArrayList()
        tiger_expand_listview.setOnGroupClickListener(DragonTigerGroupClickListener(this))
        tiger_expand_listview.setOnChildClickListener(DragonTigerChildClickListener(this))
        tiger_expand_listview.setOnGroupExpandListener(EmptyGroupExpandListener.INSTANCE)

        // The integer passed to each EmptyViewClickListener is the only thing that distinguishes
        // the three views: 0 for the date text, 1 for the arrow and 2 for the empty view.
        tv_time.setOnClickListener(EmptyViewClickListener(0, this))
        iv_time_arrow.setOnClickListener(EmptyViewClickListener(1, this))
        tiger_empty_view.setOnClickListener(EmptyViewClickListener(2, this))

        loadRankList()
    }

    override fun parseSkipParam() {
        super.parseSkipParam()
        pageNo = "1"
        if (pageParams != null) {
            date = ConvertUtils.getString(pageParams!!, "date")
            marketType = ConvertUtils.getString(pageParams!!, "marketType")
        }
        if (StockUtils2.isEmptyString(date)) {//跳转未传时间则获取系统时间
            val time = MemoryCache.getInstance().getSystemTime(this)
            // The cached system time is used only when its decimal form has exactly 13 digits, the
            // length of a millisecond timestamp, and it is non-zero. A 10-digit seconds value or 0
            // falls back to the device clock, and the result is then formatted as yyyy-MM-dd.
            var realTime = if (time.toString().length == 13 && 0L != time) time
            else System.currentTimeMillis()
            date = ConvertUtils.formatDate(realTime?: System.currentTimeMillis(), "yyyy-MM-dd")
        }
    }

    /**
     * 龙虎榜 交易日榜接口
     */
    fun loadRankList() {
        val builder = HttpRequest<StockDataApi>()
        builder.createWithType(this, StockDataApi::class.java, 1)
        builder.setShowDialog(true)
        // The trade-day result goes only to the callback; this method does not call loadMarketList
        // itself.
        builder.observe(DragonTigerTradeDayCallback(this),
                builder.service.getDragonTigerTradeDay(marketType, pageNo, date, sortType).subscribeOn(Schedulers.io()))
    }

    /**
     * 加载龙虎榜列表数据接口
     */
    fun loadMarketList() {
        val builder = HttpRequest<StockDataApi>()
        builder.createWithType(this, StockDataApi::class.java, 1)
        // Unlike loadRankList, this request shows no dialog.
        builder.setShowDialog(false)
        builder.observe(DragonTigerMarketCallback(this),
                builder.service.getDragonTigerMarketData(tradeDate).subscribeOn(Schedulers.io()))
    }

    fun setDateText(tdate: Any?) {
        // The cast throws for null or for any non-String argument.
        tv_time.text = tdate as String
    }

    //show date list
    fun showDatePicker() {
        // The dialog is created on the first call and reused afterwards. The data list, position 0
        // and a new listener are reapplied on each call only when dateList is non-null. Because
        // datePicker is non-null once this expression has run, show is reached even when dateList
        // is null.
        if (datePicker ?: run { datePicker = SingleWheelDialog(this)
                    datePicker
                }?.apply {
                    dateList?.let {
                        setDataList(it)
                        selectPosition(0)
                        listener = DragonTigerMarketSelectListener(this@DragonTigerMarketActivity)
                    }
                } != null) {
            datePicker?.show()
        }
    }

    //显示空页面状态
    fun emptyViewStateChange(type: EmptyNewView.EmptyViewType) {
        // Only makes the empty view visible and sets its type; nothing in this class hides it
        // again.
        tiger_empty_view.visibility = View.VISIBLE
        tiger_empty_view.setEmptyViewType(type)
    }
}
