/*
 * Shows a paged vertical list of ETF rows fetched from the bonus-share market endpoint. onCreate
 * sets the layout, title and layout manager, then calls loadEtfData(false) for the first page; a
 * call with true appends the next page to the rows already shown. On success, statusList and
 * dataList hold the state and the adapter receives them. Failures and empty pages go through
 * onLoadResult, which shows the empty view on a first load or turns off paging on a load-more.
 * Views are looked up once through findCachedView and reused after that.
 */
package com.jd.jr.stock.market.quotes.ui.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.activity.base.BaseStockActivity
import app.market.adapter.EtfListAdapter
import app.ui.titlebar.TitleBar2
import com.jd.jr.stock.core.bean.stock.BaseInfoBean
import com.jd.jr.stock.frame.widget.CustomRecyclerView
import com.jd.jr.stock.frame.widget.EmptyNewView
import com.jd.jr.stock.frame.widget.recycler.CustomLinearLayoutManager
import com.jd.jr.stock.market.R
import com.jd.jr.stock.market.bean.BonusShareMarketDataBean
import io.reactivex.schedulers.Schedulers
import jhttp.callback.HttpCallback
import market.listener.ETFListItemClickListener
import market.listener.ETFListLoadingListener
import market.listener.ETFListRefreshListener
import app.network.http.HttpRequest
import app.market.api.StockDataApi
import java.util.HashMap

//ETFList
class ETFListActiivity : BaseStockActivity() {
    /**
     * Per-row status beans that go to the adapter as beans. A first load replaces the list, and a
     * load-more appends to it, so it holds every row shown so far.
     */
    var statusList: ArrayList<BaseInfoBean>? = null
    /**
     * Holds only the latest page's cell rows, because each response overwrites it. The adapter
     * keeps the accumulated rows itself through refresh or appendToList.
     */
    var dataList : List<List<String?>>? = null
    /**
     * Stays null until the first non-empty page arrives. onLoadResult uses this null to tell that
     * nothing has been listed yet.
     */
    var adapter : EtfListAdapter? = null

