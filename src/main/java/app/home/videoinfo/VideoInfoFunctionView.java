/*
 * Shows the videos of one function code in a two-column staggered grid with pull-to-refresh and
 * load-more. The constructor reads funcCode and funcName from the activity's intent, attaches an
 * InfoPresenter and its model to this view, sets up the grid and listeners, then requests page
 * one. pageNum and timeStamp are shared with the listeners: loadFirstPage resets both,
 * LoadMoreListener increments pageNum, and showList uses pageNum to pick which indicator to close.
 */
package app.home.videoinfo;

import android.app.Activity;
import android.content.Context;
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
import com.jd.jt2.app.vu.homevideo.videoinfofunction.VideoInfoFunctionModel;
import com.jd.jt2.lib.widget.Jt2RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class VideoInfoFunctionView extends FrameLayout implements SpecialsView {
    public Context context;
    public Activity activity;
    public LinearLayout backView;
    public TextView titleView;
    public Jt2RefreshLayout refreshLayout;

    public RecyclerView recyclerView;
    public WaterfallAdapter adapter;

    public String funcCode;
    public String funcName;

    /**
     * Page 1 means a fresh list; higher values are load-more pages.
     */
    public int pageNum = 1;
    public InfoPresenter presenter;
    /**
     * Seconds since the epoch at the last first-page load, reused unchanged for every later page.
     */
    public long timeStamp;
    /**
     * Sent with every request as topInfoIds.
     */
    public List<String> topInfoIds = new ArrayList<>();

    public VideoInfoFunctionView(@NonNull @NotNull Activity activity) {
        super(activity);
        this.activity = activity;
        this.context = activity;
        LayoutInflater.from(activity).inflate(R.layout.video_info_function_vu, this, true);
        funcCode = this.activity.getIntent().getStringExtra("funcCode");
        funcName = this.activity.getIntent().getStringExtra("funcName");

        presenter = new InfoPresenter();
        presenter.view = this;
        // Ensures fetchInfo has a model; without one it silently does nothing.
        if (presenter.model == null) {
            presenter.model = new VideoInfoFunctionModel(presenter);
        }

        this.titleView = this.findViewById(R.id.tv_top_title);
        this.backView = this.findViewById(R.id.ll_top_back);
        this.recyclerView = this.findViewById(R.id.recyclerView);
        this.refreshLayout = this.findViewById(R.id.refreshLayout);

        // A 12 dp gutter converted to pixels for this screen's density, used by the item
        // decoration.
        int gutter = CommonUtils.dp2px(context, 12.0F);
        adapter = new WaterfallAdapter(context);
        // Two spans, and orientation 1 is StaggeredGridLayoutManager.VERTICAL.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, 1);
        this.recyclerView.setLayoutManager(staggeredGridLayoutManager);
        StringHelper.setDefaultAnimator(recyclerView);
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setNestedScrollingEnabled(false);
        // Keeps up to 200 off-screen item views so that scrolling back does not rebind them.
        this.recyclerView.setItemViewCacheSize(200);

        StringHelper.addDecoration(gutter, this.recyclerView);

        this.recyclerView.setAdapter(adapter);

        this.backView.setOnClickListener(new BackClickListener(this));

        com.scwang.smart.refresh.layout.SmartRefreshLayout layout = this.refreshLayout;
        layout.setOnRefreshListener(new RefreshListener(this));
        layout.setOnLoadMoreListener(new LoadMoreListener(this));

        this.titleView.setText(funcName);

        // Runs last because the response reaches showList, which needs the adapter and refresh
        // layout already set.
        loadFirstPage();
    }

    /**
     * 获取列表成功，更新列表
     */
    @Override
    public void showList(List<VideoFindBean> voList) {
        // Page 1 came from a refresh and later pages from load-more; for example, pageNum 3 closes
        // the load-more indicator.
        if (refreshLayout != null) {
            if (pageNum <= 1) {
                ((com.scwang.smart.refresh.layout.SmartRefreshLayout) refreshLayout).finishRefresh();
            } else {
                ((com.scwang.smart.refresh.layout.SmartRefreshLayout) refreshLayout).finishLoadMore();
            }
        }
        // An empty page stops further load-more and leaves the adapter's rows untouched, including
        // when the first page is empty.
        if (CommonUtils.isEmptyList(voList)) {
            ((com.scwang.smart.refresh.layout.SmartRefreshLayout) refreshLayout).finishLoadMoreWithNoMoreData();
            return;
        }
        // The adapter receives the page number and the page size of 10 used in every request.
        adapter.updateData(voList, pageNum, 10);
    }

    /**
     * Starts a fresh listing; for example, 1234567890 ms gives a timeStamp of 1234567 s.
     */
    public final void loadFirstPage() {
        pageNum = 1;
        timeStamp = System.currentTimeMillis() / 1000;
        presenter.fetchInfo(funcCode, timeStamp, topInfoIds, pageNum, 10);
    }
}
