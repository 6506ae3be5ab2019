/*
 * Shows a stock's financial statement table in a swipe-refresh RecyclerView. It picks the CN or HK
 * balance endpoint from the market type parsed out of FinancialReportActivity.stockCode.
 * onViewCreated binds the views, builds the TabListAdapter and fires the first request.
 * requestData reads the stock code, year type and report type from FinancialReportActivity's
 * shared state at call time, so those must be set before the fragment loads. As a
 * BriefDetailsListView, showDetails flattens each DetailsModelBean into typed DetailItem rows for
 * the adapter.
 */
package app.financial.profit.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView

import app.market.api.StockDataApi
import app.market.fund.chart.DetailItem
import app.market.fund.chart.TabListAdapter
import app.net.StringHelper
import app.network.http.HttpRequest
import app.stock.fragment.base.mvp.BaseMvpFragment
import app.stock.fragment.base.mvp.BasePresenter
import app.chart.config.ChartPeriods.Market
import stock.detail.finance.BalanceCallback
import stock.detail.finance.BalancePresenter
import stock.detail.finance.BalanceResultCallback

import com.jd.jr.stock.frame.widget.CustomRecyclerView
import com.jd.jr.stock.frame.widget.EmptyNewView
import com.jd.jr.stock.frame.widget.recycler.CustomLinearLayoutManager
import com.jd.jr.stock.frame.widget.refresh.MySwipeRefreshLayout
import com.jd.jr.stock.market.R
import com.jd.jr.stock.market.bean.Label
import com.jd.jr.stock.market.detail.brief.bean.DetailsModelBean
import com.jd.jr.stock.market.detail.financialreport.ui.activity.FinancialReportActivity

import financialreport.ui.view.BriefDetailsListView

import app.prefs.StockUtils2

import io.reactivex.schedulers.Schedulers

class FinancialProfitFragment : BaseMvpFragment<BasePresenter<*>>(), BriefDetailsListView {
    companion object {
        const val DEFAULT_TYPE = 0x0000
    }

    /**
     * Views are nullable and bound only in onViewCreated, so every use goes through ?. and does
     * nothing before the view exists.
     */
    var timeView: TextView? = null
    var recyclerView: CustomRecyclerView? = null
    var refreshLayout: MySwipeRefreshLayout? = null


    /**
     * Assigned in onViewCreated; showDetails and showEmptyState use it directly, so calling either
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: TabListAdapter

    /**
     * requestData casts presenter to BalancePresenter, and that cast holds only because this
     * returns one.
     */
    override fun createPresenter(): BasePresenter<*> {
        return BalancePresenter()
    }


    override fun getLayoutId(): Int {
        return R.layout.shhxj_market_fragment_financial_profit_list
    }

    /**
     * onViewCreated also calls requestData, so each of these triggers issues its own network call.
     */
    override fun onFirstVisible() {
        requestData()
    }

