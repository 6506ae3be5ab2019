/*
 * Shows one video column as a vertical RecyclerView inside a refresh layout and serves as the
 * ColumnView of a VideoColumnPresenter. initContent builds the presenter, registers a binder for
 * each row bean type, attaches the refresh and load-more listeners, then calls loadData. loadData
 * resets the presenter's shared items list, reserves slot 0 for the banner and starts three
 * requests: banner, news/live header and the first page of second-level columns. Their tasks edit
 * that list, and the view methods copy it into the adapter on the UI thread or post messages to
 * the handler.
 */
package app.home.videocolumn;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config.ApiUrls;
import app.mvp.BasePresenter;
import app.util.ApiClient;
import app.util.NetworkClient;
import app.util.JsonParseFunction2;
import app.ui.list.BannerNewsAdapter;
import app.ui.list.ColumnCoverAdapter;
import app.ui.list.LiveNewsAdapter;
import app.ui.list.NewsTopAdapter;
import app.ui.list.SecondColumnAdapter;
import app.ui.list.VideoWaterfallAdapter;
import app.web.fragment.LazyLoadFragment;
import app.net.StringHelper;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.AppBannerResponseBean;
import com.jd.jt2.app.bean.ColumnNoBannerBean;
import com.jd.jt2.app.bean.NewsBannerBean;
import com.jd.jt2.app.bean.NewsLiveVideoResponseBean;
import com.jd.jt2.app.bean.SecondColumnBean;
import com.jd.jt2.app.bean.VideoColumnTopBean;
import com.jd.jt2.app.bean.VideoColumnWaterfallBean;
import com.jd.jt2.app.vu.homevideo.videocolumnnew.VideoColumnNewModel;
import com.jd.jt2.lib.model.NetModel;
import com.jd.jt2.lib.mvp.BaseModel;
import com.jd.jt2.lib.widget.Jt2RefreshLayout;
import com.jd.jt2.lib.widget.MineLinearLayoutManager;

import androidx.recyclerview.widget.SimpleItemAnimator;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Objects;

@SuppressLint({"HandlerLeak"})
public class ColumnFragment extends LazyLoadFragment implements ColumnView {
    // newInstance uses TAG as the key when it looks in the parent's child FragmentManager.
    public static final String TAG = ColumnFragment.class.getSimpleName();
    public VideoColumnPresenter presenter;
    // 1-based page of second-level columns. loadData resets it to 1, and ColumnLoadMoreListener
    // increments it before each load-more request.
    public int pageNumber = 1;
    public String funcCode;
    public String coverImgUrl;
    public RecyclerView recyclerView;
    public Jt2RefreshLayout refreshLayout;
    public me.drakeet.multitype.MultiTypeAdapter adapter;
    // Runs on the Looper of the thread that constructs the fragment. Messages 50 and 52 end the
    // refresh and redraw the list. Message 53 carries the Boolean from finishRefresh: it ends
    // load-more and, when that Boolean is true, also stops further load-more.
    public final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            switch (message.what) {
                case 50:
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                    }
                    adapter.notifyDataSetChanged();
                    return;
                case 52:
                    refreshLayout.finishRefresh();
                    ((Integer) message.obj).intValue();
                    adapter.notifyDataSetChanged();
                    return;
                case 53:
                    boolean noMoreData = ((Boolean) message.obj).booleanValue();
                    com.scwang.smart.refresh.layout.SmartRefreshLayout layout = refreshLayout;
                    if (layout != null) {
                        layout.finishLoadMore();
                        if (noMoreData) {
                            // A pageNumber of 1 means the empty result came from a fresh load, so
                            // the pull-to-refresh indicator is closed as well.
                            if (pageNumber == 1) {
                                refreshLayout.finishRefresh();
                            }
                            refreshLayout.finishLoadMoreWithNoMoreData();
                            return;
                        }
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    };

