/*
 * Lists ranked securities with paged loading. Loaded rows live in two SparseArrays keyed by
 * absolute row index: dataMap holds value rows and secInfoMap holds security info. requestFundFlow
 * either replaces both (isRefresh) or fills the range c..d, and after each reply rows() rebuilds
 * the adapter list from them. Scrolling to the end requests the page given by the recycler's page
 * number, while the empty-view reload, the sort headers and the first view all load from index 0.
 * sortType and sortOrder go with every getSecRank call, so a change to them only takes effect on
 * the next request.
 */
package app.market.fundflow.ui

import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.activity.base.BaseFragment
import app.market.adapter.FundFlowAdapter
import app.market.quotes.api.DetailApi
import app.network.http.HttpRequest
import com.jd.jr.stock.core.bean.StockBean
import com.jd.jr.stock.core.bean.stock.BaseInfoBean
import com.jd.jr.stock.frame.widget.CustomRecyclerView
import com.jd.jr.stock.frame.widget.EmptyNewView
import com.jd.jr.stock.frame.widget.recycler.CustomLinearLayoutManager
import com.jd.jr.stock.frame.widget.refresh.MySwipeRefreshLayout
import com.jd.jr.stock.market.R
import com.jd.jr.stock.market.bean.MarketRankingListBean
import com.weldezo.sk.widget.stocksortview.StockSortView
import io.reactivex.schedulers.Schedulers
import jhttp.callback.HttpCallback

/**
 * 资金流向
 */
class FundFlowFragment : BaseFragment() {

    /**
     * Public and never written in this class; each getSecRank call sends it as the sort type.
     */
    @JvmField var sortType = 0

    /**
     * Row count from the latest refresh reply; it caps page end indexes and sets the capacity of
     * the maps when they are first made.
     */
    @JvmField var total = 0
    /**
     * Either 0 or 1, set by onSortOrderChanged.
     */
    var sortOrder=0

