/*
 * Runs the margin trading screen: a title whose background alpha can be adjusted, a horizontally
 * scrollable column header and a paged vertical list. Header totals come from a
 * MarginTradeTotalCallback held in loadTask, and list pages come from a MarginTradeListRequest
 * held in moreTask. Each new request cancels the one before it and reports its execution state to
 * this activity through onResult. The refresh, load-more, scroll and search listeners and the date
 * picker opener all receive the activity, and the date picker opener is also handed to the
 * adapter.
 */
package com.jd.jr.stock.market.quotes.ui.activity;

import android.app.DatePickerDialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.BooleanCallback;
import app.activity.base.BaseStockActivity;
import app.ui.titlebar.TitleBar2;
import app.ui.titlebar.TitleBarImageButton;
import app.market.adapter2.MarginTradeAdapter;
import app.market.etf.request.MarginTradeListRequest;
import app.market.etf.request.MarginTradeTotalRequest;
import app.market.etf.request.MarginTradeTrendRequest;
import market.listener.MarginDatePickerOpener;
import market.listener.MarginLoadListener;
import market.listener.MarginRefreshListener;
import market.listener.MarginTradeTotalCallback;
import market.listener.MarginTradingClickListener;
import market.listener.MarginTradingScrollListener;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jd.jr.stock.core.view.titleBar.TitleBar;
import com.jd.jr.stock.frame.widget.CustomRecyclerView;
import com.jd.jr.stock.frame.widget.ObserverView.ObserverHScrollView;
import com.jd.jr.stock.frame.widget.recycler.CustomLinearLayoutManager;
import com.jd.jr.stock.frame.widget.refresh.MySwipeRefreshLayout;
import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.quotes.bean.MarginTradeItemBean;

import java.util.ArrayList;
import java.util.Calendar;

@Route(path = "/jdRouterGroupMarket/gorzrq")
public class MarginTradingActivity extends BaseStockActivity implements BooleanCallback {
    public MarginTradeAdapter adapter;
    public CustomRecyclerView recyclerView;
    public MySwipeRefreshLayout refreshLayout;
    public MarginTradeTotalRequest loadTask;
    public MarginTradeListRequest moreTask;
    public MarginTradeTrendRequest tradeFilter;
    public long lastTime;
    public LinearLayout hiddenTitleLayout, titleLayout2;
    public ObserverHScrollView eventScrollView;
    public TitleBar titleBar2;
    public static final int initialStatus = 0;
    public Calendar calendar;
    public DatePickerDialog datePicker;
    public View.OnClickListener rightClickListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_margin_trading);
        pageTitle = "融资融券";
        hiddenTitleLayout = findViewById(R.id.ll_margin_trade_hidden_title);
        eventScrollView = findViewById(R.id.ohv_margin_trade_event_item);
        titleBar2 = findViewById(R.id.tb_common_title_bar);
        titleBar2.setHideLine(true);
        titleLayout2 = findViewById(R.id.titleLayout);
        // The layout stays fully opaque, so only its background's alpha, set through
        // setTitleAlpha, changes how the title looks; the call below starts that background at 0,
        // fully transparent.
        titleLayout2.setAlpha(1f);
        setTitleAlpha(0);

        refreshLayout = findViewById(R.id.margin_trade_refresh_layout);

        recyclerView = findViewById(R.id.margin_trade_custom_recycler_view);
        recyclerView.setPageSize(20);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager manager = new CustomLinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);

        addTitleMiddle(new TitleBar2(MarginTradingActivity.this,
                getString(R.string.margin_trading_mtitle),
                getResources().getDimension(R.dimen.stock_title_bar_middle_font_size)));

        addTitleRight(new TitleBarImageButton(MarginTradingActivity.this,
                R.drawable.shhxj_ic_common_search,
                new MarginTradingClickListener(this)));

        rightClickListener = new MarginDatePickerOpener(MarginTradingActivity.this);
        adapter = new MarginTradeAdapter(this, rightClickListener);
        recyclerView.setAdapter(adapter);
        // The header's horizontal scroll view is attached to the adapter's touchHelper, linking
        // the header to the same helper the adapter holds.
        eventScrollView.attach(adapter.touchHelper);
        refreshLayout.setOnRefreshListener(new MarginRefreshListener(this));
        adapter.setOnLoadMoreListener(new MarginLoadListener(this));
        recyclerView.addOnScrollListener(new MarginTradingScrollListener(this));

        // Only the header totals are requested at creation, with the loading indicator shown.
        loadHeaderData(true);
    }

    public void loadHeaderData(boolean isShowLoading) {
        // A running header request is cancelled before a new one replaces it, so loadTask only
        // ever holds the latest request.
        if (loadTask != null) {
            loadTask.execCancel(true);
        }
        loadTask = new MarginTradeTotalCallback(this, this, isShowLoading, adapter.tipText, isShowLoading);
        loadTask.setOnTaskExecStateListener(this);
        loadTask.exec();
    }

    public void loadTradeItems(final boolean showLoading) {
        if (moreTask != null) {
            moreTask.execCancel(true);
        }
        // The request is built for the current page number and the adapter's tipText, and its
        // success handler decides between replacing and appending.
        moreTask = new MarginTradeListRequest(this, showLoading,recyclerView.getPageNum(),adapter.tipText) {

            @Override
            public void onExecSuccess(Object result) {
                MarginTradeItemBean responseEntity = (MarginTradeItemBean) result;
                if (responseEntity != null && responseEntity.data != null) {
                    // Page 1 replaces the list and later pages are appended. advancePage receives
                    // the number of items returned, and its boolean result goes to setHasMore. For
                    // example, a 20-item first page is shown through refresh, and advancePage(20)
                    // decides the has-more flag.
                    if (recyclerView.getPageNum() == 1) {
                        adapter.refresh(responseEntity.data);
                    } else {
                        adapter.appendToList(responseEntity.data);
                    }
                    adapter.setHasMore(recyclerView.advancePage(responseEntity.data.size()));
                } else {
                    // With no data, a first page shows an empty list instead of old rows, and
                    // advancePage(0) still updates the has-more flag.
                    if (recyclerView.getPageNum() == 1) {
                        adapter.refresh(new ArrayList<>());
                    }
                    adapter.setHasMore(recyclerView.advancePage(0));
                }
            }

            @Override
            public void onExecFault(String errorCode, String msg) {
            }
        };
        moreTask.setOnTaskExecStateListener(this);
        moreTask.exec();
    }


    @Override
    public void onResult(boolean bool) {
        // A false result from either request stops the pull-to-refresh spinner; true leaves it as
        // it is.
        if (!bool) {
            refreshLayout.setRefreshing(false);
        }
    }

    public final void setTitleAlpha(int currentStatus) {
        // Values above 5 jump straight to 255 and negatives become 0, so only 0 to 5 pass through
        // unchanged: 3 gives alpha 3, 6 gives 255 and -2 gives 0.
        if (currentStatus > 5) {
            currentStatus = 255;
        }
        if (currentStatus < 0) {
            currentStatus = 0;
        }
        Drawable drawable = titleLayout2.getBackground();
        if (drawable != null) {
            // mutate gives this drawable its own state, so the alpha change does not spread to
            // other drawables loaded from the same resource.
            drawable.mutate().setAlpha(currentStatus);
        }
    }
}
