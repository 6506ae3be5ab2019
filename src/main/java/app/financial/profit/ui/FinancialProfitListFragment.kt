/*
 * Shows a stock's profit statement as a sectioned list for either the CN or the HK market.
 * onViewCreated builds the list and the date label, connects swipe refresh and empty-view reload,
 * and calls requestData; onFirstVisible calls it as well. requestData reads the stock code, year
 * type and report type from static fields on FinancialReportActivity, then picks the endpoint and
 * callback by market and gives the callback the ProfitPresenter. Results come back through the
 * BriefDetailsSummaryView methods: showTicks flattens the sections into adapter rows, and
 * showEmptyState switches the adapter to its empty view.
 */
package app.financial.profit.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.market.api.StockDataApi
import app.market.fund.chart.DetailItem
import app.market.fund.chart.TabListAdapter
import app.network.http.HttpRequest
import app.stock.fragment.base.mvp.BaseMvpFragment
import app.stock.fragment.base.mvp.BasePresenter
import app.chart.config.ChartPeriods.Market
import com.jd.jr.stock.frame.widget.CustomRecyclerView
import com.jd.jr.stock.frame.widget.EmptyNewView
import com.jd.jr.stock.frame.widget.recycler.CustomLinearLayoutManager
import com.jd.jr.stock.frame.widget.refresh.MySwipeRefreshLayout
import com.jd.jr.stock.market.R
import com.jd.jr.stock.market.detail.brief.bean.DetailsModelBean
import com.jd.jr.stock.market.detail.financialreport.ui.activity.FinancialReportActivity
import financialreport.ui.view.BriefDetailsSummaryView
import io.reactivex.schedulers.Schedulers
import stock.detail.finance.ProfitResultCallback
import stock.detail.finance.ProfitCallback
import stock.detail.finance.ProfitPresenter
import com.selroza.stock.utils.StockUtils

class FinancialProfitListFragment : BaseMvpFragment<BasePresenter<*>>(),BriefDetailsSummaryView {


    private  var timeTextView: TextView? = null
    private var recyclerView: CustomRecyclerView? = null
    private var refreshLayout: MySwipeRefreshLayout? = null
    /**
     * Assigned in onViewCreated; if showTicks or showEmptyState runs before then, it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: TabListAdapter
    override fun createPresenter(): BasePresenter<*> {
        // requestData casts presenter to ProfitPresenter, so this must keep returning that type or
        // the cast throws ClassCastException.
        return ProfitPresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.shhxj_market_fragment_financial_profit_list
    }


    /**
     * onViewCreated also calls requestData, so when both run, the same report is fetched twice.
     */
    override fun onFirstVisible() {
        requestData()
    }


