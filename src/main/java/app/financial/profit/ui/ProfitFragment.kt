/*
 * Loads a stock's cash-flow statement and shows it as a flat list of rows. loadData picks the CN
 * or HK endpoint from the market parsed out of FinancialReportActivity.stockCode. It builds the
 * request from that activity's static year and report selections, with a callback wrapping the
 * CashFlowPresenter. showHistory turns each DetailsModelBean into header, label, data and closing
 * items and hands them to a TabListAdapter. That adapter is created in onViewCreated, which also
 * sets the date label and the reload listeners and then starts the first load.
 */
package app.financial.profit.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.network.http.HttpRequest
import app.chart.config.ChartPeriods.Market
import app.util.CommonUtils
import app.market.api.StockDataApi
import io.reactivex.schedulers.Schedulers
import stock.detail.finance.CashFlowCallback
import stock.detail.finance.CashFlowPresenter
import stock.detail.finance.CashFlowResultCallback
import financialreport.ui.view.BriefDetailsTableView
import app.market.fund.chart.DetailItem
import app.market.fund.chart.TabListAdapter
import app.stock.fragment.base.mvp.BaseMvpFragment
import app.stock.fragment.base.mvp.BasePresenter
import com.jd.jr.stock.frame.widget.CustomRecyclerView
import com.jd.jr.stock.frame.widget.EmptyNewView
import com.jd.jr.stock.frame.widget.recycler.CustomLinearLayoutManager
import com.jd.jr.stock.frame.widget.refresh.MySwipeRefreshLayout
import com.jd.jr.stock.market.R
import com.jd.jr.stock.market.detail.brief.bean.DetailsModelBean
import com.jd.jr.stock.market.detail.financialreport.ui.activity.FinancialReportActivity
import app.prefs.StockUtils2

/**
 * Acts as the BriefDetailsTableView, so its rows arrive through showHistory and empty or error
 * states through showEmptyState.
 */
class ProfitFragment : BaseMvpFragment<BasePresenter<*>>(), BriefDetailsTableView {

    /**
     * Assigned only in onViewCreated; showHistory or showEmptyState called before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: TabListAdapter
  private var timeView:TextView? = null
    private var recyclerView: CustomRecyclerView? = null
    private var refreshLayout: MySwipeRefreshLayout? = null
    /**
     * onViewCreated also calls loadData, so one fragment instance can send the request from both
     * places.
     */
    override fun onFirstVisible() {
        loadData()
    }

    /**
     * loadData casts presenter to CashFlowPresenter, so this return type and that cast must change
     * together.
     */
    override fun createPresenter(): BasePresenter<*>? {
        return CashFlowPresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.shhxj_market_fragment_financial_profit_list
    }

