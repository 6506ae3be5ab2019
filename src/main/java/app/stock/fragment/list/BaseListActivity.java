/*
 * onCreate sets the layout and builds the title, the swipe refresh and a vertical recycler. It
 * backs the recycler with a PageListAdapter, which calls back into this activity for item holders
 * and binding. It then starts the first load from page 1. Subclasses extend loadData to fetch data
 * and pass results to setListData. onResult(false) stops the refresh indicator. Paging is enabled
 * only on HKStockNewsMoreActivity, and the header only on HKStockBalanceActivity.
 */
package app.stock.fragment.list;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.AppUtils;
import app.activity.base.BaseStockActivity;
import app.ui.titlebar.TitleBar2;
import app.ui.adapter2.AbstractRecyclerAdapter;
import app.callback.BooleanCallback;

import com.jd.jr.stock.frame.widget.CustomRecyclerView;
import com.jd.jr.stock.frame.widget.recycler.CustomLinearLayoutManager;
import com.jd.jr.stock.frame.widget.refresh.MySwipeRefreshLayout;
import com.jd.jr.stock.market.detail.hk.ui.fragment.HKStockBalanceActivity;
import com.jd.jr.stock.market.detail.hk.ui.fragment.HKStockNewsMoreActivity;
import com.ralrarix.stock.core.R;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListActivity<T> extends BaseStockActivity implements BooleanCallback {

    public MySwipeRefreshLayout refreshLayout;
    public CustomRecyclerView recyclerView;
    public AbstractRecyclerAdapter<T> adapter;

    public int getLayoutId() {
        return R.layout.layout_custom_list;
    }

    public List<T> getDataList() {
        // The fallback list is new and not backed by the adapter, so adding to it changes nothing
        // on screen.
        if (adapter != null && adapter.getList() != null) {
            return adapter.getList();
        }
        return new ArrayList<>();
    }

    public void stopRefresh() {
        // Valid only after initViews has assigned refreshLayout.
        refreshLayout.setRefreshing(false);
    }

    public void initViews() {
        addTitleMiddle(new TitleBar2(this, getTitleText(), getResources().getDimension(R.dimen.stock_title_bar_middle_font_size)));
        setTitleLineColor(AppUtils.getColorCompat(this, R.color.shhxj_color_line));

        LinearLayout layoutContainer= findViewById(R.id.container_ll);

        refreshLayout = findViewById(R.id.swipe_refresh_layout);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is cleared before the reload starts, and the reload restarts from
                // page 1.
                refreshLayout.setRefreshing(false);
                loadData(false, false);
            }
        });

        recyclerView = findViewById(R.id.recycler_view);
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new PageListAdapter(this);

        // Only this subclass gets load-more, which calls loadData with retry true, so the page
        // number is kept rather than reset.
        if (this instanceof HKStockNewsMoreActivity) {
            adapter.setOnLoadMoreListener(new AbstractRecyclerAdapter.OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    loadData(true, false);
                }
            });
        }

        recyclerView.setAdapter(adapter);


    }

    public void loadData(boolean retry, boolean isRefresh) {
        // The base implementation only resets the page. Subclasses call super and then fetch the
        // page.
        if (!retry && recyclerView != null) { // 从头开始
            recyclerView.setPageNum(1);
        }
    }

    @Override
    public void onResult(boolean result) {
        if (!result) {
            stopRefresh();
        }
    }

    public abstract String getTitleText();

    public boolean isBalancePage() {
        return this instanceof HKStockBalanceActivity;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: initViews needs the layout set first, and loadData needs the recycler
        // from initViews.
        setContentView(getLayoutId());
        initViews();
        loadData(false, true);
        pageTitle = getTitleText();
    }


    /**
     * Appends or replaces the items. When replacing, a null list clears the adapter. The call is
     * skipped if the views were never built.
     */
    public void setListData(List<T> dataList, boolean isAppend) {
        if (recyclerView == null) {
            return;
        }
        if (isAppend) {
            adapter.appendToList(dataList);
        } else {
            if (dataList != null) {
                adapter.refresh(dataList);
            } else {
                adapter.clear();
            }
        }

        if (this instanceof HKStockNewsMoreActivity) {
            // A null list counts as zero items. The count goes to advancePage, and its result
            // decides whether more pages are offered.
            int cnt = dataList != null ? dataList.size() : 0;
            adapter.setHasMore(recyclerView.advancePage(cnt));
        }

    }

    public abstract void bindItemView(RecyclerView.ViewHolder holder, final int position);

    public abstract RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType);

    public int getSpecialViewType() {
        // Returned by PageListAdapter in place of base item type 3.
        return -10;
    }

    public RecyclerView.ViewHolder getFooterViewHolder() {
        // null leaves the adapter without a custom footer, although PageListAdapter also reports
        // none.
        return null;
    }

    public RecyclerView.ViewHolder getHeaderViewHolder(ViewGroup parent) {
        // null makes PageListAdapter fall back to the base adapter's header.
        return null;
    }

    public RecyclerView.ViewHolder getEmptyViewHolder() {
        // null makes PageListAdapter fall back to the base adapter's empty view.
        return null;
    }
}
