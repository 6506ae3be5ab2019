/*
 * Loads a stock's financial index data and lists it the same way the cash-flow fragment does, but
 * through IndexPresenter and the getFinanceIndex or getHkFinanceIndex endpoint. The market parsed
 * from FinancialReportActivity.stockCode picks both the endpoint and the callback class. The
 * activity's static year and report selections supply the query. showQuotes flattens each
 * DetailsModelBean into adapter items. onViewCreated builds the adapter, sets the date label and
 * reload listeners, and triggers the first load.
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
import stock.detail.finance.IndexCallback
import stock.detail.finance.IndexPresenter
import stock.detail.finance.IndexResultCallback
import financialreport.ui.view.BriefDetailsChartView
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
 * As the BriefDetailsChartView, it receives its rows through showQuotes and empty or error states
 * through showEmptyState.
 */
class SummaryFragment : BaseMvpFragment<BasePresenter<*>>(), BriefDetailsChartView {

    /**
     * Set in onViewCreated; using it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: TabListAdapter
    private var timeView:TextView? = null
    private var recyclerView: CustomRecyclerView? = null
    private var refreshLayout: MySwipeRefreshLayout? = null
    /**
     * Together with the call in onViewCreated, this can request the data twice for one instance.
     */
    override fun onFirstVisible() {
        loadData()
    }

    /**
     * loadData casts presenter to IndexPresenter, so this return type must match that cast.
     */
    override fun createPresenter(): BasePresenter<*>? {
        return IndexPresenter()
    }

    override fun getLayoutId(): Int {
        // Uses the same layout resource as ProfitFragment, so both find tv_time, refreshLayout and
        // recycler_view by the same ids.
        return R.layout.shhxj_market_fragment_financial_profit_list
    }

    /**
     * Clears the refresh spinner first. No request is sent when host is null or the market is
     * neither CN nor HK.
     */
    fun loadData() {
        refreshLayout?.setRefreshing(false)
        host?.let {

            if (Market.CN.value == StockUtils2.parseMarketType(FinancialReportActivity.stockCode) ) {
                val indexPresenter = presenter as IndexPresenter
                val request = HttpRequest<StockDataApi>()
                request.create(it, StockDataApi::class.java, 1)
                // Stock code and both period selections are read from FinancialReportActivity on
                // each call, so a reload reflects their current values.
                request.observe(IndexCallback(indexPresenter),
                        request.service.getFinanceIndex(FinancialReportActivity.stockCode, FinancialReportActivity.selectedYearType.toString(), FinancialReportActivity.selectedReportType.toString()).subscribeOn(Schedulers.io()))
            } else if (Market.HK.value == StockUtils2.parseMarketType(FinancialReportActivity.stockCode)) {
                val indexPresenter = presenter as IndexPresenter
                val request = HttpRequest<StockDataApi>()
                request.create(it, StockDataApi::class.java, 1)
                // The HK branch differs only in calling getHkFinanceIndex and wrapping the
                // presenter in IndexResultCallback.
                request.observe(IndexResultCallback(indexPresenter),
                        request.service.getHkFinanceIndex(FinancialReportActivity.stockCode, FinancialReportActivity.selectedYearType.toString(), FinancialReportActivity.selectedReportType.toString()).subscribeOn(Schedulers.io()))

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        args?.getInt(TYPE)
    }

    /**
     * Unlike the cash-flow list, row types do not depend on the market. Example: a bean with a
     * title, a labelList and three dataList entries gives 4, 10, 9, 9, 9, 3.
     */
    override fun showQuotes(rootList: java.util.ArrayList<DetailsModelBean>) {
        val itemList = ArrayList<DetailItem>()
        for (item in rootList) {
            val cell = item.title
            cell?.let {
                itemList.add(DetailItem(4, DetailItem.CellHeaderItem(cell)))
            }
            val labels = item.labelList
            labels?.let {
                itemList.add(DetailItem(10, DetailItem.LabelPairItem(labels)))
            }
            val labelList = item.dataList
            labelList?.let {
                for(i in labelList){
                    itemList.add(DetailItem(9, DetailItem.LabelValueItem(i)))
                }
            }
            // Closes every bean's group, including beans whose title and lists are null.
            itemList.add(DetailItem(3))

        }
        mAdapter.refresh(itemList)
    }

    /**
     * Forwards only the empty-view type; errorMessage is not shown.
     */
    override fun showEmptyState(emptyViewType: EmptyNewView.EmptyViewType?, errorMessage: String?) {
        mAdapter.notifyEmpty(emptyViewType)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        timeView=view.findViewById(R.id.tv_time)
        refreshLayout = view.findViewById<MySwipeRefreshLayout>(R.id.refreshLayout)
        recyclerView=view.findViewById(R.id.recycler_view)
        val manager = CustomLinearLayoutManager(host)
        recyclerView?.setLayoutManager(manager)
        mAdapter = TabListAdapter(host)
        // The empty-view reload listener wraps this fragment, as does the swipe listener set
        // below.
        mAdapter.setOnEmptyReloadListener(ReportTabReloadClickListener(this))
        recyclerView?.setAdapter(mAdapter)
        // The date label is hidden for CN, and for HK when reportDate is empty. Otherwise HK shows
        // the prefix followed by reportDate.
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
        refreshLayout?.setOnRefreshListener(ReportTabReloadListener(this))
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
