/*
 * Shows margin-trading (融资融券) data for one stock code in a pull-to-refresh list, as the view side
 * of an MVP pair whose presenter comes from createPresenter. parseSkipParam reads uCode and
 * pageName from the route parameters, and onCreate then builds the title from pageName. initView
 * then wires the adapter, its load-more and empty-retry listeners and the refresh listener, and
 * posts a runnable after 500 ms. The presenter reports back through showSelfStockRzrq and
 * showEmptyState, which both write to the adapter, so initView must have run before either is
 * called.
 */
package com.jd.jr.stock.market.ui.activity

import android.os.Bundle
import android.os.Handler
import androidx.recyclerview.widget.LinearLayoutManager
import app.util2.ConvertUtils
import app.stock.fragment.base.mvp.BaseMvpActivity
import app.ui.titlebar.TitleBar2
import app.market.rzrq.SelfStockRzrqAdapter
import app.market.dragontiger.callback.SelfStockRzrqLoadListener
import app.market.dragontiger.callback.SelfStockRzrqPostRunnable
import app.market.dragontiger.callback.SelfStockRzrqRefreshListener
import app.market.dragontiger.callback.SelfStockRzrqRefreshOffListener
import app.market.trade.presenter.SelfStockRzrqPresenter
import app.market.trade.view.SelfStockRzrqView
import com.alibaba.android.arouter.facade.annotation.Route
import com.jd.jr.stock.frame.widget.EmptyNewView
import com.jd.jr.stock.market.R
import com.jd.jr.stock.market.bean.SelfStockRzrqBean
import java.util.ArrayList

/**
 * Each access looks the view up again with findViewById, and the !! throws if the layout has no
 * view with this id.
 */
private val SelfStockRzrqActivity.rlvCustom get() = findViewById<com.jd.jr.stock.frame.widget.CustomRecyclerView>(R.id.rlvCustom)!!
private val SelfStockRzrqActivity.refreshLayout get() = findViewById<com.jd.jr.stock.frame.widget.refresh.MySwipeRefreshLayout>(R.id.refreshLayout)!!

/**
 * 自选股融资融券页
 */
@Route(path = "/jdRouterGroupMarket/gorzrq_detail")
class SelfStockRzrqActivity : BaseMvpActivity<SelfStockRzrqPresenter>(), SelfStockRzrqView {
    /**
     * Assigned only in initView, so calling a view callback before onCreate finishes throws an
     * uninitialized-property error.
     */
    lateinit var marketRzrqAdapter: SelfStockRzrqAdapter
    private val data = ArrayList<SelfStockRzrqBean>()
    /**
     * Read from the "uCode" route parameter in parseSkipParam, and stays empty when there are no
     * page parameters.
     */
    @JvmField var uCode = ""

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Always stops the refresh spinner first. A bean with a non-null rzrq is handed to the
     * adapter, and only the rows of the group at DEFAULT_INDEX are pushed to the list.
     */
    override fun showSelfStockRzrq(t: SelfStockRzrqBean? , isRefresh: Boolean, hasMore: Boolean) {
        refreshLayout.isRefreshing = false
        if (t != null && t.rzrq != null) {
            marketRzrqAdapter.rzrqBean = t
            // refresh runs only when the first group has at least one row.
            val groups = t.rzrq
            if (groups != null && groups.size > 0) {
                val rows = groups[DEFAULT_INDEX].dataList
                if (rows != null && rows.size > 0) {
                    marketRzrqAdapter.refresh(rows)
                }
            }
        } else {
            // Both a null bean and a bean with null rzrq end here and show the no-data empty view.
            showEmptyState(EmptyNewView.EmptyViewType.TAG_NO_DATA, getString(com.jd.jr.stock.frame.R.string.common_no_data))
        }
    }

    override fun showEmptyState(type: EmptyNewView.EmptyViewType, msg: String) {
        marketRzrqAdapter.notifyEmpty(type)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleHideLine(false)
        // For example, a pageName of "ABC" gives the title "融资融券-ABC", while a null or empty
        // pageName keeps the base title.
        var pageTitle = "融资融券"
        if(pageName?.isNotEmpty()== true){
            pageTitle = pageTitle + '-' + pageName
        }
        //添加标题
        addTitleMiddle(TitleBar2(this, pageTitle,resources.getDimension(R.dimen.font_size_level_17)))
        initView()

    }

    override fun parseSkipParam() {
        super.parseSkipParam()
        // Both values are read only when the page parameters are present; otherwise uCode keeps
        // its empty default.
        pageParams?.let {
            uCode = ConvertUtils.getString(it, "uCode")
            pageName = ConvertUtils.getString(pageParams, "pageName")
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.shhxj_market_activity_self_stock_rzrq
    }

    override fun createPresenter(): SelfStockRzrqPresenter {
        return SelfStockRzrqPresenter()
    }

    private fun initView() {
        marketRzrqAdapter = SelfStockRzrqAdapter(this)
        marketRzrqAdapter.setOnLoadMoreListener(SelfStockRzrqRefreshOffListener(this))//加载更多监听器
        marketRzrqAdapter.setOnEmptyReloadListener(SelfStockRzrqLoadListener(this))//空视图点击重试
        rlvCustom.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rlvCustom.setHasFixedSize(true)
        rlvCustom.adapter = marketRzrqAdapter
        rlvCustom.setPageNum(1)
        refreshLayout.setOnRefreshListener(SelfStockRzrqRefreshListener(this))

        // A Handler built without a Looper uses the looper of the current thread, so the runnable
        // runs on the UI thread 500 ms after setup.
        Handler().postDelayed(SelfStockRzrqPostRunnable(this), 500)
    }

}
