/*
 * Shows four financial statement tabs in a ViewPager, with four report-period buttons and five
 * year buttons above them. onCreate builds the tabs and labels the year buttons from the current
 * year back four years. It then picks the starting year and period from the "date" page parameter,
 * or uses the current year and year-end when that parameter is empty. The selections, stockCode
 * and reportDate live in companion fields shared by every instance, and onDestroy resets them.
 * Each changed selection logs a click and calls onFirstVisible on every BaseFragment tab so the
 * tabs can reload.
 */
package com.jd.jr.stock.market.detail.financialreport.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.chart.config.ChartPeriods.Market
import app.util.JsonUtils
import app.activity.base.BaseFragment
import app.activity.base.BaseStockActivity
import app.activity.base.TabPagerAdapter
import app.track.ClickTracker
import app.ui.titlebar.TitleBar2
import app.financial.profit.ui.FinancialProfitFragment
import app.financial.profit.ui.FinancialProfitListFragment
import app.financial.profit.ui.ProfitFragment
import app.financial.profit.ui.SummaryFragment
import financialreport.ui.pager.FinancialReportPageListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.jd.jr.stock.frame.widget.slidingtab.CustomSlidingTab
import com.jd.jr.stock.market.R
import java.util.Calendar
import app.prefs.StockUtils2

@Route(path = "/jdRouterGroupMarket/financial_report")
class FinancialReportActivity : BaseStockActivity(), View.OnClickListener {

    /**
     * Period codes 4 to 1 follow the order of the buttons tv_quarterly1 to tv_quarterly4 in
     * onClick and selectReportType.
     */
    val typeYearEnd = 4
    val typeQuarter3 = 3
    val typeHalfYear = 2
    val typeQuarter1 = 1
    /**
     * onCreate replaces these from the calendar before the first selection is made.
     */
    private var year1 = 2020
    private var year2 = 2019
    private var year3 = 2018
    private var year4 = 2017
    private var year5 = 2016
    /**
     * Exposed as a plain JVM field; it stays "hs" unless parseSkipParam finds an HK market code.
     */
    @JvmField var stockType = "hs"
    lateinit var nvGroupTabLayout: CustomSlidingTab
    lateinit var vpGroup: ViewPager
    lateinit var mReportTv1: TextView
    lateinit var mReportTv2: TextView
    lateinit var mReportTv3: TextView
    lateinit var mReportTv4: TextView
    lateinit var mYearsTv1: TextView
    lateinit var mYearsTv2: TextView
    lateinit var mYearsTv3: TextView
    lateinit var mYearsTv4: TextView
    lateinit var mYearsTv5: TextView
    lateinit var mPagerAdapter: TabPagerAdapter
    /**
     * Shared process-wide rather than per activity; -1 means nothing is selected yet, so the first
     * select call is never skipped by the equality check.
     */
    companion object {
        var selectedYearType = -1
        var selectedReportType = -1
        var stockCode = ""
        var reportDate = ""
    }


