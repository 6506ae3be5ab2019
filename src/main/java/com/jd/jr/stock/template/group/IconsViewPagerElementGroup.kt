/*
 * Builds a paged grid of navigation icons. initParams reads the ext settings: icons per page, text
 * colours and icon height. From these it works out each item's width and the grid's column count.
 * initView inflates the pager and creates the page-view, page-data and adapter lists, which stay
 * index-aligned so that page i owns entry i of each. fillElementGroup parses the JSON array, and
 * updataIndexData slices it into pages of spanCount items, adding pages as needed and refreshing
 * each page's adapter. A tap opens the item's jumpInfo through UrlRouter and reports a click with
 * the item's overall position.
 */
package com.jd.jr.stock.template.group

import android.annotation.SuppressLint
import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.element.adapter.NavigationIconAdapter
import app.element.adapter.ViewPagerAdapter
import app.jump.UrlRouter
import app.market.collapse.ElementGroupView
import app.track.ClickTracker
import app.ui.adapter2.AbstractRecyclerAdapter
import app.ui.widget.pager.ScalePageTransformer
import app.util2.ConvertUtils
import app.util2.DeviceInfo2
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken
import com.jd.jr.stock.frame.widget.CustomPointIndicator
import com.jd.jr.stock.frame.widget.CustomRecyclerView
import com.jd.jr.stock.template.R
import com.jd.jr.stock.template.bean.ElementGroupBean
import com.jd.jr.stock.template.bean.NavigationItemBean
import com.jd.jr.stock.template.view.WrapContentHeightViewPager

/**
 *  导航组件
 */
