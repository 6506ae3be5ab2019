/*
 * Shows a vertical list of shareholder entries for the stock code in the intent extra "stockCode".
 * onCreate sets up the list, the refresh layout and an empty view whose reload callback calls
 * loadData. Each loadData call builds a new ShareholderRequest, and on success a new
 * ShareholderAdapter over the bean's data replaces the list adapter. Pull-to-refresh is disabled,
 * so loading starts only from onCreate or the empty view's reload.
 */
package com.jd.jr.stock.market.detail.custom.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;

import app.activity.base.BaseStockActivity;
import app.stock.detail.fund.ShareholderAdapter;
import app.callback.BooleanCallback;
import app.ui.titlebar.TitleBar2;
import app.ui.widget.EmptyView;
import stock.detail.request.ShareholderRequest;

import com.jd.jr.stock.frame.widget.CustomRecyclerView;
import com.jd.jr.stock.frame.widget.recycler.CustomLinearLayoutManager;
import com.jd.jr.stock.frame.widget.refresh.MySwipeRefreshLayout;
import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.detail.custom.bean.ShareholderBean;

/**
 * 十大股东股本
 */
public class ShareholderCostActivity extends BaseStockActivity {

    public static final int defaultIndex = 0;

    public CustomRecyclerView recycler;

    public ShareholderAdapter shareholderAdapter;

    public MySwipeRefreshLayout refreshLayout;
    public EmptyView emptyHelper;

    public ShareholderRequest dataTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_list);
        pageTitle = "\u5341\u5927\u80a1\u4e1c\u80a1\u672c";
        TitleBar2 bar = new TitleBar2(this, "\u80a1\u4e1c\u4fe1\u606f", getResources().getDimension(com.ralrarix.stock.core.R.dimen.actionbar_title_text));
        addTitleMiddle(bar);

        refreshLayout = findViewById(R.id.swipeRefreshLayout);

        findViewById(R.id.noImage);
        recycler = findViewById(R.id.recyclerView);
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(this);
        // DividerItemDecoration.VERTICAL has the same value as LinearLayoutManager.VERTICAL, so
        // the list lays out vertically.
        layoutManager.setOrientation(DividerItemDecoration.VERTICAL);
        recycler.setLayoutManager(layoutManager);
        emptyHelper = new EmptyView(this,refreshLayout);

        emptyHelper.reloadListener = new EmptyView.ReloadListener() {
            @Override
            public void reload(View view) {
                loadData(true);
            }
        };
        // With swipe refresh off, a user can reload only through the empty view.
        refreshLayout.setEnabled(false);

        loadData(true);

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public final void loadData(boolean showDialog) {
        String stockCode = getIntent().getStringExtra("stockCode");
        // Each call replaces dataTask, and the stock code is read from the intent again every
        // time.
        dataTask = new ShareholderRequest(this, showDialog, stockCode) {
            @Override
            public void onExecSuccess(Object result) {
                if (result != null) {
                    ShareholderBean bean = (ShareholderBean) result;
                    // A null result or null data leaves any previous adapter and list untouched.
                    if (bean != null && bean.data != null) {

                        shareholderAdapter = new ShareholderAdapter(ShareholderCostActivity.this, bean.data);
                        recycler.setAdapter(shareholderAdapter);
                    }
                }
            }

        };
        // The request is given the empty view so it can show empty or error states over the
        // refresh layout.
        dataTask.setEmptyView(emptyHelper, true);

        dataTask.setOnTaskExecStateListener(new BooleanCallback() {
            @Override
            public void onResult(boolean execEnd) {
                // The refresh indicator is stopped only when the listener reports false.
                if (!execEnd) {
                    refreshLayout.setRefreshing(false);
                }
            }

        });
        dataTask.exec();
    }
}