    // If getChildFragmentManager().findFragmentByTag(TAG) returns a ColumnFragment it is reused. Either way its arguments are replaced
    // with funcCode and coverImgUrl.
    public static ColumnFragment newInstance(Fragment fragment, String funcCode, String coverImgUrl) {
        ColumnFragment columnFragment = (ColumnFragment) fragment.getChildFragmentManager().findFragmentByTag(TAG);
        if (columnFragment == null) {
            columnFragment = new ColumnFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putString("funcCode", funcCode);
        bundle.putString("coverImgUrl", coverImgUrl);
        columnFragment.setArguments(bundle);
        return columnFragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending messages so that handleMessage no longer touches the adapter or layout
        // after destruction. The presenter is destroyed only if initContent created one.
        this.handler.removeCallbacksAndMessages(null);
        BasePresenter basePresenter = this.presenter;
        if (basePresenter != null) {
            basePresenter.destroy();
        }
    }

    @Override
    public String getCoverImgUrl() {
        return this.coverImgUrl;
    }

    @Override
    public void finishRefresh(boolean noMoreData) {
        // Posted to the handler because callers such as SecondColumnTask may run on a worker
        // thread.
        this.handler.sendMessage(this.handler.obtainMessage(53, Boolean.valueOf(noMoreData)));
    }

    @Override
    public void replaceItems(ArrayList<Object> items, int itemCount) {
        // Runs on the host activity's UI thread, where ReplaceItemsRunnable copies items into the
        // adapter.
        this.hostActivity.runOnUiThread(new ReplaceItemsRunnable(this, items));
    }

    @Override
    public void appendItems(ArrayList<Object> items, int itemCount) {
        // Load-more pages take this path; AddItemsRunnable copies the whole list, not only the new
        // rows.
        this.hostActivity.runOnUiThread(new AddItemsRunnable(this, items, itemCount));
    }

    @Override
    public void initContent() {
        // Each initContent call creates a new presenter, so no state carries over from an earlier
        // one.
        this.presenter = new VideoColumnPresenter();
        this.presenter.view = this;
        if (this.presenter.model == null) {
            this.presenter.model = this.presenter.createModel();
        }
        if (this.getArguments() != null) {
            this.funcCode = this.getArguments().getString("funcCode");
            this.coverImgUrl = this.getArguments().getString("coverImgUrl");
        }
        this.recyclerView = (RecyclerView) requireView().findViewById(R.id.recycleView);
        this.refreshLayout = (Jt2RefreshLayout) requireView().findViewById(R.id.refreshLayout);
        new ArrayList<>();
        this.adapter = new me.drakeet.multitype.MultiTypeAdapter();
        BannerNewsAdapter bannerNewsAdapter = new BannerNewsAdapter(this.hostActivity);
        this.adapter.register(NewsBannerBean.class, bannerNewsAdapter);
        me.drakeet.multitype.MultiTypeAdapter multiAdapter = this.adapter;
        Objects.requireNonNull(multiAdapter);
        // VideoColumnTopBean maps to two binders; ColumnTypeResolver picks LiveNewsAdapter for
        // trainingType "1" and NewsTopAdapter otherwise.
        me.drakeet.multitype.OneToManyFlow builder = multiAdapter.register(VideoColumnTopBean.class);
        builder.to(new me.drakeet.multitype.ItemViewBinder[]{new LiveNewsAdapter(this.hostActivity), new NewsTopAdapter(this.hostActivity)})
                .withClassLinker(ColumnTypeResolver.INSTANCE);
        SecondColumnAdapter secondColumnAdapter = new SecondColumnAdapter(this.hostActivity, "video");
        this.adapter.register(SecondColumnBean.class, secondColumnAdapter);
        VideoWaterfallAdapter videoWaterfallAdapter = new VideoWaterfallAdapter(this.hostActivity);
        this.adapter.register(VideoColumnWaterfallBean.class, videoWaterfallAdapter);
        ColumnCoverAdapter columnCoverAdapter = new ColumnCoverAdapter(this.hostActivity);
        this.adapter.register(ColumnNoBannerBean.class, columnCoverAdapter);
        MineLinearLayoutManager mineLinearLayoutManager = new MineLinearLayoutManager(this.hostActivity, LinearLayoutManager.VERTICAL, false);
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setNestedScrollingEnabled(false);
        // Up to 100 off-screen row views are kept in the view cache before they go back to the
        // recycler pool.
        this.recyclerView.setItemViewCacheSize(100);
        RecyclerView.ItemAnimator itemAnimator = this.recyclerView.getItemAnimator();
        Objects.requireNonNull(itemAnimator);
        ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        this.recyclerView.setLayoutManager(mineLinearLayoutManager);
        this.recyclerView.setAdapter(this.adapter);
        com.scwang.smart.refresh.layout.SmartRefreshLayout layout = this.refreshLayout;
        layout.setOnRefreshListener(new ColumnRefreshListener(this));
        layout.setOnLoadMoreListener(new ColumnLoadMoreListener(this));
        loadData();
    }

    @Override
    public View createView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fg_home_column, viewGroup, false);
    }

    // Rebuilds the column from scratch. The three ready flags are cleared here, and each of the
    // banner, header and first-page tasks sets its own flag and calls notifyIfReady.
    public final void loadData() {
        VideoColumnPresenter currentPresenter = this.presenter;
        currentPresenter.columnsReady = false;
        currentPresenter.headerReady = false;
        currentPresenter.dataReady = false;
        currentPresenter.videoList.clear();
        // The list is cleared before the requests start because AppBannerTask edits index 0 and
        // NewsLiveVideoTask inserts from index 1 of whatever this list then holds.
        currentPresenter.items.clear();
        currentPresenter.keyword = "";
        // 位置 0 先占位，等横幅数据返回后替换
        currentPresenter.items.add(0, new NewsBannerBean());
        this.pageNumber = 1;
        BasePresenter basePresenter = this.presenter;
        String code = this.funcCode;
        BaseModel baseModel = basePresenter.model;
        // Without a model no banner or header request is made, but the second-column request below
        // still runs.
        if (baseModel != null) {
            VideoColumnNewModel model = (VideoColumnNewModel) baseModel;
            NetModel.RequestModel bannerRequest = new NetModel.RequestModel().url(ApiUrls.BANNER_URL).addParam("dataType", "2")
                    .addParam("funcCode", code);
            NetworkClient client = ApiClient.INSTANCE;
            io.reactivex.rxjava3.core.Observable bannerObservable = StringHelper.queryWithMapper(AppBannerResponseBean.class, client, bannerRequest, null);
            io.reactivex.rxjava3.core.Scheduler scheduler = Schedulers.io();
            io.reactivex.rxjava3.core.Observable subscribedBanner = bannerObservable.subscribeOn(scheduler);
            BannerSuccessConsumer bannerConsumer = new BannerSuccessConsumer(model);
            Consumer<Throwable> errorConsumer = model.errorConsumer;
            io.reactivex.rxjava3.functions.Action completeAction = Functions.EMPTY_ACTION;
            // Success goes to BannerSuccessConsumer and errors go to the model's errorConsumer,
            // both on the io scheduler.
            subscribedBanner.subscribe(bannerConsumer, errorConsumer, completeAction);
            VideoColumnNewModel model2 = (VideoColumnNewModel) basePresenter.model;
            Objects.requireNonNull(model2);
            // Sent alongside the banner request, so the header task and the banner task can finish
            // in either order.
            client.requestWith(new NetModel.RequestModel().url(ApiUrls.NEWS_LIVE_VIDEO_URL).addParam("funcCode", code),
                    new JsonParseFunction2(NewsLiveVideoResponseBean.class), null).subscribeOn(scheduler).subscribe(new NewsLiveSuccessConsumer(model2), model2.errorConsumer, completeAction);
        }
        // Always asks for page 1 with 20 items; later pages come from ColumnLoadMoreListener with
        // the same size.
        this.presenter.loadSecondColumn(this.funcCode, this.pageNumber, 20);
    }
}