    /**
     * Rows requested per page, sent along with the recycler's current pageNum.
     */
    var pageSize = 20
    /**
     * Created lazily by findCachedView; maps a view id to the view already found.
     */
    var viewCache: HashMap<Int?, View>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_list_etf)
        pageTitle = "ETF"
        // finish() only asks for the activity to close, so the setup and first request below still
        // run when the page params are missing.
        parseSkipParam()
        //初始化标题及列表
        addTitleMiddle(TitleBar2(this, pageTitle, resources.getDimension(R.dimen.font_size_level_17)))
        setTitleHideLine(true)
        //初始化ListRecyclerView
        val linearLayoutManager: LinearLayoutManager = CustomLinearLayoutManager(this)
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL)
        (findCachedView(R.id.recy_bonus) as CustomRecyclerView).layoutManager = linearLayoutManager

        //初始化加载数据
        loadEtfData(false)
    }

    override fun parseSkipParam() {
        super.parseSkipParam()
        if (pageParams == null) {
            finish()
        }
    }



    /**
     * With loadMore false, the request shows a loading dialog and replaces the rows. With true, it
     * runs silently and appends. The page number is read from the recycler at call time.
     */
    fun loadEtfData(loadMore: Boolean) {

        val request = HttpRequest<StockDataApi>()
        request.createWithType(this, StockDataApi::class.java, 1)
        request.setShowDialog(!loadMore)
        val callback = object : HttpCallback<Any> {
            override fun onFailure(errorCode: String?, msg: String?) {
                onLoadResult(this@ETFListActiivity, loadMore, EmptyNewView.EmptyViewType.TAG_EXCEPTION)
            }

            override fun onSuccess(data: Any?) {
                // A null body skips every branch and ends in the no-data result at the bottom.
                val bean = data as BonusShareMarketDataBean?
                if (bean != null) {
                    val listData = bean.fhsp
                    if (listData != null) {
                        dataList = listData.data
                        // An empty page is handled like a missing one: it falls through to the
                        // no-data result below.
                        if (dataList != null && !dataList!!.isEmpty()) {
                            if (!loadMore) {
                                // A first load replaces the list reference, so any earlier rows
                                // are dropped.
                                statusList = listData.secStatuses
                                adapter?.beans = statusList
                            } else {
                                val listTemp = listData.secStatuses
                                if (listTemp != null) {
                                    // If the first load gave no secStatuses, statusList is null
                                    // and the safe call skips the append.
                                    statusList?.addAll(listTemp)
                                }
                                adapter?.beans = statusList
                            }
                            // The adapter is built only on the first non-empty page and attached
                            // to the recycler. The reload, load-more and click listeners are each
                            // given this activity.
                            if (adapter == null) {
                                adapter = EtfListAdapter(this@ETFListActiivity, statusList)
                                (findCachedView(R.id.recy_bonus) as CustomRecyclerView).adapter = adapter
                                adapter!!.setOnEmptyReloadListener( ETFListRefreshListener(this@ETFListActiivity))
                                adapter!!.setOnLoadMoreListener(ETFListLoadingListener(this@ETFListActiivity))
                                adapter!!.setOnItemClickListener(ETFListItemClickListener(this@ETFListActiivity))
                            }

                            if (dataList != null) {
                                val emptyView = findCachedView(R.id.empty_view) as EmptyNewView
                                // Any earlier empty or error state is hidden once rows arrive.
                                emptyView.visibility = View.GONE
                                if (!loadMore) {
                                    adapter?.refresh(dataList)
                                } else {
                                    adapter?.appendToList(dataList)
                                }
                                // advancePage receives the page's row count, and its result
                                // decides whether the adapter offers another page.
                                adapter?.setHasMore((findCachedView(R.id.recy_bonus) as CustomRecyclerView).advancePage(dataList!!.size))
                            }
                            return
                        }
                        // The list object was present but its data was empty.
                        onLoadResult(this@ETFListActiivity, loadMore, EmptyNewView.EmptyViewType.TAG_NO_DATA)
                        return
                    }
                }
                onLoadResult(this@ETFListActiivity, loadMore, EmptyNewView.EmptyViewType.TAG_NO_DATA)
            }

            override fun onComplete() {}
        }
        // Sends an empty code, the literal 1, the recycler's page number and pageSize. The call is
        // subscribed on the IO scheduler.
        request.observe(callback, (request.service as StockDataApi).getBonusShareMarketData("",1,(findCachedView(R.id.recy_bonus) as CustomRecyclerView).pageNum,pageSize)
            .subscribeOn(Schedulers.io()))

    }
    companion object {
        const val DEFAULT = 0

        /**
         * When no adapter exists yet, the empty view is shown for either kind of load. When rows
         * exist, a first load covers them with the empty view. A load-more instead calls
         * advancePage(0), treating the page as zero rows, and redraws so the list's paging state
         * updates.
         */
        fun onLoadResult(activity: ETFListActiivity, loadMore: Boolean, type: EmptyNewView.EmptyViewType?) {
            val adapter = activity.adapter
            if (adapter != null) {
                if (!loadMore) {
                    activity.showEmptyView(type)
                } else {
                    adapter.setHasMore((activity.findCachedView(R.id.recy_bonus) as CustomRecyclerView).advancePage(0))
                    adapter.notifyDataSetChanged()
                }
            } else {
                activity.showEmptyView(type)
            }
        }
    }

    fun showEmptyView(type: EmptyNewView.EmptyViewType?) {
        val emptyView = findCachedView(R.id.empty_view) as EmptyNewView
        emptyView.visibility = View.VISIBLE
        emptyView.setEmptyViewType(type)
    }

    /**
     * The first call creates the map. A miss calls findViewById and stores the result, so later
     * calls for that id skip the lookup. The !! throws if the id is not in the current layout.
     */
    fun findCachedView(id: Int) : View {
        var cache = viewCache
        if (cache == null) {
            cache = HashMap()
            viewCache = cache
        }
        return cache.get(id)
            ?: findViewById<View>(id)!!.apply {
                cache.put(id, this)
            }
    }
}
