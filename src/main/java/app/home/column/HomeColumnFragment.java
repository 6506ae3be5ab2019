/*
 * Shows one home column as a refreshable, pageable list of banners, top articles and second-column
 * articles. onViewCreated builds the presenter and model, reads funcCode and coverImgUrl from the
 * arguments, sets up a multi-type adapter and the refresh and load-more listeners, then calls
 * reloadColumn. reloadColumn resets the presenter's shared item list and sends three requests
 * whose response tasks edit that list. The tasks call back through the HomeColumnView methods,
 * which post copies of the list to the adapter on the UI thread. The Handler turns message codes
 * into adapter and refresh-layout updates.
 */
package app.home.column;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config.ApiUrls;
import app.net.StringHelper;
import app.ui.list.ArticleNewsAdapter;
import app.ui.list.BannerNewsAdapter;
import app.ui.list.ColumnCoverAdapter;
import app.ui.list.NewsTopAdapter2;
import app.ui.list.SecondColumnAdapter;
import app.util.JsonParseFunction2;
import app.util.NetworkClient;
import app.web.fragment.BaseFragment;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.AppBannerResponseBean;
import com.jd.jt2.app.bean.ColumnNoBannerBean;
import com.jd.jt2.app.bean.NewsArticleBean;
import com.jd.jt2.app.bean.NewsArticleTopBean;
import com.jd.jt2.app.bean.NewsArticleTopResponseBean;
import com.jd.jt2.app.bean.NewsBannerBean;
import com.jd.jt2.app.bean.SecondColumnBean;
import com.jd.jt2.app.vu.home.homecolumn.HomeColumnModel;
import com.jd.jt2.lib.model.NetModel;
import com.jd.jt2.lib.mvp.BaseModel;
import com.jd.jt2.lib.widget.Jt2RefreshLayout;
import com.jd.jt2.lib.widget.MineLinearLayoutManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Objects;

