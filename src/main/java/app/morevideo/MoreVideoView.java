/*
 * Screen showing a two-column staggered grid of videos with pull-to-refresh and load-more paging.
 * The constructor creates a VideoFindPresenter and its MoreVideoModel, sets up the grid and
 * refresh listeners, and calls autoRefresh, which leads to a first request for page 1. Results
 * arrive through showVideoList, are posted to the handler and applied in setVideoList, which
 * closes the matching refresh or load-more state and passes the data with pageNum to the adapter.
 * pageNum is shared with the refresh and load-more listeners, which set it before each request.
 */
package app.morevideo;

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
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.net.StringHelper;
import app.ui.adapter.WaterfallAdapter;
import app.util.CommonUtils;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.VideoFindBean;
import com.jd.jt2.app.vu.morevideo.MoreVideoModel;
import com.jd.jt2.lib.widget.Jt2RefreshLayout;

import java.util.List;

/**
 * The handler is an anonymous inner class, so the lint warning for it is suppressed.
 */
@SuppressLint("HandlerLeak")
public class MoreVideoView extends FrameLayout implements VideoListView {

    /**
     * Current page: set to 1 on refresh and incremented on load-more, then read in setVideoList to
     * decide how the result is applied.
     */
    public int pageNum;
    public Context context;
    public Activity activity;
    public RecyclerView recyclerView;
    public WaterfallAdapter adapter;
    public TextView titleView;
    public LinearLayout backView;
    public VideoFindPresenter presenter;
    public Jt2RefreshLayout refreshLayout;

    public MoreVideoView(@NonNull Activity activity) {
        super(activity);

        this.activity = activity;
        context = activity;

        LayoutInflater.from(activity).inflate(R.layout.more_video_vu_item, this, true);

        // The presenter and view are linked both ways so VideoListConsumer can reach this view
        // through model.presenter.view.
        presenter = new VideoFindPresenter();
        presenter.view = this;
        if (presenter.model == null) {
            presenter.model = new MoreVideoModel(presenter);
        }

        recyclerView = findViewById(R.id.recyclerView);
        titleView = findViewById(R.id.tv_top_title);
        backView = findViewById(R.id.ll_top_back);
        refreshLayout = findViewById(R.id.refreshLayout);

        // 12 dp converted to pixels, used as the grid item spacing.
        int space = CommonUtils.dp2px(context, 12.0f);

        adapter = new WaterfallAdapter(context);
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        StringHelper.setDefaultAnimator(recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // A cache of 200 item views keeps scrolled-off grid cells without rebinding.
        recyclerView.setItemViewCacheSize(200);

        StringHelper.addDecoration(space, recyclerView);

        recyclerView.setAdapter(adapter);
        titleView.setText(context.getString(R.string.more_video));

        backView.setOnClickListener(new BackClickListener(this));

        // Pull-down goes to LoadMoreListener (page 1) and pull-up to RefreshListener (next page).
        refreshLayout.setOnRefreshListener(new LoadMoreListener(this));
        refreshLayout.setOnLoadMoreListener(new RefreshListener(this));

        // Starts the pull-to-refresh flow at once, so the first page loads when the view is built.
        refreshLayout.autoRefresh();
    }

    private void setVideoList(List<VideoFindBean> data) {
        if (refreshLayout != null) {
            // Pages at or below 1 came from a refresh; later pages came from load-more.
            if (pageNum <= 1) {
                refreshLayout.finishRefresh();
            } else {
                refreshLayout.finishLoadMore();
            }
        }

        // An empty or missing page stops further load-more, for example when page 3 returns no
        // items.
        if (CommonUtils.isEmptyList(data)) {
            refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        // The adapter receives the page number and page size 10 with the data.
        adapter.updateData(data, pageNum, 10);
    }

    /**
     * Created with the no-argument constructor, it runs messages on the looper of the thread that
     * builds this view.
     */
    public Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                // 800 is the what value used by showVideoList.
                case 800:
                    List<VideoFindBean> list = (List<VideoFindBean>) msg.obj;

                    setVideoList(list);

                    break;
            }
        }
    };

    @Override
    public void showVideoList(List<VideoFindBean> list) {

        // VideoListConsumer calls this from a stream subscribed on Schedulers.io() with no
        // observeOn, so the list goes through the handler before setVideoList updates the views.
        Message message = handler.obtainMessage();

        message.what = 800;
        message.obj = list;

        handler.sendMessage(message);
    }
}