    fun requestData() {
        // The swipe spinner is stopped as soon as a request starts, not when its reply arrives.
        refreshLayout?.isRefreshing = false
        // With no host the fragment is detached and nothing is requested.
        host?.let {
            // The market comes from the shared stock code; a code that parses to neither CN nor HK
            // sends no request and leaves the list as it was.
            if (Market.CN.value == StockUtils.parseMarketType(FinancialReportActivity.stockCode)) {
                val profitPresenter = presenter as ProfitPresenter
                val request = HttpRequest<StockDataApi>()
                request.createWithType(it, StockDataApi::class.java, 1)
                // CN codes go to getFinanceProfit with ProfitCallback and HK codes to
                // getHkFinanceProfit with ProfitResultCallback; both send year and report type as
                // strings and subscribe on the IO scheduler.
                request.observe(
                    ProfitCallback(profitPresenter),
                    (request.getService() as StockDataApi).getFinanceProfit(
                        FinancialReportActivity.stockCode,
                        FinancialReportActivity.selectedYearType.toString(),
                        FinancialReportActivity.selectedReportType.toString()
                    ).subscribeOn(Schedulers.io())
                )
            } else if (Market.HK.value == StockUtils.parseMarketType(FinancialReportActivity.stockCode)) {
                val profitPresenter = presenter as ProfitPresenter
                val request = HttpRequest<StockDataApi>()
                request.createWithType(it, StockDataApi::class.java, 1)
                request.observe(
                    ProfitResultCallback(profitPresenter),
                    (request.getService() as StockDataApi).getHkFinanceProfit(
                        FinancialReportActivity.stockCode,
                        FinancialReportActivity.selectedYearType.toString(),
                        FinancialReportActivity.selectedReportType.toString()
                    ).subscribeOn(Schedulers.io())
                )
            }
        }
    }
    companion object{
        const val DEFAULT_TYPE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getInt("type")
        }
    }


    /**
     * Only the empty-view type reaches the adapter; msg is not shown.
     */
    override fun showEmptyState(type: EmptyNewView.EmptyViewType?, msg: String?) {
        mAdapter.notifyEmpty(type)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        timeTextView = view.findViewById(R.id.tv_time)
        refreshLayout = view.findViewById<MySwipeRefreshLayout>(R.id.refreshLayout)
        recyclerView = view.findViewById<CustomRecyclerView>(R.id.recycler_view)
        recyclerView?.layoutManager = CustomLinearLayoutManager(host)
        mAdapter = TabListAdapter(host)
        // Both the empty-view reload listener and the swipe listener are given this fragment.
        mAdapter.setOnEmptyReloadListener(ReportSubReloadClickListener(this))
        recyclerView?.adapter = mAdapter

        // CN hides the date label; HK shows the prefix plus reportDate only when that date is
        // non-empty; other markets keep the layout's default visibility.
        if (Market.CN.value == StockUtils.parseMarketType(FinancialReportActivity.stockCode)) {
            timeTextView?.visibility = View.GONE
        } else if (Market.HK.value == StockUtils.parseMarketType(FinancialReportActivity.stockCode)) {
            if (StockUtils.isEmptyString(FinancialReportActivity.reportDate)) {
                timeTextView?.visibility = View.GONE
            } else {
                timeTextView?.visibility = View.VISIBLE
                timeTextView?.apply {
                    text = "截止日期" + FinancialReportActivity.reportDate
                }
            }
        }

        refreshLayout?.setOnRefreshListener (ReportSubReloadListener(this))
        requestData()
    }

    /**
     * Each section adds, in order, a header row when title is set, one label row when labelList is
     * set, one row per dataList entry, and a separator in every case. A CN section with a title,
     * labels and two data entries gives five rows with view types 4, 13, 12, 12 and 3, and the
     * same section for HK gives 4, 10, 9, 9 and 3. For markets other than CN and HK, label and
     * data rows are left out.
     */
    override fun showTicks(data: java.util.ArrayList<DetailsModelBean>){
        val allData: ArrayList<DetailItem> = ArrayList()
        for (j in data){
            j.title?.let {
                val cellHeaderItem: DetailItem.CellHeaderItem = DetailItem.CellHeaderItem(it)
                allData.add(DetailItem(4, cellHeaderItem))
            }
            j.labelList?.let {
                if (Market.CN.value == StockUtils.parseMarketType(FinancialReportActivity.stockCode)) {
                    allData.add(DetailItem(13, DetailItem.SeparatedLabelTriple(it)))
                } else if (Market.HK.value == StockUtils.parseMarketType(FinancialReportActivity.stockCode)) {
                    allData.add(DetailItem(10, DetailItem.LabelPairItem(it)))
                }

            }

            j.dataList?.let {
                for (m in it){
                    if (Market.CN.value == StockUtils.parseMarketType(FinancialReportActivity.stockCode)) {
                        allData.add(DetailItem(12, DetailItem.LabelNoteItem(m)))
                    } else if (Market.HK.value == StockUtils.parseMarketType(FinancialReportActivity.stockCode)) {
                        allData.add(DetailItem(9, DetailItem.LabelValueItem(m)))
                    }

                }
            }
            // separator item after each section
            allData.add(DetailItem(3))
        }
        // The whole flattened list goes to the adapter in a single refresh call.
        mAdapter.refresh(allData)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
