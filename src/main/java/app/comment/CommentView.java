/*
 * Comment list screen built from comment_vu. It wires itself to a new CommentPresenter and
 * CommentModel, reads the target id from the activity's "infoId" extra and starts an automatic
 * refresh. The refresh and load-more listeners change pageIndex and ask the presenter for pages of
 * ten. Results come back through showComments off the main thread and are posted to the handler as
 * message 333. setListData then replaces the list for page 1 or appends for later pages, and an
 * empty page stops load-more. pageIndex is shared with the listeners and with the error consumer,
 * which steps it back on failure.
 */
package app.comment;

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
import app.ui.adapter.CommentAdapter3;
import app.util.CommonUtils;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.CommentBean;
import com.jd.jt2.app.vu.comment.CommentModel;
import com.jd.jt2.lib.widget.Jt2RefreshLayout;

import java.util.List;

/**
 * comment view
 *
 */
@SuppressLint("HandlerLeak")
public class CommentView extends FrameLayout implements CommentContract {

    public Context context;
    public Activity activity;

    public TextView titleView;
    public LinearLayout backLayout;
    public RecyclerView recyclerView;
    public Jt2RefreshLayout refreshLayout;
    public CommentAdapter3 adapter;

    /**
     * 1-based page last requested; the refresh listener resets it to 1 and the load-more listener
     * increments it before sending.
     */
    public int pageIndex = 1;
    public String infoId;

    public CommentPresenter presenter;

    /**
     * Bound to the looper of the thread that builds the view, normally the main thread, so
     * setListData touches the adapter there.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 333:
                    List<CommentBean> beanList = (List<CommentBean>) msg.obj;

                    setListData(beanList);

                    break;
                default:
            }
        }
    };

    public CommentView(@NonNull Activity activity) {
        super(activity);
        this.activity = activity;
        this.context = activity;
        LayoutInflater.from(context).inflate(R.layout.comment_vu, this, true);

        presenter = new CommentPresenter();
        presenter.view = this;
        // The model takes the presenter in its constructor, so it is created only after the
        // presenter exists and already has its view.
        if (presenter.model == null) {
            presenter.model = new CommentModel(presenter);
        }

        titleView = findViewById(R.id.tv_top_title);
        backLayout = findViewById(R.id.ll_top_back);
        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.refreshLayout);

        adapter = new CommentAdapter3(context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(null, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        StringHelper.setDefaultAnimator(recyclerView);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new CommentItemDecoration(this));

        titleView.setText("全部评论");

        infoId = activity.getIntent().getStringExtra("infoId");

        backLayout.setOnClickListener(new CommentBackListener(this));

        refreshLayout.setOnRefreshListener(new CommentRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new CommentLoadMoreListener(this));
        // Fires the refresh listener, which loads page 1; it runs last so that all listeners are
        // set first.
        refreshLayout.autoRefresh();
    }

    private void setListData(List<CommentBean> beanList) {
        refreshLayout.finishRefresh();

        // An empty or missing page ends loading, and the adapter keeps what it already shows.
        if (CommonUtils.isEmptyList(beanList)) {
            refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        if (pageIndex == 1) {
            adapter.comments.clear();
            adapter.comments.addAll(beanList);
            adapter.notifyDataSetChanged();
        } else {
            // new items start where the current list ends
            int start = adapter.comments.size();
            adapter.comments.addAll(beanList);
            // Example: with 10 comments shown, a second page of 10 is inserted at positions 10
            // through 19.
            adapter.notifyItemRangeInserted(start, beanList.size());
        }
    }

    @Override
    public void showComments(List<CommentBean> comments, long total, long commentTotal) {
        // The list travels inside the message so only the handler's thread changes the adapter;
        // both totals are not used here.
        Message msg = handler.obtainMessage(333, comments);
        handler.sendMessage(msg);
    }
}
