/*
 * Screen widget for the paged download list. The constructor inflates the layout, links itself to
 * a new DownLoadZonePresenter and model, wires the back, refresh and load-more listeners, and
 * requests page one. Replies reach showDownLoadData, which posts them through refreshHandler so
 * that setDownLoadData runs on the handler's thread. pageNum is shared state: the listeners set it
 * before each request, and setDownLoadData reads it to choose between replacing and appending.
 */
package c.a.a.a.h.taurusdownload;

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

import app.util2.AppUtils;
import app.ui.adapter.TaurusDownloadAdapter;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.TaurusGagsBean;
import com.jd.jt2.app.vu.taurus.download.DownLoadZoneModel;
import com.jd.jt2.lib.widget.Jt2RefreshLayout;

import java.util.List;

import org.jetbrains.annotations.NotNull;

@SuppressLint({"HandlerLeak"})
public class DownLoadZoneView extends FrameLayout implements DownLoadZoneListView {
    public Activity activity;
    public TaurusDownloadAdapter adapter;
    public LinearLayout backButton;
    public Context context;
    // Page last requested: at 1 the next result replaces the list, and higher values append to it.
    public int pageNum = 1;
    public DownLoadZonePresenter presenter;
    public LinearLayout emptyView;
    public RecyclerView recyclerView;
    public Jt2RefreshLayout refreshLayout;
    public TextView title;
    // Applies loaded items on the main thread
    @SuppressLint({"HandlerLeak"})
    public final Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            // Only code 850, the one showDownLoadData sends, is handled, and other messages are
            // ignored.
            if (message.what == 850) {
                DownLoadZoneView.handleDownLoadData(DownLoadZoneView.this, (List) message.obj);
            }
        }
    };

    public DownLoadZoneView(@NonNull @NotNull Activity activity) {
        super(activity);
        this.context = activity;
        this.activity = activity;
        LayoutInflater.from(activity).inflate(R.layout.latest_news_vu, this, true);
        this.presenter = new DownLoadZonePresenter();
        this.presenter.view = this;
        // The presenter skips loading while its model is null, so the model must exist before the
        // request at the end of this constructor.
        if (this.presenter.model == null) {
            this.presenter.model = new DownLoadZoneModel(this.presenter);
        }
        this.title = findViewById(R.id.tv_top_title);
        this.backButton = findViewById(R.id.ll_top_back);
        this.refreshLayout = findViewById(R.id.refreshLayout);
        this.recyclerView = findViewById(R.id.recyclerView);
        this.emptyView = findViewById(R.id.layout_show_null);
        this.backButton.setOnClickListener(new DownLoadZoneBackListener(this));
        SmartRefreshLayout layout = this.refreshLayout;
        // DownLoadZoneLoadMoreListener is the pull-to-refresh handler, going back to page 1, and
        // DownLoadZoneRefreshListener is the load-more handler, going to the next page.
        layout.setOnRefreshListener(new DownLoadZoneLoadMoreListener(this));
        layout.setOnLoadMoreListener(new DownLoadZoneRefreshListener(this));
        this.adapter = new TaurusDownloadAdapter(this.context);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false));
        this.recyclerView.setAdapter(this.adapter);
        this.title.setText("下载专区");
        // Set before the first request so its reply replaces the adapter's list rather than
        // appending to it.
        this.pageNum = 1;
        this.presenter.loadDownLoadZones(1, 10, "2");
    }

    private void setDownLoadData(List<TaurusGagsBean> responseBeans) {
        SmartRefreshLayout refreshHandle = this.refreshLayout;
        if (refreshHandle != null) {
            // pageNum picks which indicator to close, since a value above 1 means the reply came
            // from load-more.
            if (this.pageNum > 1) {
                refreshHandle.finishLoadMore();
            } else {
                refreshHandle.finishRefresh();
            }
        }
        // An empty page keeps the existing items. The empty view shows only when the adapter holds
        // none.
        if (AppUtils.isEmptyList(responseBeans)) {
            // For example, with 20 items shown and an empty page 3, the list stays visible, the
            // empty view hides, and load-more is marked as having no more data.
            this.recyclerView.setVisibility(this.adapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
            this.emptyView.setVisibility(this.adapter.getItemCount() != 0 ? View.GONE : View.VISIBLE);
            if (refreshHandle != null) {
                refreshHandle.finishLoadMoreWithNoMoreData();
                return;
            }
            return;
        }
        this.emptyView.setVisibility(View.GONE);
        this.recyclerView.setVisibility(View.VISIBLE);
        // Page one replaces the whole list, so a pull-to-refresh drops earlier items and redraws
        // everything.
        if (this.pageNum == 1) {
            this.adapter.items.clear();
            this.adapter.items.addAll(responseBeans);
            this.adapter.notifyDataSetChanged();
            return;
        }
        // Later pages append: 20 items plus a page of 10 gives size 30, so the insert starts at 30
        // - 10 = 20 with count 10.
        this.adapter.items.addAll(responseBeans);
        // The insert position is the item count before this page.
        this.adapter.notifyItemRangeInserted(this.adapter.items.size() - responseBeans.size(), responseBeans.size());
    }

    // Static bridge the anonymous handler uses to reach the private setDownLoadData.
    public static void handleDownLoadData(DownLoadZoneView zone, List<TaurusGagsBean> list) {
        zone.setDownLoadData(list);
    }

    @Override
    public void showDownLoadData(List<TaurusGagsBean> list) {
        // The list is not applied here. It travels as the obj of message 850 and is applied in
        // handleMessage, so the adapter and views change only on the handler's thread.
        this.refreshHandler.sendMessage(this.refreshHandler.obtainMessage(850, list));
    }
}
