/*
 * Paged list of historical fund inflow/outflow for one market type. onCreate reads marketType from
 * the intent and builds a title prefixed with that market's name from HSHKTongActivity's arrays.
 * It sets up the recycler view with 20 items per page, starting at page 1, and loads the first
 * page. Pull to refresh and load more go through listener objects. loadData requests the
 * recycler's current page, replacing the list on page 1 and appending otherwise, and the activity,
 * as the task state callback, stops the refresh spinner when a request reports false.
 */
package com.jd.jr.stock.market.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.activity.base.BaseStockActivity;
import app.market.adapter.HistoryFundsAdapter;
import app.market.dragontiger.callback.HistoryFundsLoadListener;
import app.market.dragontiger.callback.HistoryFundsRefreshListener;
import app.callback.BooleanCallback;
import app.ui.divider.DividerDecoration;
import app.ui.titlebar.TitleBar2;
import market.history.HistoryFundsRequest;

import com.jd.jr.stock.frame.widget.CustomRecyclerView;
import com.jd.jr.stock.frame.widget.recycler.CustomLinearLayoutManager;
import com.jd.jr.stock.frame.widget.refresh.MySwipeRefreshLayout;
import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.bean.HistoryFundsListBean;

public class HistoryFundsActivity extends BaseStockActivity implements BooleanCallback {
    public MySwipeRefreshLayout refreshLayout;
    public CustomRecyclerView recyclerView;
    public HistoryFundsAdapter adapter;

    /**
     * 资金流入流出类别
     */
    public String marketType;

    public static final int INITIAL_PAGE_INDEX = 0;

    public HistoryFundsRequest dataTask;

    @Override
    public void onResult(boolean result) {
        // Only a false result stops the spinner; a true result leaves the refreshing state as it
        // is.
        if (!result) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_funds);
        pageTitle = "历史资金流入流出";
        // Called before marketType is read, so the title and the adapter both see the intent
        // extra.
        parseSkipParam();
        String tmpTitle = "历史资金流入/流出";
        // There is no break, but the codes are distinct, so at most one name is prefixed. For
        // example, "szse_north" gives "深股通历史资金流入/流出", while an unknown or null type leaves the
        // plain title.
        for (int i = 0; i < HSHKTongActivity.marketCodes.length; i++) {
            String marketCode = HSHKTongActivity.marketCodes[i];
            if (marketCode.equals(marketType)) {
                tmpTitle = HSHKTongActivity.marketNames[i] + tmpTitle;
            }
        }
        float heightMode = getResources().getDimension(R.dimen.stock_title_bar_middle_font_size);
        addTitleMiddle(new TitleBar2(this, tmpTitle, heightMode));
        refreshLayout = findViewById(R.id.history_funds_refresh_layout);
        recyclerView = findViewById(R.id.history_funds_custom_recycler_view);
        LinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new DividerDecoration(this, R.dimen.shhxj_padding_15dp, R.dimen.shhxj_padding_15dp));
        adapter = new HistoryFundsAdapter(this, marketType);
        recyclerView.setAdapter(adapter);
        recyclerView.setPageSize(20);
        // Pages are 1-based: INITIAL_PAGE_INDEX 0 plus 1 gives page 1, which loadData treats as a
        // fresh list.
        recyclerView.setPageNum(INITIAL_PAGE_INDEX + 1);
        refreshLayout.setOnRefreshListener(new HistoryFundsRefreshListener(this));
        adapter.setOnLoadMoreListener(new HistoryFundsLoadListener(this));
        loadData(true);
    }

    @Override
    public void parseSkipParam() {
        super.parseSkipParam();
        Intent intent = getIntent();
        marketType = intent.getStringExtra("marketType");
    }

    public void loadData(boolean showLoading) {
        final String marketType = this.marketType;
        // Page number and size are read when the request is built, so the recycler's paging state
        // must be set before loadData is called.
        dataTask = new HistoryFundsRequest(this, showLoading, recyclerView.getPageNum(), recyclerView.getPageSize(), marketType) {
            @Override
            public void onExecSuccess(Object obj) {
                HistoryFundsListBean listBean = (HistoryFundsListBean) obj;
                // A null bean, data or result skips both the list update and the has-more flag.
                if (listBean != null && listBean.data != null && listBean.data.result != null) {
                    int pageNum = recyclerView.getPageNum();
                    // Page 1 replaces the adapter contents so a refresh drops stale rows; later
                    // pages are appended.
                    if (pageNum == 1) {
                        adapter.refresh(listBean.data.result);
                    } else {
                        adapter.appendToList(listBean.data.result);
                    }
                    // advancePage receives the number of rows that came back, and its boolean
                    // becomes the adapter's has-more flag for later load-more calls.
                    adapter.setHasMore(recyclerView.advancePage(listBean.data.result.size()));
                }

            }

            @Override
            public void onExecFault(String code, String msg) {
            }
        };
        // Routes the task's state reports to onResult above.
        dataTask.setOnTaskExecStateListener(this);
        dataTask.exec();
    }
}
