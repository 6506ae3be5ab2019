/*
 * Extends BaseRefreshListActivity with the request and the row layout for one stock's history
 * list. onCreate attaches a refresh listener and a load-more listener, both built around this
 * activity. loadData rereads uniqueCode and marketType from the Intent and then calls requestData,
 * which asks MarketApi for the page that recyclerView reports. A response replaces the adapter
 * contents on page 1 and appends on later pages; advancePage's result then sets hasMore, and
 * onResult reports success or failure to the base class. Rows are built in code as four
 * equal-width TextViews, filled from date, buyTrades, sellTrades and turnOver.
 */
package com.jd.jr.stock.market.ui.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.market.dragontiger.callback.BaseRefreshListActivity;
import app.market.dragontiger.callback.StockTradeRefreshListener;
import app.market.dragontiger.callback.StockTradeRetryListener;
import app.market.quotes.api.MarketApi;
import app.network.http.HttpRequest;

import com.jd.jr.stock.market.bean.StockTradeDataBean;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

import jhttp.callback.HttpCallback;

/**
 * 沪深港通个股历史成交列表：分页加载，下拉刷新，上拉加载更多。
 * 由列表行以显式 Intent 打开，额外参数 uniqueCode、stockName、title、marketType。
 */
public class StockTradeDataActivity extends BaseRefreshListActivity<StockTradeDataBean.Data.ListBean> {

    /** 打开方式：列表行点击 */
    public static final int LAUNCH_TYPE = 1;
    /**
     * Sent as the page size with every getHistoryStock request.
     */
    public static final int PAGE_SIZE = 20;

    /**
     * Refreshed from the Intent on every loadData call and read when requestData builds the
     * request, so a requestData call before the first loadData would send null values.
     */
    public String uniqueCode;
    public String marketType;

    @Override
    public String getPageTitle() {
        // Uses the title extra first, falls back to stockName, and shows the fixed text only when
        // both are absent.
        String title = getIntent().getStringExtra("title");
        String name = getIntent().getStringExtra("stockName");
        return title != null ? title : name != null ? name : "历史成交";
    }

    @Override
    public String getEmptyText() {
        return "暂无数据";
    }

    @Override
    public void loadData(boolean isRefresh, boolean showLoading) {
        super.loadData(isRefresh, showLoading);
        // Read before requestData because the request captures uniqueCode and marketType at the
        // moment it is built.
        uniqueCode = getIntent().getStringExtra("uniqueCode");
        marketType = getIntent().getStringExtra("marketType");
        requestData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        refreshLayout.setOnRefreshListener(new StockTradeRefreshListener(this));
        adapter.setOnLoadMoreListener(new StockTradeRetryListener(this));
    }

    public void requestData() {
        // Captured once as final so that the callback checks the page this request asked for, even
        // if recyclerView's page counter changes before the response arrives.
        final int pageNum = recyclerView.getPageNum();
        HttpRequest<MarketApi> request = new HttpRequest<>();
        request.createWithType(this, MarketApi.class, 1);
        request.observe(new HttpCallback() {
            @Override
            public void onSuccess(Object data) {
                StockTradeDataBean.Data result = (StockTradeDataBean.Data) data;
                // A null result and a null list are handled alike. On page 1 the adapter is
                // refreshed with null, and on later pages nothing is appended.
                List<StockTradeDataBean.Data.ListBean> list = result == null ? null : result.list;
                if (pageNum == 1) {
                    adapter.refresh(list);
                } else if (list != null) {
                    adapter.appendToList(list);
                }
                // The count passed to advancePage is 0 for a null list, so a missing page is
                // reported the same way as an empty one, and the boolean it returns becomes the
                // adapter's hasMore flag.
                adapter.setHasMore(recyclerView.advancePage(list == null ? 0 : list.size()));
                onResult(true);
            }

            @Override
            public void onFailure(String code, String message) {
                // On failure the adapter and its list are left as they were; the only action is
                // onResult(false).
                onResult(false);
            }

            @Override
            public void onComplete() {
            }
        }, request.service.getHistoryStock(pageNum, PAGE_SIZE, uniqueCode, marketType).subscribeOn(Schedulers.io()));
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Converts 12 density-independent units to pixels and truncates any fraction. For example,
        // density 3.0 gives 36 px, 1.5 gives 18 px and 1.33 gives 15 px, since 15.96 is cut to 15.
        int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        // Four cells with width 0 and weight 1 share the row equally. The first cell is
        // start-aligned and the rest are end-aligned, matching the four fields that bindItemView
        // writes by child index.
        for (int i = 0; i < 4; i++) {
            TextView text = new TextView(parent.getContext());
            text.setGravity(i == 0 ? Gravity.START : Gravity.END);
            row.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract. It keeps no
        // view references, so binding looks up the children on every call.
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void bindItemView(RecyclerView.ViewHolder holder, int position) {
        StockTradeDataBean.Data.ListBean item = (StockTradeDataBean.Data.ListBean) adapter.mList.get(position);
        // Cells are found by child index 0 to 3, so this order must match the order in which
        // createItemViewHolder adds the TextViews.
        LinearLayout row = (LinearLayout) holder.itemView;
        ((TextView) row.getChildAt(0)).setText(item.date);
        ((TextView) row.getChildAt(1)).setText(item.buyTrades);
        ((TextView) row.getChildAt(2)).setText(item.sellTrades);
        ((TextView) row.getChildAt(3)).setText(item.turnOver);
    }
}
