/*
 * Shows margin trading details for one security as a paged, pull-to-refresh list with a
 * horizontally scrolling header. parseSkipParam takes the security code and display name from the
 * page parameters. loadDetails requests pages for that code through a MarginTradeDetailRequest,
 * which shares the EmptyView helper built over the refresh layout. Execution state flows back to
 * onResult. A reload from the empty view goes through reload, which re-reads the parameters before
 * loading again.
 */
package com.jd.jr.stock.market.quotes.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.BooleanCallback;
import app.activity.base.BaseStockActivity;
import app.ui.titlebar.TitleBar2;
import app.ui.widget.EmptyView;
import app.ui.widget.scroll2.SyncScrollHelper;
import app.prefs.StockUtils2;
import app.market.adapter2.MarginTradeAdapter2;
import app.market.etf.request.MarginTradeDetailRequest;
import market.listener.MarginTradingRefreshListener;
import market.listener.MarginTradingReloadListener;
import market.listener.MarginTradingShareClickListener;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jd.jr.stock.frame.widget.CustomRecyclerView;
import com.jd.jr.stock.frame.widget.ObserverView.ObserverHScrollView;
import com.jd.jr.stock.frame.widget.recycler.CustomLinearLayoutManager;
import com.jd.jr.stock.frame.widget.refresh.MySwipeRefreshLayout;
import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.quotes.bean.MarginTradeItemBean;

import java.util.List;

/**
 * 融资融券详情
 */
@Route(path = "/jdRouterGroupMarket/gorzrqdetail")
public class MarginTradingDetailsActivity extends BaseStockActivity implements BooleanCallback, EmptyView.ReloadListener {

    public MarginTradeAdapter2 adapter;
    public CustomRecyclerView recyclerView;
    public MarginTradeDetailRequest loadTask;
    public MySwipeRefreshLayout refreshLayout;
    public SyncScrollHelper scrollListener = new SyncScrollHelper();
    public EmptyView emptyViewHelper;
    public String code, name;
    public List<MarginTradeItemBean> dataList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_margin_trading_details);
        pageTitle = "融资融券详情";
        ObserverHScrollView observerHScrollView = findViewById(R.id.ohv_margin_trade_event_item);
        // One SyncScrollHelper is attached to the header scroll view here and passed to the
        // adapter below, so the header and the rows work through the same instance.
        observerHScrollView.attach(scrollListener);

        //设置标题栏
        addTitleMiddle(new TitleBar2(MarginTradingDetailsActivity.this,
                name + "融资融券详情",
                getResources().getDimension(R.dimen.stock_title_bar_middle_font_size)));
        addTitleRight(new TitleBar2(MarginTradingDetailsActivity.this,
                "行情",
                getResources().getDimension(R.dimen.stock_title_bar_middle_font_size),
                new MarginTradingShareClickListener(this)));

        refreshLayout = findViewById(R.id.margin_trade_refresh);
        recyclerView = findViewById(R.id.margin_trade_recycler_view);
        recyclerView.setPageSize(20);
        LinearLayoutManager manager = new CustomLinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        adapter = new MarginTradeAdapter2(this, scrollListener);
        recyclerView.setAdapter(adapter);
        emptyViewHelper = new EmptyView(this, refreshLayout);
        // With this activity as the reload listener, a reload from the empty view calls
        // reload(View).
        emptyViewHelper.reloadListener = this;
        refreshLayout.setOnRefreshListener(new MarginTradingReloadListener(this));
        adapter.setOnLoadMoreListener(new MarginTradingRefreshListener(this));

        loadDetails(true);
    }

    @Override
    public void parseSkipParam() {
        super.parseSkipParam();
        // Empty parameters keep the current code and name, so a reload without new parameters
        // reuses the earlier values.
        if (!StockUtils2.isEmptyString(pageParam)) {
            code = pageParam;
        }
        if (!StockUtils2.isEmptyString(pageName)) {
            name = pageName;
        }
    }

    @Override
    public void reload(View v) {
        parseSkipParam();
        loadDetails(true);
    }

    @Override
    public void onResult(boolean result) {
        // A false execution state stops the refresh spinner.
        if (!result) {
            refreshLayout.setRefreshing(false);
        }
    }

    public void loadDetails(Boolean isShowLoading) {
        // Any running request is cancelled first, so loadTask only ever holds the newest one.
        if (loadTask != null) {
            loadTask.execCancel(true);
        }
        loadTask = new MarginTradeDetailRequest(this, recyclerView.getPageNum(), code, isShowLoading) {
            @Override
            public void onExecSuccess(Object result) {
                MarginTradeItemBean responseEntity = (MarginTradeItemBean) result;
                if (responseEntity != null) {
                    List<MarginTradeItemBean> tempList = responseEntity.data;
                    // Only a non-empty list counts as data. Page 1 stores it in dataList and
                    // replaces the adapter contents, while later pages are appended. Then
                    // advancePage, given the item count, sets has-more, and the empty state is
                    // hidden before returning.
                    if (tempList != null && tempList.size() > 0) {
                        if (recyclerView.getPageNum() > 1) {
                            adapter.appendToList(responseEntity.data);
                        } else {
                            dataList = responseEntity.data;
                            adapter.refresh(dataList);
                        }
                        adapter.setHasMore(recyclerView.advancePage(responseEntity.data.size()));
                        this.emptyView.hide();
                        return;
                    }
                }
                // A null response or an empty list lands here. Only page 1 shows the empty state,
                // with type 1, while later pages just report no more data through advancePage(0).
                if (recyclerView.getPageNum() == 1) {
                    this.emptyView.emptyType = 1;
                    this.emptyView.showEmpty("暂无数据");
                }
                adapter.setHasMore(recyclerView.advancePage(0));
            }
        };
        // The empty view must be set before exec, because the success handler reads
        // this.emptyView.
        loadTask.setEmptyView(emptyViewHelper, true);
        loadTask.setOnTaskExecStateListener(this);
        loadTask.exec();
    }

}
