/*
 * Shows the paged list of US ETFs that match a filter keyword, with pull-to-refresh and load-more.
 * initParams takes the keyword from pageParam before the first loadData call, because the request
 * captures the keyword when it is built. Each loadData call cancels the previous request. It then
 * builds a new UsFilterEtfRequest that uses the recycler view's current page size and page number.
 * On success the response either replaces the list or is appended to it. The number of items
 * returned is fed to advancePage, whose result decides whether load-more stays enabled.
 */
package com.jd.jr.stock.market.quotes.ui.activity;

import android.os.Bundle;
import android.view.View;

import app.callback.BooleanCallback;
import app.activity.base.BaseStockActivity;
import app.ui.titlebar.TitleBar2;
import app.ui.widget.EmptyView;
import app.prefs.StockUtils2;
import app.market.adapter2.EtfListAdapter2;
import app.market.etf.request.UsFilterEtfRequest;
import market.listener.USEtfFilterListRefreshListener;
import market.listener.USEtfFilterListReloadListener;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jd.jr.stock.frame.widget.CustomRecyclerView;
import com.jd.jr.stock.frame.widget.recycler.CustomLinearLayoutManager;
import com.jd.jr.stock.frame.widget.refresh.MySwipeRefreshLayout;
import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.quotes.bean.USFilterEtfBean;

/**
 * etf筛选成功后跳转界面
 */
@Route(path = "/jdRouterGroupMarket/etf_result")
public class USMarketEtfFilterListActivity extends BaseStockActivity implements EmptyView.OnReloadListener {
    public final static int DEFAULT_INDEX = 0;
    /**
     * Stays null when pageParam is empty, and the request is then built with a null keyword.
     */
    public String keyword;
    public EtfListAdapter2 adapter;
    public CustomRecyclerView recyclerView;
    /**
     * Holds the only in-flight request; loadData cancels it before replacing it.
     */
    public UsFilterEtfRequest loadTask;
    public MySwipeRefreshLayout refreshLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_usmarkt_etf_filter_list);
        pageTitle = "etf筛选成功后跳转界面";
        // Must run before loadData so the first request carries the keyword.
        initParams();
        addTitleMiddle(new TitleBar2(this, "美股ETF",
                getResources().getDimension(R.dimen.stock_title_bar_middle_font_size)));
        refreshLayout = findViewById(R.id.srl_etf_list_filter);
        recyclerView = findViewById(R.id.rv_etf_list_filter);
        recyclerView.setHasFixedSize(true);
        CustomLinearLayoutManager manager = new CustomLinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        adapter = new EtfListAdapter2(this);
        recyclerView.setAdapter(adapter);
        // Load-more and pull-to-refresh are separate listener objects that receive this activity.
        adapter.setOnLoadMoreListener(new USEtfFilterListReloadListener(this));
        refreshLayout.setOnRefreshListener(new USEtfFilterListRefreshListener(this));
        // The first load shows a loading indicator and replaces the list rather than appending.
        loadData(true, false);
    }

    /** 读取页面参数（跳转参数 skipParam 已由 BaseStockActivity.onCreate 解析） */
    public void initParams() {
        // query keyword for filter result
        if (!StockUtils2.isEmptyString(pageParam)) {
            keyword = pageParam;
        }
    }

    @Override
    public void reload(View view) {
        // The empty-view reload path loads without a loading indicator and replaces the list.
        loadData(false, false);
    }

    /**
     * showLoading is passed to the request. append chooses whether results replace the list
     * (false) or extend it (true), and the same flag controls the fault handling.
     */
    public final void loadData(boolean showLoading, final boolean append) {
        if (loadTask != null) {
            loadTask.execCancel(true);
        }
        // Page size and page number are read from the recycler view when the request is built, so
        // later page changes do not affect this request.
        loadTask = new UsFilterEtfRequest(this, showLoading, keyword, recyclerView.getPageSize(), recyclerView.getPageNum()) {

            @Override
            public void onExecFault(String msg) {
                super.onExecFault(msg);
                // A failed load-more leaves the items already shown; only a fresh load switches
                // the adapter to its empty state.
                if (!append) {
                    adapter.notifyEmpty();
                }
            }

            @Override
            public void onExecSuccess(Object o) {
                USFilterEtfBean listBean = (USFilterEtfBean) o;
                // All three levels of the response must be present before the result list is used.
                if (listBean != null && listBean.data != null && listBean.data.result != null) {
                    if (emptyView != null) {
                        emptyView.hide();
                    }
                    if (!append) {
                        adapter.refresh(listBean.data.result);
                    } else {
                        adapter.appendToList(listBean.data.result);
                    }
                    // advancePage receives the number of items just returned, and its boolean
                    // result becomes the adapter's has-more flag.
                    adapter.setHasMore(recyclerView.advancePage(listBean.data.result.size()));
                } else {
                    // With no usable data, a fresh load clears the list through refresh(null),
                    // while a load-more keeps the current items.
                    if (!append) {
                        adapter.refresh(null);
                    }
                    // Passing 0 reports an empty page, and its result again sets whether more can
                    // be loaded.
                    adapter.setHasMore(recyclerView.advancePage(0));
                }
            }
        };
        // Only a failure stops the refresh spinner here; this listener does not touch the spinner
        // on success.
        loadTask.setOnTaskExecStateListener(new BooleanCallback() {
            @Override
            public void onResult(boolean isSuccess) {
                if (!isSuccess) {
                    refreshLayout.setRefreshing(false);
                }
            }
        });
        loadTask.exec();
    }
}
