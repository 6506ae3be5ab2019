/*
 * Shows one day's list of block trades, with a tappable date title, a search button,
 * pull-to-refresh and load-more paging. onCreate wires the views and the listener objects, each
 * built with this activity, then starts the first load. loadData is the single entry for refresh
 * and load-more: it cancels any running request, asks for the rows of selectedDate, and either
 * replaces or appends the adapter's rows. selectedDate, systime and loadTask are the state shared
 * between the listeners and the request callbacks.
 */
package com.jd.jr.stock.market.quotes.ui.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.activity.base.BaseStockActivity;
import app.ui.titlebar.TitleBarImageButton;
import app.market.adapter2.BlockTradingListAdapter;
import app.market.etf.request.BlockTradingListRequest;
import market.listener.BlockTradingDatePickerListener;
import market.listener.BlockTradingOpenListener;
import market.listener.BlockTradingReloadListener;
import market.listener.BlockTradingRefreshListener;

import app.callback.BooleanCallback;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jd.jr.stock.frame.widget.CustomRecyclerView;
import com.jd.jr.stock.frame.widget.recycler.CustomLinearLayoutManager;
import com.jd.jr.stock.frame.widget.refresh.MySwipeRefreshLayout;
import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.quotes.bean.BlockTradingListBean;

import java.util.Calendar;

/**
 * 大宗交易列表业务
 */
@Route(path = "/jdRouterGroupMarket/godzjy")
public class BlockTradingActivity extends BaseStockActivity implements BooleanCallback {

    /**
     * Starting value of systime until a response supplies the server time.
     */
    public static final int DEFAULT_VALUE = 0;

    public CustomRecyclerView recyclerView;

    public BlockTradingListAdapter adapter;


    public TextView titleView;

    public DatePickerDialog datePicker;

    public Calendar calendar;

    /**
     * Null on the first request. After a non-load-more success it holds the tDate of the first
     * returned row and is sent with every later request.
     */
    public String selectedDate;


    /**
     * Taken from every non-null response, even one whose data list is null.
     */
    public long systime = DEFAULT_VALUE;
    /**
     * The request now in flight; loadData replaces it, so at most one request from this activity
     * is kept.
     */
    public BlockTradingListRequest loadTask;
    public MySwipeRefreshLayout refreshLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_block_trading);
        pageTitle = "大宗交易列表";
        View middleTitle = getLayoutInflater().inflate(R.layout.title_match_drable_arrow_down, null);
        titleView = middleTitle.findViewById(R.id.title_middle_wrap_com);
        titleView.setText("大宗交易");
        addTitleMiddle(middleTitle);

        addTitleRight(new TitleBarImageButton(this, R.drawable.shhxj_ic_common_search, new BlockTradingOpenListener(this)));
        refreshLayout = findViewById(R.id.srl_block_trading_refresh);

        recyclerView = findViewById(R.id.rv_block_trading_list);
        recyclerView.setHasFixedSize(true);
        CustomLinearLayoutManager customLinearLayoutManager = new CustomLinearLayoutManager(this);
        recyclerView.setLayoutManager(customLinearLayoutManager);

        adapter = new BlockTradingListAdapter(this);
        recyclerView.setAdapter(adapter);

        // A tap anywhere on the inflated title view goes to the date picker listener, not only on
        // the text.
        middleTitle.setOnClickListener(new BlockTradingDatePickerListener(this));

        refreshLayout.setOnRefreshListener(new BlockTradingReloadListener(this));

        adapter.setOnLoadMoreListener(new BlockTradingRefreshListener(this));
        // The first load shows a progress dialog and replaces the list. selectedDate is still null
        // at this point.
        loadData(true, false);
    }

    /**
     * isLoadMore decides whether rows replace or extend the list, and whether a failure empties
     * it.
     */
    public final void loadData(boolean isShowDialog, final boolean isLoadMore) {
        if (loadTask != null) {
            // Cancelling first keeps a slow earlier response from landing on top of the newer one.
            loadTask.execCancel(true);
        }

        loadTask = new BlockTradingListRequest(this, isShowDialog, selectedDate) {
            @Override
            public void onExecSuccess(Object obj) {
                BlockTradingListBean blockTradingListBean = (BlockTradingListBean) obj;
                if (blockTradingListBean != null) {
                    systime = blockTradingListBean.systime;
                }
                if (blockTradingListBean != null && blockTradingListBean.data != null) {
                    if (!isLoadMore) {
                        if (!blockTradingListBean.data.isEmpty()) {
                            // The first row's date becomes the selected date. For example, a first
                            // row dated D sets the title to D followed by the suffix, and the next
                            // refresh asks for D.
                            selectedDate = blockTradingListBean.data.get(0).tDate;
                            titleView.setText(selectedDate + "大宗交易");
                        }
                        adapter.refresh(blockTradingListBean.data);
                    } else {
                        adapter.appendToList(blockTradingListBean.data);
                    }
                    // The boolean from advancePage, given the number of rows received, is what
                    // lets the adapter offer another page.
                    adapter.setHasMore(recyclerView.advancePage(blockTradingListBean.data.size()));
                } else {
                    if (!isLoadMore) {
                        // A refresh with no data clears the list. A failed load-more leaves the
                        // rows already shown.
                        adapter.refresh(null);
                    }
                    adapter.setHasMore(recyclerView.advancePage(0));
                }
            }

            @Override
            public void onExecFault(String failReason) {
                super.onExecFault(failReason);
                if (!isLoadMore) {
                    // Only a first-page failure switches the adapter to its empty state.
                    adapter.notifyEmpty();
                }
            }
        };
        // Registering this activity routes the request's outcome to onResult.
        loadTask.setOnTaskExecStateListener(this);
        loadTask.exec();
    }

    /**
     * 加载状态回调
     */
    @Override
    public void onResult(boolean isSuccess) {
        // 刷新结束
        if (!isSuccess) {
            // The spinner is stopped here only on failure.
            refreshLayout.setRefreshing(false);
        }
    }
}
