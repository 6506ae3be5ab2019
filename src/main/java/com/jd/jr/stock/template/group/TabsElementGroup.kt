/*
 * Turns a JSON array of tab beans into a three-column grid of tappable tabs, and routes each tap
 * either to a URL carried by the tab or to a rank-list page built from its numeric fields.
 * fillElementGroup replaces the list that the click listener, set once in initView, reads at tap
 * time, so new data takes effect without registering the listener again. A tap posts
 * MarketTabClickEvent, whose main-thread handler clears the pressed highlight; the listener then
 * marks the tapped tab and reports the click with the group's page fields.
 */
package com.jd.jr.stock.template.group

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.jump.UrlRouter
import app.market.collapse.ElementGroupView
import app.prefs.StockUtils2
import app.stat.report.ReportJsonBuilder
import app.track.ClickTracker
import app.util2.ConvertUtils
import app.util2.DeviceInfo2
import app.web.stub.WebStubB
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.jd.jr.stock.template.R
import com.jd.jr.stock.template.bean.ElementGroupBean
import com.jd.jr.stock.template.bean.ElementTabBean
import com.jd.jr.stock.template.view.GrideTabsLayout
import floor.view.SpacingItemDecoration
import market.event.MarketTabClickEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TabsElementGroup(context: Context, elementGroupBean: ElementGroupBean) : ElementGroupView(context, elementGroupBean, true) {
    private var mTabsList: ArrayList<ElementTabBean>? = null

    override fun fillElementGroup(dataItemJO: JsonArray?) {
        mTabsList?.clear()
        // Null data hides the grid and leaves mTabsList empty, so any later tap does nothing.
        if (dataItemJO == null) {
            findViewById<GrideTabsLayout>(R.id.gride_tabs_container)!!.visibility = View.GONE
            return
        }
        // Gson builds a fresh list, so taps after this index into the new tabs.
        mTabsList = Gson().fromJson(dataItemJO.toString(), object : TypeToken<List<ElementTabBean>>() {}.type)
        findViewById<GrideTabsLayout>(R.id.gride_tabs_container)!!.setTabData(mTabsList)
    }

    override fun initView() {
        val contentView = LayoutInflater.from(context).inflate(R.layout.element_group_tabs, null)
        addView(contentView)
        findViewById<GrideTabsLayout>(R.id.gride_tabs_container)!!.apply {
            tabSpacing = ConvertUtils.dpToPx(this.context, 10f).toFloat()
            tabHeight = ConvertUtils.dpToPx(this.context, 10f).toFloat()
            val screenWidth = DeviceInfo2.getInstance(this.context).screenWidth
            // Three tabs share the width left after 16dp side padding and two gaps. With a 1080px
            // screen, 16dp as 48px and 10dp as 30px, tabWidth is (1080 - 96 - 60) / 3 = 308, and
            // tabMargin is (1080 - 96 - 924) / 6 = 10.
            tabWidth = (screenWidth - ConvertUtils.dpToPxIfPositive(this.context, 16) * 2 - 2 * tabSpacing) / 3
            tabMargin = (screenWidth - ConvertUtils.dpToPxIfPositive(this.context, 16) * 2 - 3 * tabWidth) / 6
            layoutManager = GridLayoutManager(this.context, 3)
            addItemDecoration(SpacingItemDecoration(3, tabMargin, tabHeight))
        }
        mTabsList = ArrayList<ElementTabBean>()
        findViewById<GrideTabsLayout>(R.id.gride_tabs_container)!!.setOnTabsClickListener { _, position ->
            mTabsList?.let {
                // Positions outside the list and null entries are ignored.
                if (position < 0 || position >= it.size) return@let
                val tab = it[position] ?: return@let
                // All three fields must be non-empty for any tab to react, even tabs that would
                // navigate through jumpInfo.
                if (StockUtils2.isEmptyString(tab.plateType) ||
                        StockUtils2.isEmptyString(tab.type) || StockUtils2.isEmptyString(tab.column)) {
                    return@let
                }
                // The event is posted before setPressedStatus. When it is posted on the main
                // thread, a MAIN-mode subscriber such as onEventMainThread runs right away and
                // resets pressedPosition to -1, so the tapped tab is marked only after that reset.
                StockUtils2.postEvent(MarketTabClickEvent())
                findViewById<GrideTabsLayout>(R.id.gride_tabs_container)!!.setPressedStatus(position)

                val jumpInfo = tab.jumpInfo
                // Types 9 and 10 use jumpInfo as the URL; a type 9 or 10 tab without jumpInfo
                // falls through to the rank-list JSON.
                if ((tab.type == "9" || tab.type == "10") && jumpInfo != null) {
                    UrlRouter.handleUrl(context, jumpInfo.toString(), -1)
                } else {
                    // toInt throws NumberFormatException for non-numeric text, because the check
                    // above only tests for emptiness.
                    val plateType = tab.plateType.toInt()
                    val type = tab.type.toInt()
                    val column = tab.column.toInt()
                    val params = JsonObject().apply {
                        addProperty("type", type)
                        addProperty("plateType", plateType)
                        addProperty("column", column)
                        addProperty("palteCode ", "")
                    }
                    val builder = ReportJsonBuilder.getInstance()
                    builder.reset()
                    builder.setType("goranklist")
                    builder.setPageParams(params)
                    UrlRouter.handleUrl(context, builder.toJson(), -1)
                }
                // Reporting runs after navigation and only when groupBean is set; the floor title
                // and the tab title identify the click.
                groupBean?.let {
                    val matId = it.floorTitle
                    val positionId = tab.title
                    val clickTracker = ClickTracker()
                    clickTracker.setMatId(matId, positionId)
                    clickTracker.putExtra("pageid", it.pageId)
                    clickTracker.putExtra("pagecode", it.pageCode)
                    clickTracker.reportClick(it.pageCode, "jdgp_gp_list_click")
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(tabClickEvent: MarketTabClickEvent) {
        resetTabStatus()
    }

    fun resetTabStatus() {
        findViewById<GrideTabsLayout>(R.id.gride_tabs_container)!!.apply {
            // -1 marks no tab as pressed; notifyDataSetChanged redraws every cell, so the old
            // highlight disappears.
            pressedPosition = -1
            adapter?.notifyDataSetChanged()
        }
    }

    @Subscribe
    fun onEventMainThread(skinChangeEvent: WebStubB?) {
    }
}
