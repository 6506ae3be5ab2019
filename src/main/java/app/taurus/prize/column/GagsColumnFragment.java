/*
 * Lazily loaded fragment that shows one prize's gags in a RecyclerView, with pull-to-refresh and
 * load-more paging. initContent reads prizeId from the arguments, wires a ColumnPresenter and
 * TaurusListColumnModel, attaches both listeners and requests page 1. Responses arrive at
 * showGags, which posts them to the handler. The handler ends the refresh or load-more state, then
 * either passes the page to the adapter or, on an empty page, updates visibility and marks that
 * there is no more data. pageNum is shared with both listeners and decides how each page is
 * applied.
 */
package app.taurus.prize.column;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.TaurusPageAdapter;
import app.util2.AppUtils;
import app.web.fragment.LazyLoadFragment;
import app.dialog2.DividerItemDecoration;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.TaurusGagsBean;
import com.jd.jt2.app.vu.taurus.tauruslist.column.TaurusListColumnModel;
import com.jd.jt2.lib.widget.Jt2RefreshLayout;

import java.util.List;

@SuppressLint("HandlerLeak")
public class GagsColumnFragment extends LazyLoadFragment implements ColumnDataView {
    /**
     * Tag that PrizeTabsPopulator looks up when it searches for a fragment to reuse.
     */
    public static final String TAG = GagsColumnFragment.class.getSimpleName();
    public TaurusPageAdapter adapter;
    public LinearLayout emptyView;
    // Applies a loaded page on the main thread and finishes the refresh or load-more state
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 895) {
                List<TaurusGagsBean> gagList = (List) msg.obj;
                com.scwang.smart.refresh.layout.SmartRefreshLayout refreshHandle = GagsColumnFragment.this.refreshLayout;
                if (refreshHandle != null) {
                    // A pageNum of 1 or less means the page came from initContent or a refresh, so
                    // the refresh state ends; higher page numbers end a load-more.
                    if (GagsColumnFragment.this.pageNum <= 1) {
                        refreshHandle.finishRefresh();
                    } else {
                        refreshHandle.finishLoadMore();
                    }
                }
                // An empty page keeps any earlier rows. The list stays visible only while the
                // adapter still holds items, the empty view shows otherwise, and further load-more
                // is disabled.
                if (AppUtils.isEmptyList(gagList)) {
                    GagsColumnFragment.this.recyclerView.setVisibility(GagsColumnFragment.this.adapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
                    GagsColumnFragment.this.emptyView.setVisibility(GagsColumnFragment.this.adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                    refreshHandle = GagsColumnFragment.this.refreshLayout;
                    if (refreshHandle != null) {
                        refreshHandle.finishLoadMoreWithNoMoreData();
                        return;
                    }
                    return;
                }
                GagsColumnFragment.this.emptyView.setVisibility(View.GONE);
                GagsColumnFragment.this.recyclerView.setVisibility(View.VISIBLE);
                // The adapter receives pageNum together with the rows; how it merges them is up to
                // TaurusPageAdapter.
                GagsColumnFragment.this.adapter.updateItems(gagList, GagsColumnFragment.this.pageNum);
            }
        }
    };
    /**
     * Current page, starting at 1. initContent and refresh set it to 1, and load-more increments
     * it before each request.
     */
    public int pageNum = 1;
    public ColumnPresenter presenter;
    public String prizeId;
    public RecyclerView recyclerView;
    public Jt2RefreshLayout refreshLayout;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing queued messages keeps a late page from touching the views after destruction.
        this.handler.removeCallbacksAndMessages(null);
        if (this.presenter != null) {
            this.presenter.destroy();
        }
    }

    @Override
    public void showGags(List<TaurusGagsBean> gagList) {
        // May be called on the io thread; the handler applies the page on the Looper of the thread
        // that created the fragment.
        this.handler.sendMessage(this.handler.obtainMessage(895, gagList));
    }

    @Override
    public void initContent() {
        this.presenter = new ColumnPresenter();
        this.presenter.view = this;
        // The model receives the presenter so that ColumnDataDispatcher can reach this fragment
        // through presenter.view.
        if (this.presenter.model == null) {
            this.presenter.model = new TaurusListColumnModel(this.presenter);
        }
        Bundle arg = this.getArguments();
        if (arg != null) {
            this.prizeId = arg.getString("prizeId");
        }
        // Views are looked up through requireView, so initContent must run after createView has
        // returned a view.
        this.refreshLayout = (Jt2RefreshLayout) requireView().findViewById(R.id.refreshLayout);
        this.recyclerView = (RecyclerView) requireView().findViewById(R.id.recyclerView);
        this.emptyView = (LinearLayout) requireView().findViewById(R.id.layout_show_null);
        this.refreshLayout.setOnRefreshListener(new ColumnRefreshListener(this));
        this.refreshLayout.setOnLoadMoreListener(new ColumnLoadMoreListener(this));
        this.adapter = new TaurusPageAdapter(this.hostActivity);
        RecyclerView.LayoutManager layout = new LinearLayoutManager(null, LinearLayoutManager.VERTICAL, false);
        this.recyclerView.setLayoutManager(layout);
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.addItemDecoration(new DividerItemDecoration(this.hostActivity, 1, this.hostActivity.getColor(R.color.color_line), 1.0f));
        this.pageNum = 1;
        this.presenter.loadGags(this.pageNum, 10, "3", this.prizeId);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fg_taurus_list_column, container, false);
        return contentView;
    }
}