    /**
     * Index of the tab to open first, read from the "tab" page parameter.
     */
    private var initialTab = 0

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_quarterly1 -> { selectReportType(typeYearEnd) }
            R.id.tv_quarterly2 -> { selectReportType(typeQuarter3) }
            R.id.tv_quarterly3 -> { selectReportType(typeHalfYear) }
            R.id.tv_quarterly4 -> { selectReportType(typeQuarter1) }
            R.id.tv_years1 -> { selectYearType(year1) }
            R.id.tv_years2 -> { selectYearType(year2) }
            R.id.tv_years3 -> { selectYearType(year3) }
            R.id.tv_years4 -> { selectYearType(year4) }
            R.id.tv_years5 -> { selectYearType(year5) }
            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.shhxj_market_activity_financial_report)

        val titleBar = TitleBar2(this, resources.getString(R.string.shhxj_market_stock_detail_financial_report))
        addTitleMiddle(titleBar)

        nvGroupTabLayout = findViewById(R.id.tl_group)!!
        vpGroup = findViewById(R.id.vp_stock_group)!!
        // A limit of 4 keeps every one of the four tab fragments retained, not only the ones next
        // to the current tab.
        vpGroup.offscreenPageLimit = 4
        mPagerAdapter = TabPagerAdapter(supportFragmentManager)
        vpGroup.adapter = mPagerAdapter
        mReportTv1 = findViewById(R.id.tv_quarterly1)!!
        mReportTv2 = findViewById(R.id.tv_quarterly2)!!
        mReportTv3 = findViewById(R.id.tv_quarterly3)!!
        mReportTv4 = findViewById(R.id.tv_quarterly4)!!
        mYearsTv1 = findViewById(R.id.tv_years1)!!
        mYearsTv2 = findViewById(R.id.tv_years2)!!
        mYearsTv3 = findViewById(R.id.tv_years3)!!
        mYearsTv4 = findViewById(R.id.tv_years4)!!
        mYearsTv5 = findViewById(R.id.tv_years5)!!
        mReportTv1.setOnClickListener(this)
        mReportTv2.setOnClickListener(this)
        mReportTv3.setOnClickListener(this)
        mReportTv4.setOnClickListener(this)
        mYearsTv1.setOnClickListener(this)
        mYearsTv2.setOnClickListener(this)
        mYearsTv3.setOnClickListener(this)
        mYearsTv4.setOnClickListener(this)
        mYearsTv5.setOnClickListener(this)

        vpGroup.addOnPageChangeListener(FinancialReportPageListener(this))

        // Must run before the date handling below, because it fills reportDate, stockCode and
        // initialTab.
        parseSkipParam()


        // Tabs are added in this order, so their positions (0 to 3) are what initialTab refers to.
        // Every tab gets "type" 0.
        var fragment: BaseFragment = SummaryFragment()
        fragment.arguments = Bundle().apply {
            putInt("type", 0)
        }
        var title = resources.getString(R.string.shhxj_market_stock_detail_main_indicators)
        mPagerAdapter.fragments.add(fragment)
        mPagerAdapter.titles.add(title)

        fragment = FinancialProfitListFragment()
        fragment.arguments = Bundle().apply {
            putInt("type", 0)
        }
        title = resources.getString(R.string.shhxj_market_stock_detail_profit_sheet)
        mPagerAdapter.fragments.add(fragment)
        mPagerAdapter.titles.add(title)

        fragment = FinancialProfitFragment()
        fragment.arguments = Bundle().apply {
            putInt("type", 0)
        }
        title = resources.getString(R.string.shhxj_market_stock_detail_balance_sheet)
        mPagerAdapter.fragments.add(fragment)
        mPagerAdapter.titles.add(title)

        fragment = ProfitFragment()
        fragment.arguments = Bundle().apply {
            putInt("type", 0)
        }
        title = resources.getString(R.string.shhxj_market_stock_detail_cash_sheet)
        mPagerAdapter.fragments.add(fragment)
        mPagerAdapter.titles.add(title)
        // The adapter is notified before the tab strip is attached, so the strip sees all four
        // titles.
        mPagerAdapter.notifyDataSetChanged()
        nvGroupTabLayout.setViewPager(vpGroup)

        // With current year Y, the buttons read Y, Y-1, Y-2, Y-3 and Y-4. onClick passes these
        // same values to selectYearType.
        year1 = Calendar.getInstance().get(Calendar.YEAR)
        year2 = year1 - 1
        year3 = year2 - 1
        year4 = year3 - 1
        year5 = year4 - 1
        mYearsTv1.text = year1.toString() + "年"
        mYearsTv2.text = year2.toString() + "年"
        mYearsTv3.text = year3.toString() + "年"
        mYearsTv4.text = year4.toString() + "年"
        mYearsTv5.text = year5.toString() + "年"

        // Dashes are removed, the first four characters become the year, and the rest picks the
        // period. For example "YYYY-09-30" becomes "YYYY0930", which selects year YYYY and
        // typeQuarter3. A suffix that matches no case, or a string shorter than eight characters,
        // leaves the period unselected.
        if (!StockUtils2.isEmptyString(reportDate)) {
            val date = reportDate.replace("-", "")
            if (date.length >= 8) {
                selectYearType(app.util2.ConvertUtils.parseInt(date.substring(0, 4)))
                // Takes everything after the year, so input longer than eight digits gives a
                // suffix that matches none of the cases.
                val quarter = date.substring(4)
                // The month-day part of the report date picks the report period
                when (quarter) {
                    "0630" -> selectReportType(typeHalfYear)
                    "0331" -> selectReportType(typeQuarter1)
                    "0930" -> selectReportType(typeQuarter3)
                    "1231" -> selectReportType(typeYearEnd)
                }
            }
        } else {
            selectYearType(year1)
            selectReportType(typeYearEnd)
        }
        // Called after the selections so the pager opens on the requested tab; the strip is then
        // redrawn to highlight that tab.
        vpGroup.setCurrentItem(initialTab)
        nvGroupTabLayout.populateTabStrip()
        nvGroupTabLayout.updateSelectedTabStyle(initialTab)
    }

    /**
     * The companion fields outlive the activity, so they are cleared here to stop the next
     * instance from seeing old selections.
     */
    override fun onDestroy() {
        super.onDestroy()
        selectedYearType = -1
        selectedReportType = -1
        stockCode = ""
        reportDate = ""
    }

    override fun parseSkipParam() {
        super.parseSkipParam()

        stockCode = app.util2.ConvertUtils.getString(pageParams, "uCode")
        // 目前支持a和港股的
        val marketType = StockUtils2.parseMarketType(stockCode)
        // Any market other than HK, including an unparsed code, falls back to "hs".
        stockType = if (marketType == Market.CN.value) {
            "hs"
        } else if (marketType == Market.HK.value) {
            "hk"
        } else {
            "hs"
        }
        initialTab = app.util2.ConvertUtils.getInt(pageParams, "tab")
        reportDate = app.util2.ConvertUtils.getString(pageParams, "date")
    }

    /**
     * Returns early on a repeated value, so clicking the selected button does nothing. Otherwise
     * it updates the four button states, logs the button's text, and refreshes every tab. An
     * unknown code logs an empty name and selects no button.
     */
    fun selectReportType(reportType: Int) {
        if (selectedReportType == reportType) {
            return
        }

        selectedReportType = reportType
        val tabName = when (reportType) {
            typeYearEnd -> mReportTv1.text.toString()
            typeQuarter3 -> mReportTv2.text.toString()
            typeHalfYear -> mReportTv3.text.toString()
            typeQuarter1 -> mReportTv4.text.toString()
            else -> ""
        }
        mReportTv1.isSelected = selectedReportType == typeYearEnd
        mReportTv2.isSelected = selectedReportType == typeQuarter3
        mReportTv3.isSelected = selectedReportType == typeHalfYear
        mReportTv4.isSelected = selectedReportType == typeQuarter1

        ClickTracker().run {
            setMatId("", tabName)
            putExtra("stocktype", stockType)
            reportClick("hs_financialhk_financial", "jdgp_stockdetail_finance_season")
        }

        refreshFragments()
    }

    /**
     * timeType is a year value rather than a type code. A year outside the five buttons is still
     * stored and refreshes the tabs, but no button is highlighted.
     */
    fun selectYearType(timeType: Int) {
        if (selectedYearType == timeType) {
            return
        }

        selectedYearType = timeType
        mYearsTv1.isSelected = timeType == year1
        mYearsTv2.isSelected = selectedYearType == year2
        mYearsTv3.isSelected = selectedYearType == year3
        mYearsTv4.isSelected = selectedYearType == year4
        mYearsTv5.isSelected = selectedYearType == year5

        ClickTracker().run {
            setMatId("", selectedYearType.toString())
            putExtra("stocktype", stockType)
            reportClick("hs_financialhk_financial", "jdgp_stockdetail_finance_year")
        }

        refreshFragments()
    }

    /**
     * On the default path, onCreate reaches this twice, once for the year and once for the period,
     * so every tab's onFirstVisible runs twice.
     */
    fun refreshFragments() {
        for (fragment in mPagerAdapter.fragments) {
            if (fragment is BaseFragment) {
                fragment.onFirstVisible()
            }
        }
    }
}
