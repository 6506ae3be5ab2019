/*
 * Builds and drives a paged list screen. The constructor inflates the layout, pairs a
 * LatestNewsPresenter with a LatestNewsModel and sets up a vertical list with dividers. It then
 * loads page 1 for the ids in the intent extra rotationIdList. LoadMoreListener is registered as
 * the pull-to-refresh handler and restarts at page 1, while ListRefreshListener is the load-more
 * handler and asks for the next page. Each page comes back through ListResponseConsumer and
 * DeliverListRunnable to showList, which posts message 830 so that setLatestNewsData runs on the
 * handler's thread.
 */
package app.taurus.latestnews.mvp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;
import app.dialog2.DividerItemDecoration;
import app.ui.adapter.TaurusPageAdapter;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.TaurusGagsBean;
import com.jd.jt2.app.vu.taurus.latestnews.LatestNewsModel;
import com.jd.jt2.lib.widget.Jt2RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

@SuppressLint({"HandlerLeak"})
public class LatestNewsLayout extends FrameLayout implements LatestNewsView {
    public Activity activity;
    public TaurusPageAdapter adapter;
    public LinearLayout backLayout;
    public Context context;
    public LinearLayout emptyLayout;
    // The no-argument constructor binds it to the looper of the constructing thread. Only what 830
    // is handled.
    public final Handler messageHandler = new Handler() {
        @Override // android.os.Handler
        public void handleMessage(Message message) {
            super.handleMessage(message);
            if (message.what == 830) {
                LatestNewsLayout.dispatchListData(LatestNewsLayout.this, (List) message.obj);
            }
        }
    };
    // Starts at 1. requestList resets it to 1, ListRefreshListener increments it and
    // ListErrorConsumer steps a failed later page back.
    public int pageNum = 1;
    public LatestNewsPresenter presenter;
    public Jt2RefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    // requestList fills it from the intent, and it is sent as ids with every page. Load-more
    // reuses whatever value was read last.
    public ArrayList<String> rotationIds = new ArrayList<>();
    public TextView titleView;

    public LatestNewsLayout(@NonNull @NotNull Activity activity) {
        super(activity);
        this.context = activity;
        this.activity = activity;
        LayoutInflater.from(activity).inflate(R.layout.latest_news_vu, this, true);
        LatestNewsPresenter latestNewsPresenter = new LatestNewsPresenter();
        this.presenter = latestNewsPresenter;
        // The view must be set before any response comes back, or DeliverListRunnable drops the
        // page.
        latestNewsPresenter.view = this;
        if (this.presenter.model == null) {
            this.presenter.model = new LatestNewsModel(this.presenter);
        }
        this.titleView = (TextView) findViewById(R.id.tv_top_title);
        this.backLayout = (LinearLayout) findViewById(R.id.ll_top_back);
        this.refreshLayout = (Jt2RefreshLayout) findViewById(R.id.refreshLayout);
        this.recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        this.emptyLayout = (LinearLayout) findViewById(R.id.layout_show_null);
        this.backLayout.setOnClickListener(new BackClickListener(this));
        com.scwang.smart.refresh.layout.SmartRefreshLayout refreshHandle = this.refreshLayout;
        // Refresh restarts from page 1, while load-more fetches the page after the current
        // pageNum.
        refreshHandle.setOnRefreshListener(new LoadMoreListener(this));
        refreshHandle.setOnLoadMoreListener(new ListRefreshListener(this));
        this.adapter = new TaurusPageAdapter(this.context);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(null, LinearLayoutManager.VERTICAL, false);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        this.recyclerView.setAdapter(this.adapter);
        int color = this.context.getColor(R.color.color_line);
        this.recyclerView.addItemDecoration(new DividerItemDecoration(this.context, 1, color, 1.0f));
        this.titleView.setText("最新动态");
        requestList();
    }

    private void setLatestNewsData(List<TaurusGagsBean> list) {
        com.scwang.smart.refresh.layout.SmartRefreshLayout refreshHandle = this.refreshLayout;
        if (refreshHandle != null) {
            // pageNum shows which gesture is pending. Page 1 comes from the constructor or a
            // refresh, and a later page comes from load-more.
            if (this.pageNum <= 1) {
                refreshHandle.finishRefresh();
            } else {
                refreshHandle.finishLoadMore();
            }
        }
        if (CommonUtils.isEmptyList(list)) {
            // An empty result hides the list only when the adapter has no rows yet. For example,
            // an empty page 3 leaves the first two pages on screen, while an empty first load
            // shows the empty layout.
            this.recyclerView.setVisibility(this.adapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
            this.emptyLayout.setVisibility(this.adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            if (refreshHandle != null) {
                // Marks the end of the data so that the load-more gesture stops offering further
                // pages.
                refreshHandle.finishLoadMoreWithNoMoreData();
            }
            return;
        }
        this.emptyLayout.setVisibility(View.GONE);
        this.recyclerView.setVisibility(View.VISIBLE);
        // The adapter receives the rows together with the page number they belong to.
        this.adapter.updateItems(list, this.pageNum);
    }

    public static void dispatchListData(LatestNewsLayout latestNewsLayout, List list) {
        latestNewsLayout.setLatestNewsData(list);
    }

    @Override
    public void showList(List<TaurusGagsBean> list) {
        // what 830 must match the handler's check.
        Message obtainMessage = this.messageHandler.obtainMessage(830, list);
        this.messageHandler.sendMessage(obtainMessage);
    }

    public final void requestList() {
        // Read again on every call. getStringArrayListExtra returns null when the extra is absent.
        this.rotationIds = this.activity.getIntent().getStringArrayListExtra("rotationIdList");
        this.pageNum = 1;
        // Uses page size 10, the same size that ListRefreshListener asks for.
        this.presenter.requestList(1, 10, this.rotationIds);
    }
}
