/*
 * Builds the organization live list screen: the constructor inflates the layout, wires a presenter
 * and model, sets up a vertical list and requests page 1 with 10 items per page. Refresh and
 * load-more listeners update the shared page field and reload, and a "LiveChangeStatusRefresh" bus
 * event can also start a refresh. The activity must be a LifecycleOwner, and the bus observer
 * follows its lifecycle. Results reach setLiveListData, which posts them to the handler.
 * setOrgLiveListData then ends the matching animation and switches between the list and the empty
 * view.
 */
package app.org.livelist;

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
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.LiveListAdapter;
import app.util.CommonUtils;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.VideoDataBean;
import com.jd.jt2.app.vu.homevideo.org.orglivelist.OrgLiveListModel;
import com.jd.jt2.lib.model.EventData;
import com.jd.jt2.lib.widget.Jt2RefreshLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

@SuppressLint("HandlerLeak")
public class LiveListLayout extends FrameLayout implements LiveListView {
    public static final String TAG = LiveListLayout.class.getSimpleName();

    public Jt2RefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public TextView titleView;
    public LinearLayout backButton,emptyView;

    public Context context;
    public Activity activity;

    public LiveListAdapter adapter;
    public LiveListPresenter presenter;

    /**
     * Page most recently requested: 1 for the first load and for each refresh, and incremented by
     * load-more before its request is sent.
     */
    public int page = 1;

    /**
     * No Looper is passed, so the handler is bound to the thread that constructs the layout and
     * handles list messages on that thread.
     */
    public final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Must match the message code that setLiveListData posts.
                case 338:
                    List<VideoDataBean> list = (List<VideoDataBean>) (msg.obj);
                    setOrgLiveListData(list);
                    break;
            }
        }
    };

    public LiveListLayout(@NonNull @NotNull Activity activity) {
        super(activity);
        context = activity;
        this.activity = activity;
        LayoutInflater.from(activity).inflate(R.layout.org_live_list_vu, this, true);

        // The presenter gets its view and model before loadPage is called, because loadPage sends
        // nothing while the model is null.
        presenter = new LiveListPresenter();
        presenter.view = this;
        if (presenter.model == null) {
            presenter.model = new OrgLiveListModel(presenter);
        }

        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        titleView = findViewById(R.id.tv_top_title);
        backButton = findViewById(R.id.ll_top_back);
        // Shown in place of the list when there is nothing to display.
        emptyView = findViewById(R.id.layout_show_null);

        titleView.setText("机构直播");

        adapter = new LiveListAdapter(context, "org", "");
        LinearLayoutManager layoutManager = new LinearLayoutManager(null, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        backButton.setOnClickListener(new LiveListBackListener(this));

        refreshLayout.setOnRefreshListener(new LiveListRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new LiveListLoadMoreListener(this));

        page = 1;
        presenter.loadPage(page, 10);

        // 监听直播状态变化的刷新通知
        LiveEventBus.get("LiveChangeStatusRefresh", EventData.class)
                .observe((LifecycleOwner) activity, new LiveOrderRefreshObserver(this));
    }

    private void setOrgLiveListData(List<VideoDataBean> data) {
        if (refreshLayout != null) {
            // Page 1 comes from the first load or a refresh and any later page from load-more, so
            // the animation that matches it is ended.
            if (page <= 1) {
                refreshLayout.finishRefresh();
            } else {
                refreshLayout.finishLoadMore();
            }
        }

        if (CommonUtils.isEmptyList(data)) {
            // An empty first page clears the list and shows the empty view; an empty later page
            // keeps the loaded items visible.
            if (page <= 1 && adapter != null) {
                adapter.updateList(new ArrayList<VideoDataBean>(), page, 10);
            }
            // A later empty page also shows the empty view when the adapter holds no items; for
            // example, page 2 empty with getItemCount() 0 hides the list.
            if(adapter != null && (page <= 1 || adapter.getItemCount() == 0)){
                recyclerView.setVisibility(View.GONE);
                emptyView.setVisibility(VISIBLE);
            }

            if (refreshLayout != null) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
            return;
        }

        // Reverses an earlier empty state, since a previous empty page may have hidden the list
        // and shown the empty view.
        recyclerView.setVisibility(VISIBLE);
        emptyView.setVisibility(GONE);
        adapter.updateList(data, page, 10);
    }

    @Override
    public void setLiveListData(List<VideoDataBean> obj) {
        // 切回主线程刷新列表
        Message message = handler.obtainMessage(338, obj);
        handler.sendMessage(message);
    }
}
