/*
 * Builds the topic list screen. It inflates the views, creates a presenter and model and links
 * them, sets up the RecyclerView, and starts an automatic refresh. The refresh and load-more
 * listeners call the presenter, and request results come back through setTopicListData. From there
 * they are queued on the handler before any view is touched. The shared pageNum decides whether a
 * delivered page replaces the adapter's list or is appended to it.
 */
package app.topiclist;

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

import app.net.StringHelper;
import app.ui.adapter.TopicListAdapter;
import app.util.CommonUtils;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.TopicListBean;
import com.jd.jt2.app.vu.topiclist.TopicListModel;
import com.jd.jt2.lib.widget.Jt2RefreshLayout;

import java.util.List;

@SuppressLint("HandlerLeak")
public class TopicListLayout extends FrameLayout implements TopicListView {

    public static final String TAG = TopicListLayout.class.getSimpleName();

    public Activity activity;
    public Context context;
    public TopicListPresenter presenter;

    public RecyclerView recyclerView;
    public TopicListAdapter adapter;
    public TextView titleView;
    public LinearLayout backView;
    public Jt2RefreshLayout refreshLayout;

    /**
     * Current page, starting at 1. RefreshListener resets it, LoadMoreListener increments it, and
     * setLoadData reads it to choose between replacing and appending.
     */
    public int pageNum = 1;

    public TopicListLayout(@NonNull Activity activity) {
        super(activity);
        this.activity = activity;
        this.context = activity;
        LayoutInflater.from(activity).inflate(R.layout.topic_list_vu_item, this, true);

        presenter = new TopicListPresenter();
        // The view must be set before any load, because the tasks read presenter.view and skip
        // delivery when it is null.
        presenter.view = this;
        // The model takes the presenter so its consumers can reach presenter.view. It is only
        // created if the presenter does not already have one.
        if (presenter.model == null) {
            presenter.model = new TopicListModel(presenter);
        }

        titleView = findViewById(R.id.tv_top_title);
        backView = findViewById(R.id.ll_top_back);

        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.refreshLayout);

        adapter = new TopicListAdapter(context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(null, LinearLayout.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // The decoration reads this layout's context to size its 12 dp gap.
        recyclerView.addItemDecoration(new TopicItemDecoration(this));

        StringHelper.setTextFromResource(context, R.string.topic_list, titleView);
        backView.setOnClickListener(new BackClickListener(this));

        refreshLayout.setOnRefreshListener(new RefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new LoadMoreListener(this));
        // autoRefresh triggers RefreshListener, which requests page 1, so the first data arrives
        // without user action.
        refreshLayout.autoRefresh();
    }

    /**
     * Applies one delivered page. An empty page, as judged by CommonUtils.isEmptyList, marks that
     * no more data remains and leaves the list unchanged.
     */
    private void setLoadData(List<TopicListBean> data) {
        if (CommonUtils.isEmptyList(data)) {
            refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }

        // Page 1 replaces the whole list and redraws everything, which also drops items from
        // before a refresh.
        if (pageNum == 1) {
            adapter.topics.clear();
            adapter.topics.addAll(data);
            adapter.notifyDataSetChanged();
        } else {
            // Appends the page and announces only the new range. For example, with 10 topics shown
            // and 10 arriving, this calls notifyItemRangeInserted(10, 10) for positions 10 to 19.
            int start = adapter.topics.size();
            adapter.topics.addAll(data);
            adapter.notifyItemRangeInserted(start, data.size());
        }
    }

    // Delivers loaded topics on the main thread
    public Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only messages whose what is 222, the code used by setTopicListData, are handled.
            // finishRefresh runs after the data is applied, including for empty pages.
            if (msg.what == 222) {
                List<TopicListBean> data = (List<TopicListBean>) msg.obj;
                setLoadData(data);
                refreshLayout.finishRefresh();
            }
        }
    };

    /**
     * Only enqueues the topics on the handler, so it can be called from the request's callback
     * thread.
     */
    public void setTopicListData(List<TopicListBean> topics) {
        Message message = handler.obtainMessage(222, topics);
        handler.sendMessage(message);
    }
}
