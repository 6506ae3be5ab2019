/*
 * Paged news list for pageParam. loadData calls super, then runs HKStockNewsMoreCallback with the
 * recycler's current page number and a page size of 20, passing this activity twice and the retry
 * flag. Each row shows the title and a line built from source and time, and a tap opens the
 * article's url as a web page with the title.
 */
package com.jd.jr.stock.market.detail.hk.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.stock.fragment.list.BaseListActivity;
import app.stock.hk.news.HKStockNewsMoreCallback;

import com.jd.jr.stock.market.detail.hk.bean.HKStockNewsBean;
import com.selroza.stock.utils.StockUtils;

/**
 * 港股个股的全部新闻：pageParam 为股票代码，分页加载，点条目打开正文
 */
public class HKStockNewsMoreActivity extends BaseListActivity<HKStockNewsBean.DataBean> {

    /**
     * Number of news items asked for in each page request.
     */
    public static final int PAGE_SIZE = 20;

    @Override
    public String getTitleText() {
        return pageName == null || pageName.length() == 0 ? "新闻" : pageName;
    }

    @Override
    public void loadData(boolean retry, boolean isRefresh) {
        super.loadData(retry, isRefresh);
        // The page number is read from recyclerView when the request is made, so which page loads
        // depends on the list's state at that moment.
        new HKStockNewsMoreCallback(this, this, false, pageParam, recyclerView.getPageNum(), PAGE_SIZE, retry).exec();
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        LinearLayout item = new LinearLayout(parent.getContext());
        item.setOrientation(LinearLayout.VERTICAL);
        item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // 12 dp turned into pixels; at density 2 the padding is 24 px.
        int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
        item.setPadding(padding, padding, padding, padding);
        // Child 0 holds the title and child 1 the source and time; bindItemView finds them by
        // these positions.
        item.addView(new TextView(parent.getContext()));
        item.addView(new TextView(parent.getContext()));
        return new RecyclerView.ViewHolder(item) {
        };
    }

    @Override
    public void bindItemView(RecyclerView.ViewHolder holder, int position) {
        final HKStockNewsBean.DataBean news = getDataList().get(position);
        // When source is null the second line shows only the time; otherwise it shows the source,
        // two spaces, then the time.
        LinearLayout item = (LinearLayout) holder.itemView;
        ((TextView) item.getChildAt(0)).setText(news.title);
        ((TextView) item.getChildAt(1)).setText(news.source == null ? news.time : news.source + "  " + news.time);
        // A new listener is set on every bind and captures this position's news, so a recycled row
        // opens its current item.
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the title and url with FLAG_ACTIVITY_NEW_TASK.
                StockUtils.openWebPage(HKStockNewsMoreActivity.this, news.title, news.url, null, Intent.FLAG_ACTIVITY_NEW_TASK);
            }
        });
    }
}