    /**
     * Stops any refresh spinner, then builds a fresh HttpRequest and subscribes the chosen
     * endpoint on Schedulers.io(). Year and report types are sent as their toString() forms. A
     * code whose market is neither Market.CN nor Market.HK sends no request, and nothing is sent
     * while host is null.
     */
    fun requestData() {
        if (refreshLayout != null) {
            refreshLayout?.setRefreshing(false)
        }
        val context = host
        if (context != null) {
            if (Market.CN.value == StockUtils2.parseMarketType(FinancialReportActivity.stockCode)) {
                val balancePresenter = presenter as BalancePresenter
                val stockCode = FinancialReportActivity.stockCode
                val yearType = FinancialReportActivity.selectedYearType
                val reportType = FinancialReportActivity.selectedReportType
                val request = HttpRequest<StockDataApi>()
                request.create(context, StockDataApi::class.java, 1)
                // Market.CN responses go through BalanceCallback, while the HK branch below uses
                // BalanceResultCallback; both are given the same presenter.
                request.observe(BalanceCallback(balancePresenter),
                        request.service.getFinanceBalance(stockCode, yearType.toString(), reportType.toString())
                                .subscribeOn(Schedulers.io()))

            } else if (Market.HK.value == StockUtils2.parseMarketType(FinancialReportActivity.stockCode)) {
                val balancePresenter = presenter as BalancePresenter
                val stockCode = FinancialReportActivity.stockCode
                val yearType = FinancialReportActivity.selectedYearType
                val reportType = FinancialReportActivity.selectedReportType
                val request = HttpRequest<StockDataApi>()
                request.create(context, StockDataApi::class.java, 1)
                request.observe(BalanceResultCallback(balancePresenter),
                        request.service.getHkFinanceBalance(stockCode, yearType.toString(), reportType.toString())
                                .subscribeOn(Schedulers.io()))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments ?.let {
            it.getInt("type")
        }
    }

    /**
     * For each bean, adds an optional header from title, an optional label row from labelList and
     * one row per dataList entry, then calls StringHelper.addCardItem(3, values). For example, a
     * Market.CN bean with a title, a labelList and two dataList entries adds type codes 4, 13, 12,
     * 12, while for Market.HK it adds 4, 10, 9, 9. Any other market gets only the header. The
     * finished list replaces the adapter content.
     */
    override fun showDetails(data: ArrayList<DetailsModelBean>) {
        val values = ArrayList<DetailItem>()
        data?.let {
            for (bean in it) {
                bean.title?.run {
                    values.add(DetailItem(4, DetailItem.CellHeaderItem(this)));
                }
                bean.labelList?.run {
                    if (Market.CN.value == StockUtils2.parseMarketType(FinancialReportActivity.stockCode)) {
                        values.add(DetailItem(13, DetailItem.SeparatedLabelTriple(this)));
                    } else if (Market.HK.value == StockUtils2.parseMarketType(FinancialReportActivity.stockCode)) {
                        values.add(DetailItem(10, DetailItem.LabelPairItem(this)));
                    }

                }

                bean.dataList?.apply {
                    for (labelBean: Label? in this) {
                        if (Market.CN.value == StockUtils2.parseMarketType(FinancialReportActivity.stockCode)) {
                            values.add(DetailItem(12, DetailItem.LabelNoteItem(labelBean)));
                        } else if (Market.HK.value == StockUtils2.parseMarketType(FinancialReportActivity.stockCode)) {
                            values.add(DetailItem(9, DetailItem.LabelValueItem(labelBean)));
                        }
                    }
                }
                StringHelper.addCardItem(3, values);
            }
        }

        adapter.refresh(values)
    }


    /**
     * msg is ignored; only the empty-view type reaches the adapter.
     */
    override fun showEmptyState(type: EmptyNewView.EmptyViewType?, msg: String?) {
        adapter.notifyEmpty(type)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        timeView = view.findViewById(R.id.tv_time)
        refreshLayout = view.findViewById(R.id.refreshLayout)
        recyclerView = view.findViewById(R.id.recycler_view)
        val layoutManager = CustomLinearLayoutManager(host)
        recyclerView?.setLayoutManager(layoutManager)
        adapter = TabListAdapter(host)
        adapter.setOnEmptyReloadListener(ReportReloadClickListener(this))
        recyclerView?.setAdapter(adapter)

        // The date label is hidden for Market.CN, and for Market.HK when reportDate is empty;
        // otherwise it shows a fixed label prefix followed by reportDate.
        if (Market.CN.value == StockUtils2.parseMarketType(FinancialReportActivity.stockCode)) {
            timeView?.setVisibility(View.GONE)
        } else if (Market.HK.value == StockUtils2.parseMarketType(FinancialReportActivity.stockCode)) {
            if (StockUtils2.isEmptyString(FinancialReportActivity.reportDate)) {
                timeView?.setVisibility(View.GONE)
            } else {
                timeView?.setVisibility(View.VISIBLE)
                timeView?.let {
                    StringHelper.appendToTextView(StringHelper.startBuilder("截止日期"),
                            FinancialReportActivity.reportDate, it)
                }
            }
        }

        refreshLayout?.setOnRefreshListener(ReportReloadListener(this))

        //第一次加载数据
        requestData()

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
