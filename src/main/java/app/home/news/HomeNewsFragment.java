/*
 * Shows the home news feed as a multi-type RecyclerView list with pull-to-refresh and load-more.
 * loadData starts a banner request and a page-1 news request. Results come back through
 * showBanners and showNewsList, possibly on a background thread, and both post messages to a
 * Handler. The handler rebuilds newsList, keeps one NewsBannerBean at index 0, and copies the
 * result into the adapter. RefreshListener restarts at page 1, LoadMoreListener asks for the next
 * page, and HomeNewsEventObserver edits topic items in place.
 */
package app.home.news;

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
import app.mvp.BasePresenter;
import app.net.StringHelper;
import app.ui.list.ArticleNewsAdapter;
import app.ui.list.BannerNewsAdapter;
import app.ui.list.NewsAdAdapter;
import app.ui.list.InfoFunctionAdapter;
import app.ui.list.NewsLiveVideoAdapter;
import app.ui.list.NewsProjectBinder;
import app.ui.list.NewsTopAdapter2;
import app.ui.list.NewsTopicAdapter;
import app.ui.list.NewsVideoAdapter;
import app.ui.list.NewsVideoZtAdapter;
import app.ui.list.ProjectNewsAdapter;
import app.ui.list.SecondColumnAdapter;
import app.util2.AppUtils;
import app.util.KeyValueStore;
import app.util.NetworkClient;
import app.web.fragment.BaseFragment;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.AppBannerBean;
import com.jd.jt2.app.bean.AppBannerResponseBean;
import com.jd.jt2.app.bean.NewsAdBean;
import com.jd.jt2.app.bean.NewsArticleBean;
import com.jd.jt2.app.bean.NewsArticleTopBean;
import com.jd.jt2.app.bean.NewsBannerBean;
import com.jd.jt2.app.bean.NewsInfoFunctionBean;
import com.jd.jt2.app.bean.NewsLiveVideoBean;
import com.jd.jt2.app.bean.NewsProjectBean;
import com.jd.jt2.app.bean.NewsProjectListBean;
import com.jd.jt2.app.bean.NewsTopicBean;
import com.jd.jt2.app.bean.NewsVideoBean;
import com.jd.jt2.app.bean.NewsVideoZTBean;
import com.jd.jt2.app.bean.SecondColumnBean;
import com.jd.jt2.app.vu.home.homedetail.HomeNewsNewModel;
import com.jd.jt2.lib.model.EventData;
import com.jd.jt2.lib.model.NetModel;
import com.jd.jt2.lib.widget.Jt2RefreshLayout;
import com.jd.jt2.lib.widget.MineLinearLayoutManager;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import androidx.recyclerview.widget.SimpleItemAnimator;

import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import me.drakeet.multitype.MultiTypeAdapter;