    /**
     * Keys are absolute row positions, so a later page can be stored before the rows between it
     * and the first page arrive.
     */
    var dataMap: SparseArray<List<String>>? = null
    var secInfoMap: SparseArray<BaseInfoBean>? = null
    private val marketCode=""
    @JvmField val pageSize=20
    private val rangeType=2
    lateinit var mLayoutManager: LinearLayoutManager
    lateinit var mFundFlowAdapter: FundFlowAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        return inflater.inflate(R.layout.shhxj_fragment_fund_flow, null)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            it.getString("key")
            it.getInt("key2")
        }

        mLayoutManager = CustomLinearLayoutManager(context)
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL)
        val recyView = view.findViewById<CustomRecyclerView>(R.id.fund_recy)!!
        recyView.layoutManager = mLayoutManager
        // With no context the adapter is never created, and the setOnEmptyReloadListener call
        // below then throws UninitializedPropertyAccessException.
        context?.let {
            mFundFlowAdapter = FundFlowAdapter(it)
            view.findViewById<CustomRecyclerView>(R.id.fund_recy)!!.adapter = mFundFlowAdapter
            // The scroll listener reads this page number back to pick the next range.
            recyView.setPageSize(pageSize)
            recyView.setPageNum(1);
            recyView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val lastVisibleItemPosition = mLayoutManager.findLastVisibleItemPosition()
                    // Loading starts when the last visible position is the last or second-to-last
                    // item; with 21 items, last visible positions 19 and 20 both qualify.
                    if ((mLayoutManager.getItemCount() > 1 && lastVisibleItemPosition == mLayoutManager.getItemCount() - 1)
                            || (mLayoutManager.getItemCount() != 1 && lastVisibleItemPosition == mLayoutManager.getItemCount() - 2)) {
                        val pageNum = recyView.getPageNum()
                        // Page n spans indexes (n-1)*20 to n*20-1; for page 2 that is 20 to 39,
                        // and with total 35 the end drops to 34.
                        var pageStartIndex: kotlin.Int? =(pageNum - 1) * pageSize
                        var pagEndIndex = pageNum * pageSize - 1
                        if (pagEndIndex > total) pagEndIndex = total - 1
                        // Nothing loads before the first refresh reply has created dataMap, and a
                        // later page is skipped once its first index is stored, which stops repeat
                        // requests while scrolling.
                        if (dataMap == null || pageNum > 1 && dataMap!!.get(pageStartIndex!!) != null) return
                        requestFundFlow(pageStartIndex!!, pagEndIndex, false)
                    }
                }
            })
        }

        val refershlayout = view.findViewById<MySwipeRefreshLayout>(R.id.fund_flow_refresh)!!
        refershlayout.isEnabled = false
        mFundFlowAdapter.setOnEmptyReloadListener(object :app.ui.adapter2.AbstractRecyclerAdapter.OnEmptyReloadListener{
            override fun onReload() {
                recyView.setPageNum(1);
                // Reload resets the page to 1 and fetches again from index 0 as a full refresh.
                requestFundFlow(0, pageSize, true)
            }
        })

        var stockSortView = view.findViewById<View>(R.id.fund_flow_head_bar)!!.findViewById<StockSortView>(R.id.con_fund_flow_head_range)!!
        stockSortView.setOnSortTypeChangeListener(RangeSortListener(this))

        stockSortView = view.findViewById<View>(R.id.fund_flow_head_bar)!!.findViewById<StockSortView>(R.id.con_fund_flow_head_income)!!
        stockSortView.setOnSortTypeChangeListener(IncomeSortListener(this))

        requestFundFlow(DEFAULT_INDEX,pageSize, true)
    }

    fun requestFundFlow(c: Int, d: Int, isRefresh: Boolean) {
        var request = HttpRequest<DetailApi>();
        request.createWithType(activity, DetailApi::class.java, 2)
        // getSecRank receives sortType, sortOrder, rangeType, the index range c..d and marketCode,
        // and is subscribed on the IO scheduler.
        request.observe(object: HttpCallback<Any> {
            override fun onSuccess(o: Any?) {
                // A null reply shows the no-data view on a refresh but is ignored for a page
                // request.
                val marketRankingListBean = o as MarketRankingListBean?
                if (isRefresh) {
                    if (marketRankingListBean != null) {
                        view?.findViewById<CustomRecyclerView>(R.id.fund_recy)?.visibility = View.VISIBLE
                        val data = marketRankingListBean.data
                        val secInfos = marketRankingListBean.secInfos
                        total = marketRankingListBean.total
                        // The maps are made once with capacity total and cleared on every refresh,
                        // so rows from an earlier sort never remain.
                        if (dataMap == null) {
                            dataMap = SparseArray<List<String>>(total)
                        }
                        if (secInfoMap == null) {
                            secInfoMap = SparseArray<BaseInfoBean>(total)
                        }
                        dataMap?.clear();
                        secInfoMap?.clear();
                        try {
                            // Reply row i goes to key i, and security info is paired by position
                            // only while secInfos has an entry, so a shorter secInfos leaves later
                            // rows without a name or code.
                            for (i in  data.indices ) {
                                dataMap?.put(i, data[i])
                                if (i < secInfos.size) {
                                    secInfoMap?.put(i, secInfos[i])
                                }
                            }
                            // If filling the maps throws, the exception is swallowed and the
                            // adapter is not refreshed.
                            mFundFlowAdapter.refresh(rows())
                        } catch (e: Exception) {
                        }
                    } else {
                        mFundFlowAdapter.notifyEmpty(EmptyNewView.EmptyViewType.TAG_NO_DATA)


                    }
                } else {
                    if (marketRankingListBean != null) {
                        // A page reply that arrives before any refresh has created the maps is
                        // dropped.
                        if (dataMap == null || secInfoMap == null) {
                            return
                        }
                        val data =
                            marketRankingListBean.data
                        val secInfos = marketRankingListBean.secInfos


                        try {

                            // Reply row i-c goes to key i, and indexes past the reply's length are
                            // skipped; for c=20, d=39 and a reply of 15 rows, keys 20 to 34 are
                            // filled.
                            for (i in c..d) {
                                if (i - c < data.size) {
                                    dataMap?.put(i, data.get(i - c))
                                    if (i - c < secInfos.size) {
                                        secInfoMap?.put(i, secInfos.get(i - c))
                                    }
                                }
                            }
                            mFundFlowAdapter.refresh(rows())
                        } catch (e: Exception) {
                        }
                    }
                }
            }

            // A failure shows the exception view for page requests as well as for refreshes.
            override fun onFailure(code: String, msg: String) {
                mFundFlowAdapter.notifyEmpty(EmptyNewView.EmptyViewType.TAG_EXCEPTION)
            }

            override fun onComplete() {
            }

        }, (request.getService() as DetailApi).getSecRank(0, sortType,sortOrder, rangeType, c, d, marketCode).subscribeOn(Schedulers.io()))


    }

    /**
     * The adapter's rows, one per loaded row in position order. A reply row holds the code at 0
     * and then each value at the column code that getSecRank sorts by: 1 the inflow (sortType 1),
     * 2 the change (sortType 2).
     */
    private fun rows(): List<StockBean> = (0 until dataMap!!.size()).map { i ->
        StockBean().apply {
            // Info is looked up by the same key as the value row; a missing entry leaves name and
            // code null, and a short row leaves value or changeRange null through getOrNull.
            val info = secInfoMap?.get(dataMap!!.keyAt(i))
            name = info?.getString("name")
            code = info?.getString("code")
            value = dataMap!!.valueAt(i).getOrNull(1)
            changeRange = dataMap!!.valueAt(i).getOrNull(2)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Sort type 2 maps to sortOrder 1, and any other type to 0; the list reloads from the top
         * with the sortType that the header's listener has set.
         */
        @JvmStatic
        fun onSortOrderChanged(fragment: FundFlowFragment, it: Int) = with(fragment) {
            if (it == 2) {
                sortOrder= 1
            } else {
                sortOrder=0
            }
            // The list scrolls to the top before the reload, because the refresh replaces every
            // row from index 0.
            mLayoutManager.scrollToPosition(0)
            requestFundFlow(DEFAULT_INDEX, pageSize, true)
        }
    }
}
