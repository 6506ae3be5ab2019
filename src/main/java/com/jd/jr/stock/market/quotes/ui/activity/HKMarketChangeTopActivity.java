/*
 * Shows a Hong Kong rise or fall ranking of up to 100 stocks, with price and change sort headers
 * and pull-to-refresh. parseSkipParam reads the sort order from the page parameter and derives the
 * title. onCreate uses that title and the two sort fields to set the header arrows, then loads.
 * loadData sends sortType and sortOrder with each request and replaces the whole list on success.
 * The sort and refresh listeners each receive this activity.
 */
package com.jd.jr.stock.market.quotes.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;

import app.activity.base.BaseStockActivity;
import app.market.adapter2.HkChangeRankAdapter;
import app.market.etf.request.HkMarketChangeRequest;
import app.prefs.StockUtils2;
import app.ui.titlebar.TitleBar2;
import app.ui.widget.EmptyView;
import app.util2.ConvertUtils;
import market.listener.HKChangeTopPriceSortListener;
import market.listener.HKChangeTopRangeSortListener;
import market.listener.HKChangeTopRefreshListener;

import app.callback.BooleanCallback;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jd.jr.stock.frame.widget.CustomRecyclerView;
import com.jd.jr.stock.frame.widget.recycler.CustomLinearLayoutManager;
import com.jd.jr.stock.frame.widget.refresh.MySwipeRefreshLayout;
import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.quotes.bean.HKMarketChangeBean;

/***
 * 港股市场-涨跌榜
 */
@Route(path = "/jdRouterGroupMarket/hk_rank")
public class HKMarketChangeTopActivity extends BaseStockActivity implements BooleanCallback {
    /**
     * 1 selects the price column's arrows and any other value the change column's. parseSkipParam
     * resets it to 2.
     */
    public int sortType = 2;//排序方式
    /**
     * 1 gives the fall-ranking title and any other value the rise ranking. It is read from
     * pageParam.
     */
    public int sortOrder = 1;//排序顺序

    public MySwipeRefreshLayout refreshLayout; //刷新view
    public CustomRecyclerView recyclerView; //列表
    public HkChangeRankAdapter adapter;

    public ImageView priceUpIcon;
    public ImageView priceDownIcon;
    public ImageView changeUpIcon;
    public ImageView changeDownIcon;

    public EmptyView emptyView;

    public HkMarketChangeRequest loadTask;

    /**
     * Derived from sortOrder in parseSkipParam. It is used for both the title bar and the adapter.
     */
    public String title;

    public final static int DEFAULT_VALUE = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hk_market_change_top_layout);

        TitleBar2 middleTitle = new TitleBar2(this, title,
                getResources().getDimension(R.dimen.stock_title_bar_middle_font_size));
        addTitleMiddle(middleTitle);

        findViewById(R.id.ll_hk_market_price_up_down).setOnClickListener(new HKChangeTopPriceSortListener(this));
        findViewById(R.id.ll_hk_market_change_up_down).setOnClickListener(new HKChangeTopRangeSortListener(this));

        priceUpIcon = findViewById(R.id.iv_price_up);
        priceDownIcon = findViewById(R.id.iv_price_down);
        changeUpIcon = findViewById(R.id.iv_change_up);
        changeDownIcon = findViewById(R.id.iv_change_down);

        refreshLayout = findViewById(R.id.srl_market_change_top_industry_detail);
        refreshLayout.setOnRefreshListener(new HKChangeTopRefreshListener(this));

        recyclerView = findViewById(R.id.recVi_market_top_industry_detail);
        recyclerView.setHasFixedSize(true);
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new HkChangeRankAdapter(this, title);
        recyclerView.setAdapter(adapter);
        emptyView = new EmptyView(this, recyclerView);

        //初始排行图标
        switch (sortOrder) {
            case 1: //跌幅榜
                if (sortType == 1) {
                    priceDownIcon.setImageResource(R.mipmap.ic_self_arrow_down_normal);
                    priceUpIcon.setImageResource(R.mipmap.ic_self_arrow_up_pressed);
                } else {
                    changeDownIcon.setImageResource(R.mipmap.ic_self_arrow_down_normal);
                    changeUpIcon.setImageResource(R.mipmap.ic_self_arrow_up_pressed);
                }
                break;
            case 2: //涨幅榜
                if (sortType == 1) {
                    priceDownIcon.setImageResource(R.mipmap.ic_self_arrow_down_pressed);
                    priceUpIcon.setImageResource(R.mipmap.ic_self_arrow_up_normal);
                } else {
                    changeDownIcon.setImageResource(R.mipmap.ic_self_arrow_down_pressed);
                    changeUpIcon.setImageResource(R.mipmap.ic_self_arrow_up_normal);
                }
                break;
            default:
                break;
        }

        loadData(true);
    }

    @Override
    public void parseSkipParam() {
        super.parseSkipParam();
        if (!StockUtils2.isEmptyString(pageParam)) {
            // An empty pageParam keeps the default order of 1.
            sortOrder = ConvertUtils.parseInt(pageParam);
        }
        // Only 1 gives the fall title. For example, a parsed 2 or 0 both give the rise title.
        title = sortOrder == 1 ? "跌幅榜" : "涨幅榜";
        sortType = 2;
        pageTitle = "港股" + title + "列表";
    }


    public final void loadData(boolean isShowDialog) {
        if (loadTask != null) {
            loadTask.execCancel(true);
        }
        // The current sortType and sortOrder are read when the request is built, so they must be
        // updated before calling this method.
        loadTask = new HkMarketChangeRequest(this, isShowDialog, sortType, sortOrder,1, 100) {
            @Override
            public void onExecSuccess(Object obj) {
                HKMarketChangeBean marketChangeBean = (HKMarketChangeBean) obj;
                // Only nulls are checked. An empty result list still replaces the adapter's rows
                // instead of showing the empty view.
                if (null != marketChangeBean
                        && null != marketChangeBean.data
                        && null != marketChangeBean.data.result) {
                    adapter.refresh(marketChangeBean.data.result);
                } else {
                    recyclerView.advancePage(0);
                    emptyView.showEmpty(null);
                }
            }
        };
        loadTask.setOnTaskExecStateListener(this);
        // The request is also given the empty view for states it handles itself.
        loadTask.setEmptyView(emptyView);
        loadTask.exec();
    }

    @Override
    public void onResult(boolean isSuccess) {
        // 刷新结束
        if (!isSuccess) {
            // The spinner is stopped here only on failure.
            refreshLayout.setRefreshing(false);
        }
    }

}