    /**
     * Stops any swipe spinner before the request is even sent. Nothing is requested when host
     * is null or the code parses to neither CN nor HK, so the list keeps its previous contents.
     */
    fun loadData() {
        refreshLayout?.setRefreshing(false)
        host?.let {

            if (Market.CN.value == StockUtils2.parseMarketType(FinancialReportActivity.stockCode) ) {
                // Relies on presenter holding the CashFlowPresenter from createPresenter; any
                // other type throws ClassCastException here.
                val cashFlowPresenter = presenter as CashFlowPresenter
                val request = HttpRequest<StockDataApi>()
                request.create(it, StockDataApi::class.java, 1)
                // Code, year type and report type are read from FinancialReportActivity at call
                // time, so updating those statics and calling loadData again fetches the new
                // period.
                request.observe(CashFlowCallback(cashFlowPresenter),
                        request.service.getCashFlow(FinancialReportActivity.stockCode, FinancialReportActivity.selectedYearType.toString(), FinancialReportActivity.selectedReportType.toString()).subscribeOn(Schedulers.io()))
            } else if (Market.HK.value == StockUtils2.parseMarketType(FinancialReportActivity.stockCode)) {
                // The HK path mirrors the CN one but uses getHkCashFlow and
                // CashFlowResultCallback.
                val cashFlowPresenter = presenter as CashFlowPresenter
                val request = HttpRequest<StockDataApi>()
                request.create(it, StockDataApi::class.java, 1)
                request.observe(CashFlowResultCallback(cashFlowPresenter),
                        request.service.getHkCashFlow(FinancialReportActivity.stockCode, FinancialReportActivity.selectedYearType.toString(), FinancialReportActivity.selectedReportType.toString()).subscribeOn(Schedulers.io()))

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        args?.getInt(TYPE)
    }

    /**
     * Only the type reaches the adapter; msg is dropped.
     */
    override fun showEmptyState(type: EmptyNewView.EmptyViewType?, msg: String?) {
        mAdapter.notifyEmpty(type)
    }


    /**
     * Example: a CN bean with a title, a labelList and two dataList entries yields types 4, 13,
     * 12, 12, 3. The same bean in HK yields 4, 10, 9, 9, 3.
     */
    override fun showHistory(rootList: ArrayList<DetailsModelBean>) {
        val itemList = ArrayList<DetailItem>()
        for (item in rootList) {
            val cell = item.title
            cell?.let {
                itemList.add(DetailItem(4, DetailItem.CellHeaderItem(cell)))
            }
            val labels = item.labelList
            labels?.let {
                // The market is parsed again for every bean. For a code that is neither CN nor HK,
                // label and data rows are skipped, leaving only headers and type-3 items.
                if (Market.CN.value == StockUtils2.parseMarketType(FinancialReportActivity.stockCode)) {
                    itemList.add(DetailItem(13, DetailItem.SeparatedLabelTriple(labels)))
                } else if (Market.HK.value == StockUtils2.parseMarketType(FinancialReportActivity.stockCode)) {
                    itemList.add(DetailItem(10, DetailItem.LabelPairItem(labels)))
                }
            }
            val labelList = item.dataList
            labelList?.let {
                for(i in labelList){
                    if (Market.CN.value == StockUtils2.parseMarketType(FinancialReportActivity.stockCode)) {
                        itemList.add(DetailItem(12, DetailItem.LabelNoteItem(i)))
                    } else if (Market.HK.value == StockUtils2.parseMarketType(FinancialReportActivity.stockCode)) {
                        itemList.add(DetailItem(9, DetailItem.LabelValueItem(i)))
                    }
                }
            }
            // Added after every bean, even one whose title and lists are all null.
            itemList.add(DetailItem(3))

        }
        // Passes the complete list once, after all beans are converted.
        mAdapter.refresh(itemList)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        timeView=view.findViewById(R.id.tv_time)
        refreshLayout = view.findViewById<MySwipeRefreshLayout>(R.id.refreshLayout)
        recyclerView=view.findViewById(R.id.recycler_view)
        // Layout manager and adapter are built from host, the same object loadData needs to be
        // non-null.
        val manager = CustomLinearLayoutManager(host)
        recyclerView?.setLayoutManager(manager)
        mAdapter = TabListAdapter(host)
        // The empty-view reload listener is built around this fragment.
        mAdapter.setOnEmptyReloadListener(ReportDetailReloadClickListener(this))
        recyclerView?.setAdapter(mAdapter)
        // CN always hides the date label. HK shows it only when reportDate is non-empty, with a
        // fixed prefix before it. Other markets keep the layout's own visibility.
        if (Market.CN.value == StockUtils2.parseMarketType(FinancialReportActivity.stockCode)) {
            timeView?.visibility = View.GONE
        } else if (Market.HK.value == StockUtils2.parseMarketType(FinancialReportActivity.stockCode)) {
            if(CommonUtils.isEmptyString(FinancialReportActivity.reportDate)){
                timeView?.visibility = View.GONE
            }else {
                timeView?.visibility = View.VISIBLE
                timeView?.let { it.text = "截止日期" + FinancialReportActivity.reportDate }
            }
        }
        // The listener is set before the first loadData, which also clears any refresh spinner
        // already shown.
        refreshLayout?.setOnRefreshListener(ReportDetailReloadListener(this))
        loadData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private val TYPE = "type"
        private val defaultType = 0
    }


}
