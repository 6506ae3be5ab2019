/*
 * Lists industries or concept boards from one sorted request, under a tappable header that
 * switches the sort direction. parseSkipParam reads the list type into sortType and the title from
 * the page parameters, then picks the page title from sortType. onCreate wires the header click,
 * arrows, refresh listener and adapter, then starts loading. loadIndustryList requests the list in
 * the direction given by sortOrder and reports its state back through onResult.
 */
package com.jd.jr.stock.market.quotes.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import app.callback.BooleanCallback;
import app.activity.base.BaseStockActivity;
import app.ui.titlebar.TitleBar2;
import app.util2.ConvertUtils;
import app.ui.widget.EmptyView;
import app.prefs.StockUtils2;
import app.market.adapter2.TopIndustryAdapter;
import app.market.etf.request.MarketOrderedListRequest;
import market.listener.MarketChangeReloadListener;
import market.listener.MarketChangeSortClickListener;
import app.util2.AppUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jd.jr.stock.core.bean.MarketMainBean;
import com.jd.jr.stock.frame.widget.CustomRecyclerView;
import com.jd.jr.stock.frame.widget.recycler.CustomLinearLayoutManager;
import com.jd.jr.stock.frame.widget.refresh.MySwipeRefreshLayout;
import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.quotes.bean.MarketOrderedListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 沪深领涨行业列表
 * 沪深概念板块
 */
@Route(path = "/jdRouterGroupMarket/gobklist")
public class MarketChangeTopIndustryActivity extends BaseStockActivity implements BooleanCallback {
    public MySwipeRefreshLayout refreshLayout;
    public TopIndustryAdapter adapter;
    public MarketOrderedListRequest loadTask;
    public ImageView upArrow, downArrow;
    public CustomRecyclerView recyclerView;
    public List<MarketMainBean.DataEntity> dataList;
    public String title;
    public int sortType = 2;//默认2，表示领涨行业
    public int sortOrder = 0;//默认0为从高到低
    public EmptyView emptyView;
    public static final int initialStatus = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_change_top_industry_include);

        // 设置标题栏
        addTitleMiddle(new TitleBar2(MarketChangeTopIndustryActivity.this,
                title,
                getResources().getDimension(R.dimen.stock_title_bar_middle_font_size)));

        findViewById(R.id.ll_market_change_industry_header_up_down).setOnClickListener(new MarketChangeSortClickListener(this));
        ((TextView) findViewById(R.id.tv_market_change_industry_header_middle)).setTextColor(AppUtils.getColorCompat(this, R.color.textColorBlue));
        downArrow = findViewById(R.id.iv_market_change_industry_header_down);
        upArrow = findViewById(R.id.iv_market_change_industry_header_up);
        // The down arrow starts highlighted and the up arrow plain, matching the default sortOrder
        // of 0, high to low.
        downArrow.setImageResource(R.mipmap.ic_self_arrow_down_pressed);
        upArrow.setImageResource(R.mipmap.ic_self_arrow_up_normal);

        refreshLayout = findViewById(R.id.srl_market_change_top_industry_detail);
        refreshLayout.setOnRefreshListener(new MarketChangeReloadListener(this));

        recyclerView = findViewById(R.id.recVi_market_top_industry_detail);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new CustomLinearLayoutManager(this));
        // The adapter receives sortType only once, at construction.
        adapter = new TopIndustryAdapter(this, sortType);
        recyclerView.setAdapter(adapter);
        emptyView = new EmptyView(this, recyclerView);

        loadIndustryList(true);
    }

    @Override
    public void parseSkipParam() {
        super.parseSkipParam();
        if (!StockUtils2.isEmptyString(pageParam)) {
            // A non-empty parameter replaces the default of 2 with its parsed value. The page
            // title then uses the first text only for 2 and the second text for any other value.
            sortType = ConvertUtils.parseInt(pageParam);
        }
        if (!StockUtils2.isEmptyString(pageName)) {
            title = pageName;
        }
        pageTitle = (sortType == 2) ? "沪深领涨行业列表" : "沪深概念板块列表";
    }


    @Override
    public void onResult(boolean bool) {
        // A false execution state stops the refresh spinner.
        if (!bool) {
            refreshLayout.setRefreshing(false);
        }
    }

    public final void loadIndustryList(boolean showDialog) {
        if (loadTask != null) {
            loadTask.execCancel(true);
        }
        // A sortOrder of 0 maps to "desc" and any other value maps to "asc", so 1 gives ascending
        // order.
        String sorOrderStr = sortOrder == 0 ? "desc" : "asc";
        // The whole list is requested as page 1 with a page size of 1000, and this screen sets no
        // load-more listener.
        loadTask = new MarketOrderedListRequest(this, showDialog, sorOrderStr, 1, 1000) {
            @Override
            public void onExecSuccess(Object result) {
                MarketOrderedListBean responseEntity = (MarketOrderedListBean) result;
                if (responseEntity != null && responseEntity.data != null) {
                    if (dataList == null) {
                        dataList = new ArrayList<>();
                    }
                    // The old list is cleared before dataList points to the response's list, which
                    // then goes to the adapter.
                    dataList.clear();
                    dataList = responseEntity.data;
                    adapter.refresh(dataList);
                } else {
                    // With no data, the page counter is advanced by 0 and the empty view is shown
                    // with a null message.
                    recyclerView.advancePage(0);
                    emptyView.showEmpty(null);
                }
            }
        };
        loadTask.setOnTaskExecStateListener(MarketChangeTopIndustryActivity.this);
        // The empty view is attached before exec so the request can use it during this load.
        loadTask.setEmptyView(emptyView);
        loadTask.exec();
    }
}
