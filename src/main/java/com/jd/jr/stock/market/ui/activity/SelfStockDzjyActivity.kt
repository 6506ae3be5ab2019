/*
 * MVP view that shows block-trade data for one stock. BaseMvpActivity gets the layout from
 * getLayoutId and the presenter from createPresenter, here a SelfStockDzjyPresenter. onCreate
 * builds the title from pageTitle and wires the adapter, its load-more and empty-reload listeners,
 * and the pull-to-refresh listener, each handed this activity. It then posts
 * SelfStockDzjyPostRunnable after 500 ms. Results come back through showSelfStockDzjy and
 * showEmptyState, which both use the adapter, so they rely on onCreate having assigned it.
 */
package com.jd.jr.stock.market.ui.activity

import android.os.Bundle
import android.os.Handler
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util2.ConvertUtils
import app.stock.fragment.base.mvp.BaseMvpActivity
import app.stock.fragment.base.mvp.BasePresenter
import app.ui.titlebar.TitleBar2
import app.market.rzrq.SelfStockDzjyAdapter
import app.market.dragontiger.callback.SelfStockDzjyLoadListener
import app.market.dragontiger.callback.SelfStockDzjyPostRunnable
import app.market.dragontiger.callback.SelfStockDzjyRefreshListener
import app.market.dragontiger.callback.SelfStockDzjyRefreshOffListener
import app.market.trade.presenter.SelfStockDzjyPresenter
import app.market.trade.view.SelfStockDzjyView
import com.alibaba.android.arouter.facade.annotation.Route
import com.jd.jr.stock.frame.widget.EmptyNewView
import com.jd.jr.stock.market.R
import com.jd.jr.stock.market.bean.SelfStockDzjyBean

private val SelfStockDzjyActivity.rlvCustom get() = findViewById<com.jd.jr.stock.frame.widget.CustomRecyclerView>(R.id.rlvCustom)!!
private val SelfStockDzjyActivity.refreshLayout get() = findViewById<com.jd.jr.stock.frame.widget.refresh.MySwipeRefreshLayout>(R.id.refreshLayout)!!

/**
 * 自选股大宗交易详情 MVP - view
 */
@Route(path = "/jdRouterGroupMarket/godzjy_detail")
class SelfStockDzjyActivity  : BaseMvpActivity<BasePresenter<SelfStockDzjyView>>(), SelfStockDzjyView {

    /**
     * Public field filled from the "uCode" parameter in parseSkipParam.
     */
    @JvmField var stockCode = ""

    /**
     * Assigned in onCreate; a view callback arriving earlier would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var rzrqAdapter : SelfStockDzjyAdapter

    override fun createPresenter(): BasePresenter<SelfStockDzjyView> {
        return SelfStockDzjyPresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.shhxj_market_activity_self_stock_dzjy
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleHideLine(false)

        var pageName = "大宗交易"
        // pageTitle holds the "pageName" parameter; e.g. "ABC" gives "大宗交易-ABC", while null or
        // empty keeps "大宗交易".
        if (pageTitle != null && pageTitle.isNotEmpty()) {
            pageName = "$pageName-$pageTitle"
        }

        //初始化标题栏
        addTitleMiddle(
            TitleBar2(
                this, pageName,
                this.resources.getDimension(R.dimen.font_size_level_17)
            )
        )

        rzrqAdapter = SelfStockDzjyAdapter(this)
        // The load-more listener and the empty-reload listener each receive this activity.
        rzrqAdapter.setOnLoadMoreListener(SelfStockDzjyRefreshOffListener(this))
        rzrqAdapter.setOnEmptyReloadListener(SelfStockDzjyLoadListener(this))

        rlvCustom.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        rlvCustom.setHasFixedSize(true)
        rlvCustom.adapter = rzrqAdapter
        // Starts paging at 1; nothing in this class advances it.
        rlvCustom.pageNum = 1

        refreshLayout.setOnRefreshListener(SelfStockDzjyRefreshListener(this))

        // The Handler binds to the looper of the thread running onCreate, and the runnable
        // receives this activity after 500 ms.
        Handler().postDelayed(SelfStockDzjyPostRunnable(this), 500)
    }

    override fun parseSkipParam() {
        super.parseSkipParam()
        val skipParam = pageParams
        if (skipParam != null) {
            stockCode = ConvertUtils.getString( skipParam, "uCode")
            // Replaces whatever pageTitle held with the "pageName" parameter.
            pageTitle = ConvertUtils.getString( skipParam, "pageName")
        }
    }

    override fun showSelfStockDzjy(
        data: SelfStockDzjyBean?,
        isRefresh: Boolean,
        hasMore: Boolean
    ) {
        // Stops the refresh spinner for both a result and a null result.
        refreshLayout.isRefreshing = false
        if (data != null) {
            // The whole bean is stored on the adapter before its dzjy rows are passed to refresh.
            rzrqAdapter.dzjyBean = data
            rzrqAdapter.refresh(data.dzjy)
        } else {
            // A null result becomes the no-data empty state, with the common no-data text as its
            // message.
            showEmptyState( EmptyNewView.EmptyViewType.TAG_NO_DATA, getString( com.jd.jr.stock.frame.R.string.common_no_data))
        }
    }


    /**
     * Only the type reaches the adapter; msg is not passed on.
     */
    override fun showEmptyState(type: EmptyNewView.EmptyViewType?, msg: String?) {
        rzrqAdapter.notifyEmpty(type)
    }

    companion object {
        const val DEFAULT_ZERO = 0
    }
}
