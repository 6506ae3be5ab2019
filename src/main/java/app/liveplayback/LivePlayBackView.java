/*
 * Builds the playback list screen. It inflates the layout, ties itself to a new PlayBackPresenter
 * and model, sets up the RecyclerView and pull-to-refresh listeners, and requests page 1 with ten
 * items for the intent's orgCode. Replies reach showList, which posts them to handler; setListData
 * then fills the adapter and ends the refresh or load-more animation. pageNum is shared with
 * RefreshListener and LoadMoreListener, which set it before each request, and setListData reads it
 * to choose between replacing and appending.
 */
package app.liveplayback;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog2.DividerItemDecoration;
import app.net.StringHelper;
import app.ui.adapter.PlayBackAdapter;
import app.util2.AppUtils;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.LivePlayBackBean;
import com.jd.jt2.app.vu.liveplayback.LivePlayBackModel;
import com.jd.jt2.lib.widget.Jt2RefreshLayout;

import java.util.List;

import org.jetbrains.annotations.NotNull;

@SuppressLint("HandlerLeak")
public class LivePlayBackView extends FrameLayout implements PlayBackView {
    public Activity activity;
    public Context context;
    public LinearLayout backButton;
    public TextView title;
    public PlayBackPresenter presenter;
    public Jt2RefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public LinearLayout emptyView;
    public PlayBackAdapter adapter;
    public String orgCode;
    /**
     * 1-based page that the next reply is taken to belong to; the listeners change it and
     * setListData only reads it.
     */
    public int pageNum = 1;

    public LivePlayBackView(@NonNull @NotNull Activity activity) {
        super(activity);
        this.activity = activity;
        context = activity;
        LayoutInflater.from(activity).inflate(R.layout.live_play_back_vu, this, true);
        // orgCode is null if the extra is absent, and it is sent unchanged as a request parameter.
        this.orgCode = this.activity.getIntent().getStringExtra("orgCode");
        presenter = new PlayBackPresenter();
        presenter.view = this;
        // The model receives the presenter so that its consumers can reach presenter.view when a
        // reply arrives.
        if (presenter.model == null) {
            presenter.model = new LivePlayBackModel(presenter);
        }
        title = findViewById(R.id.tv_top_title);
        backButton = findViewById(R.id.ll_top_back);
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        emptyView = findViewById(R.id.layout_show_null);
        //初始化视图
        title.setText("查看回放");
        adapter = new PlayBackAdapter(this.activity);
        LinearLayoutManager manager = new LinearLayoutManager(null, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        StringHelper.setDefaultAnimator(recyclerView);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(context, 1,
                context.getColor(R.color.color_line),
                1.0F));
        //点击事件
        backButton.setOnClickListener(new BackClickListener(this));
        refreshLayout.setOnRefreshListener(new RefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new LoadMoreListener(this));

        pageNum = 1;
        presenter.requestPage(pageNum, 10, orgCode);

    }

    private void setListData(List<LivePlayBackBean> list) {
        if (refreshLayout != null) {
            // Page 1 ends the pull-down animation, and later pages end the pull-up one.
            if (pageNum <= 1)
                refreshLayout.finishRefresh();
            else
                refreshLayout.finishLoadMore();
        }
        // An empty first page clears the list; on an empty later page, the empty view shows only if
        // the adapter holds nothing, so earlier pages stay visible.
        if (AppUtils.isEmptyList(list)) {
            if (pageNum == 1) {
                adapter.items.clear();
                adapter.notifyDataSetChanged();
            }
            if (refreshLayout != null)
                refreshLayout.finishLoadMoreWithNoMoreData();
            emptyView.setVisibility(adapter.getItemCount() > 0 ? GONE : VISIBLE);
            recyclerView.setVisibility(adapter.getItemCount() <= 0 ? GONE : VISIBLE);
        } else {
            emptyView.setVisibility(GONE);
            recyclerView.setVisibility(VISIBLE);
            if (pageNum == 1) {
                adapter.items.clear();
                adapter.items.addAll(list);
                adapter.notifyDataSetChanged();
            } else {
                adapter.items.addAll(list);
                // Inserts just the new rows: with 10 items already shown and a 10-item page, size
                // becomes 20 and the range starts at 20 - 10 = 10.
                adapter.notifyItemRangeInserted(adapter.items.size() - list.size(), list.size());
            }
        }
    }


    @Override
    public void showList(List<LivePlayBackBean> list) {
        // The list travels as the message object under code 333, which handleMessage matches.
        Message message = handler.obtainMessage(333, list);
        handler.sendMessage(message);
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the view, so
     * setListData runs there rather than on the thread that delivered the reply.
     */
    public final Handler handler = new Handler() {

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            switch (message.what) {
                case 333:
                    List<LivePlayBackBean> list = (List<LivePlayBackBean>) message.obj;
                    setListData(list);
                    break;
            }
        }
    };


}