@SuppressLint({"HandlerLeak"})
public class HomeColumnFragment extends BaseFragment implements HomeColumnView {
    public static final String TAG = HomeColumnFragment.class.getSimpleName();
    public String coverImgUrl;
    public String funcCode;
    // A Handler built without a Looper binds to the looper of the thread that constructs the
    // fragment, so handleMessage runs on that thread.
    public final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 40:
                    HomeColumnFragment.this.adapter.notifyDataSetChanged();
                    return;
                case 41:
                    // msg.obj must be an Integer adapter position, or the cast fails.
                    int position = (Integer) msg.obj;
                    HomeColumnFragment.this.adapter.notifyItemChanged(position);
                    return;
                case 42:
                    HomeColumnFragment.this.refreshLayout.finishRefresh();
                    int size = (Integer) msg.obj;
                    HomeColumnFragment.this.adapter.notifyDataSetChanged();
                    return;
                case 43:
                    // Loading finished; obj tells whether there is no more data
                    boolean noMore = ((Boolean) msg.obj).booleanValue();
                    // Skips the update if onViewCreated has not yet set refreshLayout.
                    if (!(HomeColumnFragment.this.refreshLayout == null)) {
                        HomeColumnFragment.this.refreshLayout.finishLoadMore();
                        if (noMore) {
                            // On page 1, a no-more-data result also closes the pull-to-refresh
                            // indicator, not only the load-more one.
                            if (HomeColumnFragment.this.pageNum == 1) {
                                HomeColumnFragment.this.refreshLayout.finishRefresh();
                            }
                            HomeColumnFragment.this.refreshLayout.finishLoadMoreWithNoMoreData();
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
    public me.drakeet.multitype.MultiTypeAdapter adapter;
    public Jt2RefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    // Last page requested: reloadColumn resets it to 1 and LoadMoreListener raises it by one per
    // load.
    public int pageNum = 1;
    public HomeColumnPresenter presenter;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fg_home_column, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping queued messages keeps them from running against the adapter after the fragment
        // is destroyed.
        this.handler.removeCallbacksAndMessages(null);
        if (this.presenter != null) {
            this.presenter.destroy();
        }
    }

    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle extras) {
        this.presenter = new HomeColumnPresenter();
        // The view must be set before reloadColumn, because the response tasks skip list updates
        // while presenter.view is null.
        this.presenter.view = this;
        // Every request takes its errorConsumer from this model, so it has to exist before
        // reloadColumn runs.
        if (this.presenter.model == null) {
            this.presenter.model = this.presenter.createModel();
        }
        if (this.getArguments() != null) {
            this.funcCode = this.getArguments().getString("funcCode");
            this.coverImgUrl = this.getArguments().getString("coverImgUrl");
        }
        this.recyclerView = (RecyclerView) v.findViewById(R.id.recycleView);
        this.refreshLayout = (Jt2RefreshLayout) v.findViewById(R.id.refreshLayout);
        ArrayList items = new ArrayList();
        this.adapter = new me.drakeet.multitype.MultiTypeAdapter();
        // The adapter picks a binder by each item's class, so every type the response tasks put
        // into the presenter's list must be registered here.
        this.adapter.register(NewsBannerBean.class, new BannerNewsAdapter(this.activity));
        this.adapter.register(NewsArticleTopBean.class, new NewsTopAdapter2(this.activity));
        this.adapter.register(SecondColumnBean.class, new SecondColumnAdapter(this.activity, "home"));
        this.adapter.register(NewsArticleBean.class, new ArticleNewsAdapter(this.activity));
        this.adapter.register(ColumnNoBannerBean.class, new ColumnCoverAdapter(this.activity));
        MineLinearLayoutManager linearLayoutManager = new MineLinearLayoutManager(this.activity, LinearLayoutManager.VERTICAL, false);
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setNestedScrollingEnabled(false);
        // Keeps up to 100 off-screen item views cached, so they are not rebound when scrolled back
        // into view.
        this.recyclerView.setItemViewCacheSize(100);
        RecyclerView.ItemAnimator animator = this.recyclerView.getItemAnimator();
        Objects.requireNonNull(animator);
        ((androidx.recyclerview.widget.SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        this.recyclerView.setAdapter(this.adapter);
        this.refreshLayout.setOnRefreshListener(new RefreshListener(this));
        this.refreshLayout.setOnLoadMoreListener(new LoadMoreListener(this));
        // The first load starts as soon as the views and listeners are in place.
        reloadColumn();
    }

    @Override
    public String getCoverImgUrl() {
        return this.coverImgUrl;
    }

    @Override
    public void onLoadFinished(boolean isNoMore) {
        // Posts code 43 through the handler, so the refresh layout is touched on the handler's
        // thread.
        this.handler.sendMessage(this.handler.obtainMessage(43, Boolean.valueOf(isNoMore)));
    }

    @Override
    public void replaceItems(ArrayList<Object> items, int updatePos) {
        // replaceItems goes through UpdateListTask, which can notify a single position.
        // appendItems goes through ReplaceListTask, which redraws the whole list and also ends any
        // refresh.
        this.activity.runOnUiThread(new UpdateListTask(this, items, updatePos));
    }

    @Override
    public void appendItems(ArrayList<Object> items, int changePos) {
        this.activity.runOnUiThread(new ReplaceListTask(this, items, changePos));
    }

    // Restarts the column from page 1. It resets the shared list and funcName and puts a
    // placeholder at index 0. If a model exists it requests banners and top articles, and it
    // always requests the first second-column page. The responses may arrive in any order, but all
    // are handled on the main thread.
    public final void reloadColumn() {
        this.presenter.items.clear();
        // An empty funcName makes the first row of page 1 start a new header, unless that row's
        // own name is empty, because SecondColumnPageTask compares against this value.
        this.presenter.funcName = "";
        // Placeholder for the banner, replaced once the banners are loaded
        this.presenter.items.add(0, new NewsBannerBean());
        this.pageNum = 1;
        BaseModel columnModel = this.presenter.model;
        if (columnModel != null) {
            HomeColumnModel model = (HomeColumnModel) columnModel;
            NetModel.RequestModel bannerRequest = new NetModel.RequestModel().url(ApiUrls.BANNER_LIST).addParam("dataType", "1")
                    .addParam("funcCode", this.funcCode);
            NetworkClient client = NetworkClient.INSTANCE;
            io.reactivex.rxjava3.core.Scheduler scheduler = Schedulers.io();
            // subscribeOn(io) sends the request on a background thread, and observeOn moves the
            // result to the main thread. Failures go to the model's errorConsumer.
            StringHelper.queryWithMapper(AppBannerResponseBean.class, client, bannerRequest, null).observeOn(AndroidSchedulers.mainThread()).subscribeOn(scheduler)
                    .subscribe(new BannerResponseConsumer(model), model.errorConsumer, Functions.EMPTY_ACTION);
            client.requestWith(new NetModel.RequestModel().url(ApiUrls.NEWS_ARTICLE_TOP).addParam("funcCode", this.funcCode),
                    new JsonParseFunction2(NewsArticleTopResponseBean.class), null).observeOn(AndroidSchedulers.mainThread()).subscribeOn(scheduler)
                    .subscribe(new NewsArticleTopResponseConsumer(model), model.errorConsumer, Functions.EMPTY_ACTION);
        }
        // pageNum is 1 here, and the page size of 20 matches the one LoadMoreListener uses.
        this.presenter.loadSecondColumnPage(this.funcCode, this.pageNum, 20);
    }
}
