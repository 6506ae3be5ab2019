/*
 * Shows a swipe-refreshable list of expert entries with dividers between rows. onCreate binds the
 * views and gives the refresh, load-more and empty-view retry listeners a reference to this
 * activity, then fills the adapter with 50 generated entries. The static loadExperts builds an
 * HTTP request against MarketApi and runs the expert ranking call on the IO scheduler. It hands
 * the outcome to FundExpertDataCallback together with the isFirst flag. The fields are public, and
 * each listener or callback is given the activity itself.
 */
package com.jd.jr.stock.market.quotes.ui.activity;

import android.os.Bundle;

import app.network.http.HttpRequest;
import app.activity.base.BaseStockActivity;
import app.ui.divider.DividerDecoration;
import app.ui.titlebar.TitleBar2;
import app.market.quotes.api.MarketApi;
import app.market.adapter2.ExpertListAdapter;
import app.stock.base.modules.market.quotes.ui.listener.FundExpertDataCallback;
import app.stock.base.modules.market.quotes.ui.listener.FundExpertRefreshListener;
import app.stock.base.modules.market.quotes.ui.listener.FundExpertReloadListener;
import app.stock.base.modules.market.quotes.ui.listener.FundExpertRetryListener;

import com.jd.jr.stock.frame.widget.CustomRecyclerView;
import com.jd.jr.stock.frame.widget.EmptyNewView;
import com.jd.jr.stock.frame.widget.recycler.CustomLinearLayoutManager;
import com.jd.jr.stock.frame.widget.refresh.MySwipeRefreshLayout;
import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.quotes.bean.JdExpertInfo;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class JDFundExpertActtivity extends BaseStockActivity {
    public MySwipeRefreshLayout refreshLayout;

    public List<JdExpertInfo> expertList;

    public ExpertListAdapter adapter;

    public CustomRecyclerView recyclerView;

    public EmptyNewView emptyView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jdfund_expert);
        pageTitle = "示例专家";
        // 设置标题栏
        addTitleMiddle(new TitleBar2(JDFundExpertActtivity.this,
                pageTitle,
                getResources().getDimension(R.dimen.stock_title_bar_middle_font_size)));
        refreshLayout = findViewById(R.id.swipeRefreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        emptyView = findViewById(R.id.emptyview);
        CustomLinearLayoutManager manager = new CustomLinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new DividerDecoration(JDFundExpertActtivity.this, R.dimen.shhxj_padding_15dp, R.dimen.shhxj_padding_15dp));
        adapter = new ExpertListAdapter(JDFundExpertActtivity.this);
        recyclerView.setAdapter(adapter);
        // The recycler's page counter starts at 1 before any listener is attached.
        recyclerView.setPageNum(1);
        refreshLayout.setOnRefreshListener(new FundExpertRefreshListener(this));
        adapter.setOnLoadMoreListener(new FundExpertReloadListener(this));
        emptyView.setListener(new FundExpertRetryListener(this));
        List<JdExpertInfo> list = new ArrayList<>();
        // Each pass builds one entry from its index. For i = 3 the name is "name31", the detail is
        // "detai.......3" and status is 1, since odd indexes get 1 and even ones get 0.
        for (int i = 0; i < 50; i++) {
            JdExpertInfo info = new JdExpertInfo();
            info.name = String.format("name%d%d", i, 1);
            info.detail = String.format("detai.......%d", i);
            info.status = i % 2 == 0 ? 0 : 1;
            list.add(info);
        }
        // The whole generated list goes to the adapter in one refresh call.
        adapter.refresh(list);
    }

    public static void loadExperts(JDFundExpertActtivity activity, boolean isFirst) {
        HttpRequest<MarketApi> request = new HttpRequest<>();
        // The request is bound to this activity and the MarketApi interface first, and
        // request.service is read only after this call.
        request.create(activity, MarketApi.class);
        request.observe(new FundExpertDataCallback(activity, isFirst), request.service.getExpertRankingConfig().subscribeOn(Schedulers.io()));
    }
}
