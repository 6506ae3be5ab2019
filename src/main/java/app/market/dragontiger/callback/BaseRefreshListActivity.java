/*
 * Base screen for a titled, pull-to-refresh vertical list of T items. onCreate inflates the
 * layout, puts getPageTitle in the title bar, wires the swipe layout to a MarketRefreshListener
 * and the recycler to a MarketRecyclerAdapter built from this activity, then starts the first
 * load. Subclasses supply the title, the empty text, the item view holders and the binding, and
 * may also supply an item decoration. The activity also implements BooleanCallback, and a false
 * result stops the refresh spinner.
 */
package app.market.dragontiger.callback;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.activity.base.BaseStockActivity;
import app.callback.BooleanCallback;
import app.ui.adapter2.AbstractRecyclerAdapter;
import app.ui.titlebar.TitleBar2;
import app.util2.AppUtils;

import com.jd.jr.stock.frame.widget.CustomRecyclerView;
import com.jd.jr.stock.frame.widget.EmptyNewView;
import com.jd.jr.stock.frame.widget.recycler.CustomLinearLayoutManager;
import com.jd.jr.stock.frame.widget.refresh.MySwipeRefreshLayout;
import com.ralrarix.stock.core.R;

public abstract class BaseRefreshListActivity<T> extends BaseStockActivity implements BooleanCallback {
    public CustomRecyclerView recyclerView;
    public MySwipeRefreshLayout refreshLayout;
    public AbstractRecyclerAdapter adapter;
    public RecyclerView.ItemDecoration itemDecoration;


    public abstract String getPageTitle();
    public abstract void bindItemView(RecyclerView.ViewHolder holder, int position);

    public abstract RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType);

    public abstract String getEmptyText();

    /**
     * Hook for a list divider. The default null means onCreate adds no decoration.
     */
    public RecyclerView.ItemDecoration createItemDecoration() {
        return null;
    }

    public RecyclerView.ViewHolder createFooterViewHolder() {
        return null;
    }

    /**
     * Default empty state: an exception-type EmptyNewView whose icon triggers a reload.
     */
    public RecyclerView.ViewHolder createEmptyViewHolder(ViewGroup parent) {
        EmptyNewView emptyNewView = new EmptyNewView(this);
        emptyNewView.setEmptyViewType(EmptyNewView.EmptyViewType.TAG_EXCEPTION);
        return new EmptyViewHolder(emptyNewView);
    }

    /**
     * Tapping the empty icon repeats the call onCreate makes, a non-refresh load with loading
     * shown. The text is read from getEmptyText once, when the holder is built.
     */
    public class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
            ImageView iv = itemView.findViewById(R.id.empty_iv);
            TextView tv = itemView.findViewById(R.id.empty_tv);
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadData(false, true);
                }
            });
            tv.setText(getEmptyText());
        }
    }

    public int getDefaultViewType() {
        return -10;
    }

    /**
     * The base version only adjusts paging. A non-refresh load sets the recycler back to page 1,
     * while a refresh keeps the current page. showLoading is not read here.
     */
    public void loadData(boolean isRefresh, boolean showLoading) {
        if (!isRefresh) {
            recyclerView.setPageNum(1);
        }
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_24h_hot_list);
        LinearLayout llContainer = findViewById(R.id.container_ll);
        addTitleMiddle(new TitleBar2(this, getPageTitle(),
                        getResources().getDimension(R.dimen.stock_title_bar_middle_font_size)));

        setTitleLineColor(AppUtils.getColorCompat(this, R.color.shhxj_color_line));

        refreshLayout = findViewById(R.id.swipe_refresh_layout);
        refreshLayout.setOnRefreshListener(new MarketRefreshListener(this));

        // The layout manager must be set before the adapter so the recycler can lay out items once
        // data arrives.
        recyclerView = findViewById(R.id.recycler_view);
        final LinearLayoutManager layoutManager = new CustomLinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        itemDecoration = createItemDecoration();
        if (null != itemDecoration) {
            recyclerView.addItemDecoration(itemDecoration);
        }

        adapter = new MarketRecyclerAdapter(this);
        recyclerView.setAdapter(adapter);

        // The first load runs after the adapter is attached, starting from page 1 with loading
        // shown.
        loadData(false, true);

        // pageTitle is inherited from BaseStockActivity and is filled from the same getPageTitle
        // used for the title bar.
        pageTitle = getPageTitle();
    }

    @Override
    public void onResult(boolean isSuccess) {
        if (!isSuccess) {
            refreshLayout.setRefreshing(false);
        }
    }
}