@SuppressLint({"HandlerLeak"})
public class HomeNewsFragment extends BaseFragment implements HomeNewsNewView {
    public static final String TAG = HomeNewsFragment.class.getSimpleName();
    public MultiTypeAdapter adapter;
    // Each message handler builds a new list and assigns it here instead of changing the list the
    // adapter was given; when the banner bean is already first, its bannerList is updated in
    // place.
    public List<Object> newsList;
    public HomeNewsNewPresenter presenter;
    public RecyclerView recyclerView;
    public Jt2RefreshLayout refreshLayout;
    // Seconds since the epoch taken at the last full reload, sent with every page of that reload
    // so later pages are requested against the same moment.
    public long lastRequestTime = 0;
    public int page = 1;
    // what 15 carries the banner list, what 16 a page of news items
    public final Handler handler = new Handler() {
        // The Handler is built with no Looper argument, so it uses the looper of the thread that
        // created the fragment; messages from background callbacks are applied there, in the order
        // they were sent.
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            int i = message.what;
            if (i != 15) {
                if (i == 16) {
                    int size;
                    ListResult listResult = (ListResult) message.obj;
                    HomeNewsFragment homeNewsFragment = HomeNewsFragment.this;
                    List<Object> list = listResult.list;
                    i = listResult.page;
                    if (list == null) {
                        list = new ArrayList();
                    }
                    // A page-1 result replaces the whole list but keeps the current banner item;
                    // for example [Banner, A, B] plus a page [C, D] becomes [Banner, C, D], so the
                    // banner survives whichever of the two replies arrives first.
                    if (i == 1) {
                        list = new ArrayList(list);
                        if (homeNewsFragment.newsList != null && homeNewsFragment.newsList.size() > 0 && (homeNewsFragment.newsList.get(0) instanceof NewsBannerBean)) {
                            list.add(0, homeNewsFragment.newsList.get(0));
                        }
                        homeNewsFragment.newsList = list;
                        homeNewsFragment.refreshAdapter();
                        homeNewsFragment.refreshLayout.finishRefresh();
                        return;
                    }
                    // size is the number of leading items of the new page to drop; it stays 0 when
                    // the list is empty, the last item is not an article, or no match is found.
                    size = 0;
                    // skip items up to the last article already shown
                    if (!(homeNewsFragment.newsList == null || homeNewsFragment.newsList.size() <= 0 || !(StringHelper.getFromEnd(homeNewsFragment.newsList, 1) instanceof NewsArticleBean))) {
                        NewsArticleBean newsArticleBean = (NewsArticleBean) StringHelper.getFromEnd(homeNewsFragment.newsList, 1);
                        int index = 0;
                        while (index < list.size()) {
                            if ((list.get(index) instanceof NewsArticleBean) && ((NewsArticleBean) list.get(index)).infoId.equals(newsArticleBean.infoId)) {
                                size = index + 1;
                                break;
                            }
                            index++;
                        }
                    }
                    // Example: the list ends with article X and the page is [W, X, Y, Z]; X
                    // matches at index 1, size becomes 2, and only Y and Z are appended.
                    List arrayList = new ArrayList(homeNewsFragment.newsList == null ? new ArrayList() : homeNewsFragment.newsList);
                    arrayList.addAll(list.subList(size, list.size()));
                    homeNewsFragment.newsList = arrayList;
                    homeNewsFragment.refreshAdapter();
                    // The no-more-data check uses the raw page size, so a page made up only of
                    // already-shown items still counts as having more.
                    if (list.size() == 0) {
                        homeNewsFragment.refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        homeNewsFragment.refreshLayout.finishLoadMore();
                    }
                }
                return;
            }
            // Banner case: the shown list is copied, and a null banner list is treated as empty.
            List banners = (List) message.obj;
            HomeNewsFragment fragment = HomeNewsFragment.this;
            if (fragment.newsList == null) {
                fragment.newsList = new ArrayList();
            }
            if (banners == null) {
                banners = new ArrayList();
            }
            List items = new ArrayList(fragment.newsList);
            // With no banner item yet, a new one is inserted only if there are banners; for
            // example [A, B] with two banners becomes [Banner(2), A, B].
            if (items.size() <= 0 || !(items.get(0) instanceof NewsBannerBean)) {
                if (!banners.isEmpty()) {
                    NewsBannerBean newsBannerBean = new NewsBannerBean();
                    newsBannerBean.bannerList = banners;
                    items.add(0, newsBannerBean);
                }
            } else {
                ((NewsBannerBean) items.get(0)).bannerList = banners;
                // An existing banner item that receives an empty list is removed, so an empty
                // banner row never stays at the top.
                if (banners.isEmpty()) {
                    items.remove(0);
                }
            }
            fragment.newsList = items;
            fragment.refreshAdapter();
        }
    };

    // Carries a news page and its page number through one Message, since the handler needs both to
    // choose between replacing and appending.
    public static class ListResult {
        public List<Object> list;
        public int page;

        public ListResult(List<Object> list, int page) {
            this.list = list;
            this.page = page;
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        return layoutInflater.inflate(R.layout.fg_home_news, viewGroup, false);
    }

    // Pending handler messages are dropped so no queued result updates the list after the fragment
    // is gone; the presenter is then destroyed if it was ever created.
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.handler.removeCallbacksAndMessages(null);
        BasePresenter basePresenter = this.presenter;
        if (basePresenter != null) {
            basePresenter.destroy();
        }
    }

    // Wires the presenter, list and refresh layout, then loads data last, after the adapter and
    // listeners are in place to receive results.
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        // The view is attached before the model is created, because BannerSaveTask and loadData
        // both skip work when the presenter has no view.
        this.presenter = new HomeNewsNewPresenter();
        this.presenter.view = this;
        BasePresenter basePresenter = this.presenter;
        if (basePresenter.model == null) {
            basePresenter.model = basePresenter.createModel();
        }
        this.recyclerView = (RecyclerView) view.findViewById(R.id.recycle_view);
        this.refreshLayout = (Jt2RefreshLayout) view.findViewById(R.id.refreshLayout);
        this.newsList = new ArrayList();
        // One binder is registered per bean class, so every object placed in newsList must be one
        // of these classes to be drawn.
        this.adapter = new MultiTypeAdapter();
        MultiTypeAdapter typeAdapter = this.adapter;
        BannerNewsAdapter bannerNewsAdapter = new BannerNewsAdapter(this.activity);
        typeAdapter.register(NewsBannerBean.class, bannerNewsAdapter);
        typeAdapter = this.adapter;
        ArticleNewsAdapter articleNewsAdapter = new ArticleNewsAdapter(this.activity);
        typeAdapter.register(NewsArticleBean.class, articleNewsAdapter);
        typeAdapter = this.adapter;
        NewsVideoAdapter newsVideoAdapter = new NewsVideoAdapter(this.activity);
        typeAdapter.register(NewsVideoBean.class, newsVideoAdapter);
        typeAdapter = this.adapter;
        NewsAdAdapter newsAdAdapter = new NewsAdAdapter(this.activity);
        typeAdapter.register(NewsAdBean.class, newsAdAdapter);
        typeAdapter = this.adapter;
        NewsTopicAdapter newsTopicAdapter = new NewsTopicAdapter(this.activity);
        typeAdapter.register(NewsTopicBean.class, newsTopicAdapter);
        typeAdapter = this.adapter;
        ProjectNewsAdapter projectNewsAdapter = new ProjectNewsAdapter(this.activity);
        typeAdapter.register(NewsProjectBean.class, projectNewsAdapter);
        typeAdapter = this.adapter;
        NewsVideoZtAdapter newsVideoZtAdapter = new NewsVideoZtAdapter(this.activity);
        typeAdapter.register(NewsVideoZTBean.class, newsVideoZtAdapter);
        typeAdapter = this.adapter;
        NewsLiveVideoAdapter newsLiveVideoAdapter = new NewsLiveVideoAdapter(this.activity);
        typeAdapter.register(NewsLiveVideoBean.class, newsLiveVideoAdapter);
        typeAdapter = this.adapter;
        NewsTopAdapter2 newsTopAdapter2 = new NewsTopAdapter2(this.activity);
        typeAdapter.register(NewsArticleTopBean.class, newsTopAdapter2);
        typeAdapter = this.adapter;
        InfoFunctionAdapter newsInfoFunctionAdapter = new InfoFunctionAdapter(this.activity);
        typeAdapter.register(NewsInfoFunctionBean.class, newsInfoFunctionAdapter);
        typeAdapter = this.adapter;
        SecondColumnAdapter secondColumnAdapter = new SecondColumnAdapter(this.activity, "home");
        typeAdapter.register(SecondColumnBean.class, secondColumnAdapter);
        typeAdapter = this.adapter;
        NewsProjectBinder newsProjectListAdapter = new NewsProjectBinder(this.activity);
        typeAdapter.register(NewsProjectListBean.class, newsProjectListAdapter);
        MineLinearLayoutManager mineLinearLayoutManager = new MineLinearLayoutManager(this.activity, LinearLayoutManager.VERTICAL, false);
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setNestedScrollingEnabled(false);
        this.recyclerView.setItemViewCacheSize(100);
        // requireNonNull fails at once if the RecyclerView has no item animator, and the cast
        // assumes a SimpleItemAnimator; turning off change animations stops items from
        // cross-fading on each notifyDataSetChanged.
        RecyclerView.ItemAnimator itemAnimator = this.recyclerView.getItemAnimator();
        Objects.requireNonNull(itemAnimator);
        ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        this.recyclerView.setLayoutManager(mineLinearLayoutManager);
        this.recyclerView.setAdapter(this.adapter);
        this.refreshLayout.setRefreshHeader(new ClassicsHeader(this.activity, null));
        this.refreshLayout.setRefreshFooter(new ClassicsFooter(this.activity, null));
        Jt2RefreshLayout jt2RefreshLayout = this.refreshLayout;
        jt2RefreshLayout.setOnRefreshListener(new RefreshListener(this));
        jt2RefreshLayout.setOnLoadMoreListener(new LoadMoreListener(this));
        // The observer is bound to this fragment's view lifecycle, so the bus stops delivering when
        // the view is destroyed.
        LiveEventBus.get("HomeNewsFragment", EventData.class).observe(getViewLifecycleOwner(), new HomeNewsEventObserver(this));
        loadData();
    }

    // Posts the banners as message 15 instead of touching the list here, because this may be
    // called from the banner request's io thread through BannerSaveTask.
    @Override
    public void showBanners(List<AppBannerBean> list) {
        Message obtainMessage = this.handler.obtainMessage(15, list);
        this.handler.sendMessage(obtainMessage);
    }

    // Posts the page as message 16 so the list is rebuilt on the handler's thread.
    @Override
    public void showNewsList(List<Object> list, int page) {
        Message obtainMessage = this.handler.obtainMessage(16, new ListResult(list, page));
        this.handler.sendMessage(obtainMessage);
    }

    // Resets paging to 1 and takes a new request time, so a refresh always restarts the feed from
    // the top.
    public final void loadData() {
        this.page = 1;
        // Milliseconds are divided down to whole seconds, so 12,345,678 ms becomes 12,345.
        this.lastRequestTime = System.currentTimeMillis() / 1000;
        BasePresenter basePresenter = this.presenter;
        // Banners are loaded only while the presenter has both a model and a view; the news
        // request below runs in every case.
        if (basePresenter.model != null && basePresenter.view != null) {
            // show cached banners first, then request fresh ones
            List list = AppUtils.parseJsonArray(KeyValueStore.cache.decodeString("home_banner", "[]"), AppBannerBean.class);
            if (list != null && list.size() > 0) {
                ((HomeNewsNewView) basePresenter.view).showBanners(list);
            }
            HomeNewsNewModel homeNewsNewModel = (HomeNewsNewModel) basePresenter.model;
            NetModel.RequestModel requestModel = new NetModel.RequestModel().url(ApiUrls.HOME_BANNER_URL).addParam("dataType", "1")
                    .addParam("funcCode", "001999");
            // subscribeOn moves the request to an io thread, and with no observeOn the consumers
            // also run there, which is why the view methods hand data to the handler.
            StringHelper.queryWithMapper(AppBannerResponseBean.class, NetworkClient.INSTANCE, requestModel, null).subscribeOn(Schedulers.io()).subscribe(new BannerConsumer(homeNewsNewModel), homeNewsNewModel.errorConsumer, Functions.EMPTY_ACTION);
        }
        // The news request always asks for page 1 here; its reply reaches the handler as message
        // 16 through showNewsList.
        this.presenter.loadHomeData(true, this.page, this.lastRequestTime);
    }

    // Gives the adapter its own copy of newsList, then redraws the whole list.
    @SuppressLint({"NotifyDataSetChanged"})
    public final void refreshAdapter() {
        if (this.newsList != null) {
            for (Object obj : this.newsList) {
                if (obj != null) {
                    obj.getClass().getSimpleName();
                }
            }
            // Copying means a later rebuild of newsList does not change the adapter's items until
            // the next call here.
            this.adapter.setItems(new ArrayList(this.newsList));
            this.adapter.notifyDataSetChanged();
        }
    }
}