class IconsViewPagerElementGroup(context: Context, elementGroupBean: ElementGroupBean) :
    ElementGroupView(context, elementGroupBean, true) {
    /**
     * Pixels, set in initParams.
     */
    private var iconHeight = 0

    //每个元素显示的宽度
    private var itemWidth = 0

    /**
     * One adapter per page, kept at the same index as its view in mViewPagerViewList and its slice
     * in mIndexDateList.
     */
    private lateinit var mIndexpagerAdapterList: ArrayList<NavigationIconAdapter>

    /**
     * Per-page item slices; these lists are reused, being cleared and refilled on every update.
     */
    private lateinit var mIndexDateList: ArrayList<MutableList<NavigationItemBean>>
    private lateinit var mViewPagerViewList: ArrayList<View>
    private lateinit var mPagerAdapter: ViewPagerAdapter

    //  每页显示个数
    private var spanCount = 5
    /**
     * Comma-separated colour pair, overwritten by the ext "textColor" value.
     */
    private var textColorStr = "#363C46,#CFD0D1"
    private var textColorArr: Array<String>? = null

    /**
     * Column count of each page's grid, set in initParams to the smaller of the data size and the
     * per-page limit.
     */
    private var showSize = 1

    /**
     * Inflates one page with a grid of showSize columns and a new adapter sized from iconHeight
     * and itemWidth, then appends the view and adapter to the aligned lists. It does not notify
     * the pager adapter; updataIndexData does that after adding all pages. index is the page
     * number, used only for the tracked position.
     */
    @SuppressLint("InflateParams")
    private fun addViewPage(index: Int) {
        val view = LayoutInflater.from(context).inflate(R.layout.element_icons_page_index_item, null)

        val recyclerView = view.findViewById<CustomRecyclerView>(R.id.index_recycler_view)!!
        recyclerView.setHasFixedSize(true)
        recyclerView.setLayoutManager(GridLayoutManager(context, showSize))

        val indexAdapter = NavigationIconAdapter(context)
        indexAdapter.iconSize = iconHeight

        indexAdapter.itemWidth = itemWidth
        indexAdapter.updateTextColor(textColorArr)

        indexAdapter.setOnItemClickListener(object : AbstractRecyclerAdapter.OnItemClickListener {
            override fun onItemClick(itemView: View, position: Int) {
                // Guards against stale or out-of-range positions before reading the item.
                if (indexAdapter.list != null && position >= 0 && position < indexAdapter.list.size) {
                    val indexItem = indexAdapter.list[position]
                    enterIndexDetailPage(indexItem, position)
                    if (groupBean != null) {
                        val tracker = ClickTracker()
                        // The third id is the item's position across all pages, e.g. spanCount 5,
                        // second page (index 1), position 3 gives 8.
                        tracker.setOrdId(
                            groupBean.floorPosition.toString(), groupBean.index.toString(),
                            "${spanCount * index + position}"
                        )
                        tracker.setMatId("", indexItem.title)
                        tracker.reportClick(groupBean.pageCode, groupBean.anchor?.eventId)

                    }
                }
            }
        })
        recyclerView.setAdapter(indexAdapter)
        mIndexpagerAdapterList.add(indexAdapter)
        mViewPagerViewList.add(view)
    }

    /**
     * Routes the string form of jumpInfo with -1 as the third argument; nothing happens when the
     * item or its jumpInfo is null.
     */
    private fun enterIndexDetailPage(indexItem: NavigationItemBean?, position: Int) {
        indexItem?.jumpInfo?.let { jumpInfo ->
            context?.let {
                UrlRouter.handleUrl(
                    it,
                    jumpInfo.toString(), -1
                )
            }
        }
    }

    /**
     * Splits the full list into pages of spanCount items and pushes each slice into its page's
     * adapter; also called again on skin change with the stored list.
     */
    private fun updataIndexData(list: ArrayList<NavigationItemBean>) {
        var tmpNum = 0
        val dataSize = list.size
        val pages = dataSize / spanCount
        tmpNum = dataSize % spanCount
        // Ceiling division, e.g. 12 items with spanCount 5 gives 2 full pages plus 1 for the
        // remainder, so 3.
        val pageCount = pages + if (tmpNum > 0) 1 else 0
        // When the page count differs, only the missing page indexes are inflated, then the pager
        // is notified and the indicator is bound to it again.
        if (mViewPagerViewList.size != pageCount) {
            for (i in 0 until pageCount) {
                if (mViewPagerViewList.size <= i) {
                    addViewPage(i)
                }
            }
            mPagerAdapter.notifyDataSetChanged()
            findViewById<CustomPointIndicator>(R.id.indicator_element_group_icons_index)!!
                .setViewPager(
                    findViewById<WrapContentHeightViewPager>(R.id.element_group_icons_viewpager)!!
                )
        }

        // Only a single page hides the dot indicator.
        if (pageCount == 1) {
            findViewById<CustomPointIndicator>(R.id.indicator_element_group_icons_index)!!.setVisibility(
                GONE
            )
        }

        // Page i takes items spanCount*i up to spanCount*(i+1), clipped to the list size, e.g. 12
        // items, spanCount 5: page 2 gets items 10 and 11.
        for (i in 0 until pageCount) {
            if (mIndexDateList.size <= i) {
                mIndexDateList.add(
                    ArrayList<NavigationItemBean>()
                )
            }
            mIndexDateList[i].clear()
            for (b in spanCount * i until spanCount * (i + 1)) {
                if (b < list.size) {
                    mIndexDateList[i].add(list[b])
                }
            }
            // A slice is pushed only when its page adapter exists.
            if (mIndexpagerAdapterList.size > i) {
                // Colours are reapplied before refreshing so a skin change recolours existing
                // pages.
                mIndexpagerAdapterList[i].updateTextColor(textColorArr)
                mIndexpagerAdapterList[i].refresh(mIndexDateList[i])
            }
        }
    }

    /**
     * Last parsed list, kept so onSkinChangeUpdate can rebuild the pages.
     */
    public var list: ArrayList<NavigationItemBean>? = null

    /**
     * Any exception from parsing or updating is caught and ignored, so bad data leaves the current
     * pages as they are.
     */
    override fun fillElementGroup(dataItemJO: JsonArray) {
        try {
            val gson = Gson()
            val list = gson.fromJson<java.util.ArrayList<NavigationItemBean>>(
                dataItemJO.toString(),
                object : TypeToken<ArrayList<NavigationItemBean>>() {}.type
            )
            this.list = list

            if (list != null) {
                updataIndexData(list)
            }
        } catch (e: java.lang.Exception) {

        }
    }

    /**
     * Usable width is the screen width minus 10dp on each side; the column count and item width
     * are both derived from it.
     */
    override fun initParams() {
        super.initParams()
        val leftRight = ConvertUtils.dpToPx(context, 10f)
        val deviceInfo2 = DeviceInfo2.getInstance(context)
        var width = deviceInfo2.screenWidth - leftRight * 2
        val maxShow = 5

        if (ext != null) {
            if (ext.has("maxNum")) {
                val maxNumJE = ext["maxNum"]
                spanCount = ConvertUtils.parseInt(maxNumJE.asString)

            }
            // A maxNum that yields 0, or no maxNum at all with the initial value cleared, falls
            // back to 5 per page.
            if (spanCount == 0) {
                spanCount = maxShow
            }

            if (ext.has("textColor")) {
                val textColorJE = ext["textColor"]
                textColorStr = textColorJE.asString
                textColorArr = textColorStr!!.split(",").toTypedArray()
            }
            // In this branch the array ends with at least two entries: a missing or empty array
            // becomes the two defaults, and a single colour gets the second default appended.
            if (textColorArr != null) {
                if ((textColorArr?.size ?: 0) == 0) {
                    textColorArr = arrayOf("#363C46", "#CFD0D1")
                }
            } else {
                textColorArr = arrayOf("#363C46", "#CFD0D1")
            }
            if (textColorArr != null) {
                if (textColorArr!!.size == 1) {
                    textColorArr = arrayOf<String>(textColorArr!!.get(0), "#CFD0D1")
                }
            }

            if (ext.has("iconHeight")) {
                val iconHeightJE = ext["iconHeight"]
                // The configured value is halved and taken as dp, e.g. 50 becomes 25dp.
                iconHeight = ConvertUtils.dpToPxIfPositive(context, iconHeightJE.asInt / 2)
            } else {
                // Without iconHeight the icon is 25dp converted to pixels.
                iconHeight = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    25f,
                    resources.displayMetrics
                ).toInt()
            }

            // With no more items than spanCount they share the width equally, e.g. 3 items give
            // width/3 and 3 columns; otherwise each takes width/spanCount.
            if (dataJson.size() > 0) {
                if (dataJson.size() <= spanCount) {
                    itemWidth = width / dataJson.size()
                    showSize = dataJson.size()
                } else {
                    itemWidth = width / spanCount
                    showSize = spanCount
                }
            }
        } else {
            // Without ext, icons are 25dp and the grid holds at most 5 columns.
            iconHeight = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                25f,
                resources.displayMetrics
            ).toInt()

            if (dataJson.size() > 0) {
                itemWidth = width / if (dataJson.size() > maxShow) {
                    maxShow
                } else {
                    dataJson.size()
                }

                showSize = if (dataJson.size() <= maxShow) {
                    dataJson.size()
                } else {
                    maxShow
                }
            }
        }
    }

    /**
     * Clears any previous content and adds the pager layout with match-parent width and
     * wrap-content height (-1, -2). It then creates fresh page lists and builds the pager adapter
     * over mViewPagerViewList, which addViewPage later appends to. These lists must exist before
     * updataIndexData runs.
     */
    @SuppressLint("InflateParams")
    override fun initView() {
        removeAllViews()
        val rootView =
            LayoutInflater.from(context).inflate(R.layout.element_group_icons_viewpager, null)
        addView(rootView, -1, -2)
        val pager = findViewById<WrapContentHeightViewPager>(R.id.element_group_icons_viewpager)!!
        pager.setPageTransformer(true, ScalePageTransformer(0.90f))

        mViewPagerViewList = ArrayList()
        mIndexDateList = ArrayList()
        mIndexpagerAdapterList = ArrayList()
        mPagerAdapter = ViewPagerAdapter(mViewPagerViewList)
        findViewById<WrapContentHeightViewPager>(R.id.element_group_icons_viewpager)!!.adapter =
            mPagerAdapter
    }

    /**
     * Re-runs the page update with the stored list so adapters pick up the current text colours.
     */
    override fun onSkinChangeUpdate() {
        super.onSkinChangeUpdate()
        list?.let { updataIndexData(it) }


    }
}
