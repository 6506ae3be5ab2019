/*
 * Shows the list of US ETF filter conditions and loads the data that fills it. onCreate builds the
 * title bar with a back button and a "完成" confirm button, then calls initView and initData in that
 * order. initData creates one USMarketEtfFilterBean and gives it to the adapter, then starts the
 * load task. The activity passes itself to the load task as the BooleanCallback, and its onResult
 * does nothing.
 */
package com.jd.jr.stock.market.quotes.ui.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import app.callback.BooleanCallback;
import app.activity.base.BaseStockActivity;
import app.ui.divider.DividerDecoration;
import app.ui.titlebar.TitleBar2;
import app.ui.titlebar.TitleBarImageButton;
import app.market.adapter2.EtfFilterAdapter;
import app.market.etf.request.UsMarketEtfFilterRequest;
import market.listener.USEtfFilterBackClickListener;
import market.listener.USEtfFilterConfirmClickListener;
import market.listener.USEtfFilterDataCallback;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jd.jr.stock.frame.widget.recycler.CustomLinearLayoutManager;
import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.quotes.bean.USMarketEtfFilterBean;

/**
 * 美股 - ETF筛选条件
 */
@Route(path = "/jdRouterGroupMarket/etf_filter")
public class USMarketEtfFilterActivity extends BaseStockActivity implements BooleanCallback {
    public final static int DEFAULT_INDEX = 0;
    public RecyclerView recyclerView;
    public EtfFilterAdapter adapter;
    public UsMarketEtfFilterRequest loadTask;
    /**
     * Created in initData and handed to the adapter, so the adapter holds this same instance.
     */
    public USMarketEtfFilterBean filterBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_usmarket_etf_filter);
        this.pageTitle = "etf筛选条件列表";
        // The back and confirm listeners both receive this activity, so they can reach its public
        // fields such as filterBean and adapter.
        TitleBarImageButton ib = new TitleBarImageButton(this, R.drawable.shhxj_ic_common_arrow_left,
                new USEtfFilterBackClickListener(this));
        setTitleLeft(ib);
        addTitleMiddle(new TitleBar2(this, "美股ETF",
                getResources().getDimension(R.dimen.stock_title_bar_middle_font_size)));
        addTitleRight(new TitleBar2(this, "完成",
                getResources().getDimension(R.dimen.stock_title_bar_middle_font_size),
                new USEtfFilterConfirmClickListener(this)));

        // initView must run first, because initData dereferences recyclerView, which is null until
        // findViewById assigns it.
        initView();
        initData();
    }

    private void initView() {
        recyclerView = findViewById(R.id.etf_filter_rv);
    }

    private void initData() {
        filterBean = new USMarketEtfFilterBean();
        recyclerView.setHasFixedSize(true);
        CustomLinearLayoutManager manager = new CustomLinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        // Both dimension resources passed to the divider are the same 15dp padding value.
        RecyclerView.ItemDecoration decoration = new DividerDecoration(this,
                R.dimen.shhxj_padding_15dp,
                R.dimen.shhxj_padding_15dp);
        recyclerView.addItemDecoration(decoration);
        adapter = new EtfFilterAdapter(this, filterBean);
        recyclerView.setAdapter(adapter);

        // A running load is cancelled before the new one starts, so only one filter-data request
        // is active.
        if (loadTask != null) {
            loadTask.execCancel(true);
        }
        // The activity is passed twice: once as the owning context and once as the BooleanCallback
        // that receives the request's success flag.
        loadTask = new USEtfFilterDataCallback(this, this, true);
        loadTask.exec();

    }


    /**
     * Receives the success flag from the load task created in initData; neither outcome triggers
     * any action here.
     */
    @Override
    public void onResult(boolean isSuccess) {

    }
}
