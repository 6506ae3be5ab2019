/*
 * Shows flash news items as a paged banner inside a template floor and advances it one page on
 * each matching refresh tick. initView inflates the layout and wires together the pager, adapter,
 * dot indicator, page transformer and a drag listener. Because mAdapter is lateinit, initView must
 * run before fillElementGroup. fillElementGroup parses the JSON array into containers and passes
 * the first container's resultList to the adapter. When a groupBean is present, attaching starts
 * RefreshManager and registers with StockUtils2; onTemplateRefresh then calls autoRefresh, and the
 * isDraging flag shares drag state between the listener and autoRefresh.
 */
package com.jd.jr.stock.template.group

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import app.stock.lib.base.common.event.TemplateRefreshEvent
import app.stock.lib.base.core.refresh.RefreshManager
import app.util2.AppUtils
import app.stock.lib.base.template.BaseElementGroup
import app.stock.lib.base.template.ConfigManager
import app.stock.lib.base.template.adapter.FlashNewsBannerAdapter
import app.stock.lib.base.template.transformer.BannerPageTransformer
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken
import com.jd.jr.stock.core.flashnews.bean.FlashNewsBeanContainer
import com.jd.jr.stock.core.flashnews.bean.FlashNewsDataBean
import com.jd.jr.stock.frame.widget.CustomPointIndicator
import com.jd.jr.stock.template.R
import com.jd.jr.stock.template.bean.ElementGroupBean
import com.jd.jr.stock.template.view.MyViewPager

/**
 * 快讯栏
 */
@SuppressLint("ViewConstructor")
class FastNewBannerElementGroup constructor(context: Context, elementBean: ElementGroupBean): BaseElementGroup(context, elementBean){
    /**
     * Holds the most recently filled list, and stays null until a fill parses a non-empty array.
     * Its size decides both whether the indicator is visible and whether auto-advance runs.
     */
    private var mDataList : List<FlashNewsDataBean>? = null
    /**
     * Assigned only in initView, so calling fillElementGroup before initView throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mAdapter : FlashNewsBannerAdapter
    /**
     * Set when the user starts a drag and cleared by the next autoRefresh call, which then skips
     * that advance so the timed scroll does not jump right after a manual swipe.
     */
    private var isDraging = false

    /**
     * 滚动
     */
    private fun autoRefresh() {
        // While this global pause is on, a tick neither changes the page nor consumes the drag
        // flag.
        if (ConfigManager.isFloorPause) {
            return
        }
        // While isConyTouch is true, the tick does nothing, and the drag flag stays set for a
        // later tick.
        if (findViewById<MyViewPager>(R.id.news_view_pager) != null && !findViewById<MyViewPager>(R.id.news_view_pager).isConyTouch) {
            if (isDraging) {
                isDraging = false
            } else {
                // Moves to the next index with animation; for example, item 3 becomes item 4.
                val nextPager = findViewById<MyViewPager>(R.id.news_view_pager).getCurrentItem() + 1
                findViewById<MyViewPager>(R.id.news_view_pager).setCurrentItem(nextPager, true)
            }
        }
    }

    override fun fillElementGroup(dataitemJO: JsonArray?) {
        val sourceList = dataSource
        // When there is no source or no payload, the adapter keeps its previous data.
        if (sourceList == null || dataitemJO == null || sourceList.isEmpty()) {
            return
        }
        var flashNewsBeanContainerList: List<FlashNewsBeanContainer>? = null
        // Parses the whole array as a list of containers, but only element 0 is read below; a null
        // or empty result returns without changes.
        val baseModel = Gson().fromJson<List<FlashNewsBeanContainer>>(dataitemJO.toString(), object : TypeToken<List<FlashNewsBeanContainer>>() {}.type)
        if (baseModel != null && baseModel.isNotEmpty()) {
            flashNewsBeanContainerList = baseModel
        } else {
            return
        }
        mDataList = flashNewsBeanContainerList[0].resultList

        val dataList = mDataList
        val tmpgroupBean = groupBean

        // Sets both the data and the groupBean before notifyDataSetChanged so that rebinding sees
        // both.
        mAdapter.dataList = dataList
        mAdapter.groupBean = tmpgroupBean
        mAdapter.notifyDataSetChanged()
        if (mDataList != null) {
            // With one item or fewer the indicator is hidden, and onTemplateRefresh also skips
            // auto-advance.
            if (mDataList!!.size <= 1) {
                findViewById<CustomPointIndicator>(R.id.indicator_ad_banner).visibility = View.GONE
            } else {
                findViewById<CustomPointIndicator>(R.id.indicator_ad_banner).visibility = View.VISIBLE
            }
        } else {
            findViewById<CustomPointIndicator>(R.id.indicator_ad_banner).visibility = View.GONE
        }
    }

    @SuppressLint("InflateParams")
    override fun initView() {
        // Adds the inflated layout at full width and a fixed height of 98dp converted to pixels.
        addView(LayoutInflater.from(context).inflate(R.layout.shhxj_element_group_news_banner, null), ViewGroup.LayoutParams.MATCH_PARENT, AppUtils.dipToPx(context, 98f))
        findViewById<CustomPointIndicator>(R.id.indicator_ad_banner).setNormalColor(ContextCompat.getColor(getContext(), R.color.shhxj_color_level_three_alpha30))
        findViewById<CustomPointIndicator>(R.id.indicator_ad_banner).setSelectColor(getContext().getColor(R.color.shhxj_color_level_three))

        findViewById<MyViewPager>(R.id.news_view_pager).canHoldTouch = true
        mAdapter = FlashNewsBannerAdapter(context)
        findViewById<MyViewPager>(R.id.news_view_pager).adapter = mAdapter
        findViewById<MyViewPager>(R.id.news_view_pager).setPageTransformer(true, BannerPageTransformer())
        findViewById<CustomPointIndicator>(R.id.indicator_ad_banner).setViewPager(findViewById<MyViewPager>(R.id.news_view_pager))
        findViewById<MyViewPager>(R.id.news_view_pager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                // Only the dragging state sets the flag; idle and settling states never clear it,
                // so only autoRefresh resets it.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    isDraging = true
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {

            }
        })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Without a groupBean, nothing starts and nothing is registered; onDetachedFromWindow
        // applies the same check before unregistering.
        if (groupBean != null){
            // Passes 5, the same value that onTemplateRefresh accepts as its event type.
            RefreshManager.getInstance().start(5)
            app.prefs.StockUtils2.registerIfNeeded(this)
        }
    }
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (groupBean != null){
            app.prefs.StockUtils2.unregisterIfNeeded(this)
        }
    }
    override fun onTemplateRefresh(event: TemplateRefreshEvent?) {
        // A null event counts as a tick, the same as type 5, and isVisibile stops a hidden floor
        // from scrolling.
        if ((event == null || event.isType(5)) && isVisibile) {
            // Auto-advance needs at least two items, so an empty list, a single item or a null
            // list never scrolls.
            if (mDataList != null && mDataList!!.size > 1) {
                autoRefresh()
            }
        }
    }

}
