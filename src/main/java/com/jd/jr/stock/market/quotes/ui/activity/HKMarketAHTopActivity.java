/*
 * Lists AH stocks in one request of up to 100 rows, with pull-to-refresh. onCreate wires the
 * title, the refresh listener, a divided list whose item taps go to HKAhItemClickListener, and an
 * EmptyView over the list. It then calls loadData. loadData replaces the list when rows arrive,
 * shows the empty view otherwise, and always stops the refresh spinner when the request completes.
 */
package com.jd.jr.stock.market.quotes.ui.activity;

import android.os.Bundle;

import app.activity.base.BaseStockActivity;
import app.market.adapter2.HkAhTopAdapter;
import app.market.quotes.api.HkAhApi;
import app.network.http.HttpRequest;
import app.ui.titlebar.TitleBar2;
import app.ui.widget.EmptyView;
import app.ui.divider.DividerDecoration;
import jhttp.callback.HttpCallback;
import market.listener.HKAhItemClickListener;
import market.listener.HKAhTopRefreshListener;

import app.callback.BooleanCallback;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jd.jr.stock.frame.widget.CustomRecyclerView;
import com.jd.jr.stock.frame.widget.recycler.CustomLinearLayoutManager;
import com.jd.jr.stock.frame.widget.refresh.MySwipeRefreshLayout;
import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.quotes.bean.HKMarketAhBean;

import io.reactivex.schedulers.Schedulers;

/**
 * 港股市场-AH股列表
 */
@Route(path = "/jdRouterGroupMarket/ahlist")
public class HKMarketAHTopActivity extends BaseStockActivity implements BooleanCallback {

    public MySwipeRefreshLayout refreshLayout;
    public CustomRecyclerView recyclerView;

    public HkAhTopAdapter adapter;

    public final static int DEFAULT_VALUE = 0;
    public EmptyView emptyView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shhxj_market_activity_hk_ah_top_);
        pageTitle = "AH股";
        TitleBar2 middleTitle = new TitleBar2(this, "AH股", getResources().getDimension(R.dimen.stock_title_bar_middle_font_size));
        addTitleMiddle(middleTitle);
        setTitleHideLine(true);
        refreshLayout = findViewById(R.id.srl_market_change_top_industry_detail);
        refreshLayout.setOnRefreshListener(new HKAhTopRefreshListener(this));
        recyclerView = findViewById(R.id.recVi_market_top_industry_detail);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new CustomLinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerDecoration(this, 0, 0));
        adapter = new HkAhTopAdapter(this);
        adapter.clickListener =  new HKAhItemClickListener(this);
        recyclerView.setAdapter(adapter);
        // The empty view is attached to the list itself, not to the refresh layout.
        emptyView = new EmptyView(this, recyclerView);
        loadData();
    }

    public final void loadData() {
        HttpRequest request = new HttpRequest<>();
        // Creates the HkAhApi service that is cast and called below.
        request.createWithType(this, HkAhApi.class, 1);
        request.observe(new HttpCallback() {
            @Override
            public void onSuccess(Object obj) {
                HKMarketAhBean marketChangeBean = (HKMarketAhBean) obj;
                // A null payload, a null result and an empty result all lead to the empty state.
                if (null != marketChangeBean && null != marketChangeBean.result && marketChangeBean.result.size() > 0) {
                    adapter.refresh(marketChangeBean.result);
                } else {
                    // Advancing with 0 rows leaves paging with nothing more to load.
                    recyclerView.advancePage(0);
                    emptyView.showEmpty(null);
                }
            }

            @Override
            public void onFailure(String code, String msg) {
            }

            @Override
            public void onComplete() {
                // Runs whether the data arrived or not, so a pull-to-refresh always ends here.
                if (null != refreshLayout) {
                    refreshLayout.setRefreshing(false);
                }
            }
        }, ((HkAhApi) request.service).getHkAhList(1, 100).subscribeOn(Schedulers.io()));
    }

    @Override
    public void onResult(boolean isSuccess) {
        // 刷新结束
        if (!isSuccess) {
            // Stops the spinner only when called with false.
            refreshLayout.setRefreshing(false);
        }
    }
}
