/*
 * Shows a three-tab fund-flow page that needs a uCode from its page parameters. onCreate sets the
 * layout, reads the parameters, builds a title bar with a search button, attaches a
 * TabPagerAdapter to the ViewPager and wires the empty view's retry listener, then calls loadData.
 * loadData fills the tabs at once and posts a request keyed by uCode. On success the tabs are
 * rebuilt, and on failure the empty view switches to its exception state.
 */
package com.jd.jr.stock.market.ui.activity

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import app.util2.ConvertUtils
import app.activity.base.BaseStockActivity
import app.activity.base.TabPagerAdapter
import app.ui.titlebar.TitleBar2
import app.ui.titlebar.TitleBarImageButton
import app.market.quotes.api.DetailApi
import app.market.fundflow.ui.FundFlowFragment
import app.market.dragontiger.callback.FundFlowRetryClickListener
import app.market.dragontiger.callback.FundFlowSearchClickListener
import app.network.http.HttpRequest
import io.reactivex.schedulers.Schedulers
import jhttp.callback.HttpCallback
import com.jd.jr.stock.frame.widget.EmptyNewView
import com.jd.jr.stock.market.R
import com.jd.jr.stock.market.bean.MarketRankingListBean

/**
 * Each access runs findViewById again and asserts non-null, so these properties only work after
 * setContentView has put the layout in place; a missing id throws.
 */
private val FundFlowActivity.fund_empty_view get() = findViewById<com.jd.jr.stock.frame.widget.EmptyNewView>(R.id.fund_empty_view)!!
private val FundFlowActivity.fund_flow_viewpager get() = findViewById<androidx.viewpager.widget.ViewPager>(R.id.fund_flow_viewpager)!!
private val FundFlowActivity.fund_flow_tablayout get() = findViewById<com.weldezo.sk.widget.tablayout.TabLayout>(R.id.fund_flow_tablayout)!!

@Route(path = "/jdRouterGroupMarket/market_fund_flow")
class FundFlowActivity : BaseStockActivity() {

    private lateinit var mPagerAdapter: TabPagerAdapter

    /**
     * Stays empty until parseSkipParam reads it, and is sent as the form value of postZjIndexForm.
     */
    var uCode = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.shhxj_market_activity_fund_flow)
        pageTitle = "资金流向"
        // Runs before the title bar and adapter are built. When pageParams is null it finishes the
        // activity and leaves uCode empty.
        parseSkipParam()
        addTitleMiddle(TitleBar2(this, pageTitle, resources.getDimension(R.dimen.font_size_level_17)))
        addTitleRight(TitleBarImageButton(this, R.drawable.shhxj_ic_common_search, FundFlowSearchClickListener(this)))
        setTitleHideLine(true)
        mPagerAdapter = TabPagerAdapter(supportFragmentManager)
        fund_flow_viewpager.adapter = mPagerAdapter
        fund_empty_view.setListener(FundFlowRetryClickListener(this))
        loadData()
    }

    override fun parseSkipParam() {
        super.parseSkipParam()
        val skipInfo = pageParams
        if (skipInfo == null) {
            finish()
            return
        }
        uCode = ConvertUtils.getString(skipInfo, "uCode")
    }

    fun loadData() {
        // Builds the tabs before the request so the pager has pages without waiting for the
        // network.
        setupTabs()
        val request = HttpRequest<DetailApi>()
        request.create(this, DetailApi::class.java, 1)
        // Subscribes the callback to postZjIndexForm(uCode), which runs on an io thread.
        request.observe(object : HttpCallback<Any?> {
            override fun onComplete() {}
            override fun onSuccess(t: Any?) {
                val listBean = t as MarketRankingListBean?
                setupTabs()
            }

            // A failed request reveals the empty view in its exception state; the tabs built
            // earlier stay in the adapter.
            override fun onFailure(code: String, msg: String) {
                fund_empty_view.visibility = View.VISIBLE
                fund_empty_view.setEmptyViewType(EmptyNewView.EmptyViewType.TAG_EXCEPTION)
            }
        }, request.service.postZjIndexForm(uCode).subscribeOn(Schedulers.io()))
    }

    fun setupTabs() {
        // Both lists are cleared together so titles stay index-aligned with fragments; without
        // this, every successful load would append three more tabs. The loop runs i = 1, 2, 3,
        // giving "title1" to "title3".
        mPagerAdapter.fragments.clear()
        mPagerAdapter.titles.clear()
        for (i in 1 until 4) {
            val fragment = FundFlowFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            mPagerAdapter.fragments.add(fragment)
            mPagerAdapter.titles.add("title$i")

        }

        // The adapter is notified before setupWithViewPager so the tab layout reads the three new
        // titles.
        mPagerAdapter.notifyDataSetChanged()
        fund_flow_tablayout.setTabMode(0)
        fund_flow_tablayout.setupWithViewPager(fund_flow_viewpager)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
