/*
 * Drives the recommended-video tab. onViewCreated wires the banner, the horizontal collection and
 * function lists, the waterfall list and the live list, then loadData fires the network requests
 * and asks the presenter for the first page. Results return through the VideoRecommendView
 * callbacks: most post a numbered Message to messageHandler, whose handleMessage updates views,
 * while showLiveList changes the views itself and showResponseError posts a task to the UI thread.
 * Live items are kept twice: allLiveList holds everything returned, and visibleLiveList the part
 * shown, toggled between the first two items and all of them. onDestroyView drops pending messages
 * and destroys the presenter.
 */
package app.home.video.recommend;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.config.ApiUrls;
import app.ui.recycler.BaseRecyclerAdapter;
import app.util.AppApi;
import app.util.CommonUtils;
import app.util.LoginHelper;
import app.util.NetworkClient;
import app.ui.adapter.CollectionAdapter;
import app.ui.adapter.InfoFunctionAdapter;
import app.web.fragment.BaseFragment;
import app.ui.list.SecondColumnAdapter;
import app.ui.list.VideoWaterfallAdapter;
import app.net.StringHelper;

import cn.com.cs.app.R;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.jd.jt2.AppApplication;
import com.jd.jt2.app.activities.LoginActivity;
import com.jd.jt2.app.activities.MainActivity;
import com.jd.jt2.app.bean.AppBannerBean;
import com.jd.jt2.app.bean.AppBannerResponseBean;
import com.jd.jt2.app.bean.BaseResponseBean;
import com.jd.jt2.app.bean.CompilationsDataBean;
import com.jd.jt2.app.bean.CompilationsDataResponseBean;
import com.jd.jt2.app.bean.InfoFunctionBean;
import com.jd.jt2.app.bean.InfoFunctionResponseBean;
import com.jd.jt2.app.bean.SecondColumnBean;
import com.jd.jt2.app.bean.VideoColumnWaterfallBean;
import com.jd.jt2.app.bean.VideoDataBean;
import com.jd.jt2.app.vu.homevideo.recommend.VideoRecommendModel;
import com.jd.jt2.lib.model.NetModel;
import com.jd.jt2.lib.widget.Jt2RefreshLayout;
import com.jd.jt2.lib.widget.MineLinearLayoutManager;
import com.jd.jt2.lib.widget.consecutivescroller.ConsecutiveScrollerLayout;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@SuppressLint("HandlerLeak")
public class VideoRecommendFragment extends BaseFragment implements VideoRecommendView, View.OnClickListener {

    /**
     * Created anew on every onViewCreated with this fragment as its view; loadData and
     * onDestroyView both dereference it.
     */
    public VideoRecommendPresenter presenter;

    public Jt2RefreshLayout refreshLayout;
    public RecyclerView collectionRecycler;
    public RecyclerView waterfallRecycler;
    public ConstraintLayout collectionLayout;
    public CollectionAdapter collectionAdapter;
    public me.drakeet.multitype.MultiTypeAdapter waterfallAdapter;
    public RecyclerView infoFunctionRecycler;

    public ConvenientBanner banner;
    /**
     * Starts as a single empty AppBannerBean placeholder so the banner has one page before data
     * arrives. Message 300 replaces its contents in place, so the banner keeps working on the same
     * list object.
     */
    public List<AppBannerBean> bannerList = null;
    public ConsecutiveScrollerLayout scrollerLayout;
    public TextView moreText, liveMoreText;
    public ImageView moreIcon;
    public LinearLayout liveMoreLayout, liveTopLayout;
    public RecyclerView liveRecycler;
    /**
     * Typed as the base adapter but built as VideoLiveAdapter over visibleLiveList.
     */
    public BaseRecyclerAdapter<VideoDataBean> liveAdapter;
    public List<VideoDataBean> allLiveList;//返回的直播集合
    /**
     * visibleLiveList is always either the first two items of allLiveList or all of them, so a
     * position in the shown list is the same index in allLiveList; onLiveOrdered relies on this.
     */
    public List<VideoDataBean> visibleLiveList;//展示到直播组件上面的数据集合

    /**
     * Both are reset to 1 by loadData. showLiveList fills the shown list only when livePage is 1,
     * and messages 301 and 303 use refreshPage to decide which loading animation to end.
     */
    public int refreshPage = 1;
    public int livePage = 1;
    public InfoFunctionAdapter infoFunctionAdapter;
    public View contentView;
    public int currentIndex;
    public View unusedView;

    public static final String TAG = VideoRecommendFragment.class.getSimpleName();

    @Override
    public void showResponseError(BaseResponseBean responseBean) {
        // requireActivity throws when the fragment is detached; otherwise a VideoOrderTask built
        // around the response runs on the UI thread.
        requireActivity().runOnUiThread(new VideoOrderTask(this, responseBean));
    }

    @Override
    public void showInfoFunctions(List<InfoFunctionBean> list) {
        // Posts message 305; handleMessage passes the list on to onInfoFunction.
        Message message = messageHandler.obtainMessage(305, list);
        messageHandler.sendMessage(message);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fg_home_video_recommend, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A null token removes every pending message, so handleMessage cannot touch views of the
        // destroyed layout; after that the presenter is released.
        messageHandler.removeCallbacksAndMessages(null);
        if (presenter != null) {
            presenter.destroy();
        }
    }

    @Override
    public void showBanners(List<AppBannerBean> list) {
        // Posts message 300, which swaps the banner pages.
        Message message = messageHandler.obtainMessage(300, list);
        messageHandler.sendMessage(message);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The model is created only when missing, and loadData skips its four direct requests
        // while it is null.
        presenter = new VideoRecommendPresenter();
        presenter.view = this;
        if (presenter.model == null) {
            presenter.model = presenter.createModel();
        }
        banner = view.findViewById(R.id.banner_top);
        collectionRecycler = view.findViewById(R.id.rvCollection);
        waterfallRecycler = view.findViewById(R.id.rvWaterfall);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        scrollerLayout = view.findViewById(R.id.csLayout);
        moreText = view.findViewById(R.id.tvMoreStr);
        moreIcon = view.findViewById(R.id.ivMore);
        infoFunctionRecycler = view.findViewById(R.id.rvInfoFunction);
        collectionLayout = view.findViewById(R.id.clCollection);
        liveMoreText = view.findViewById(R.id.liveMoreTV);
        if (bannerList == null) {
            bannerList = new ArrayList<>();
            bannerList.add(new AppBannerBean());
        }
        // Indicator spacing and margins come from 3 dp and 8 dp, converted to pixels for the
        // device density.
        int px3 = CommonUtils.dp2px(activity, 3);
        int px8 = CommonUtils.dp2px(activity, 8);
        banner.f(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL, px3, px3, px3, px8);
        banner.g(new CarouselAdapterFactory(this), bannerList, px3);
        banner.setOnItemClickListener(new BannerPageListener(this));
        banner.setCurrentItem(banner.getCurrentItem(), false);
        banner.e(new int[]{R.drawable.banner_indicator, R.drawable.banner_indicator_focused}, px3);
        // Looping is enabled only with more than one page, so the lone placeholder gives false.
        banner.setCanLoop(bannerList.size() > 1);
        banner.setOutlineProvider(new BannerOutlineProvider(this));
        banner.setClipToOutline(true);

        collectionAdapter = new CollectionAdapter(activity);
        LinearLayoutManager collectionLayoutManager = new LinearLayoutManager(null, LinearLayoutManager.HORIZONTAL, false);
        collectionRecycler.setLayoutManager(collectionLayoutManager);
        collectionRecycler.setAdapter(collectionAdapter);

        int itemSpace = CommonUtils.dp2px(activity, 16);
        LinearLayoutManager functionLayoutManager = new LinearLayoutManager(null, LinearLayoutManager.HORIZONTAL, false);
        infoFunctionRecycler.setLayoutManager(functionLayoutManager);
        // Spacing between function items is 16 dp in pixels, passed to ItemSpacingDecoration.
        infoFunctionRecycler.addItemDecoration(new ItemSpacingDecoration(this, itemSpace));
        infoFunctionAdapter = new InfoFunctionAdapter(activity, "video");
        infoFunctionRecycler.setAdapter(infoFunctionAdapter);
        // The waterfall adapter maps SecondColumnBean and VideoColumnWaterfallBean to their own
        // binders; other item types in message 303 would have no registered binder.
        waterfallAdapter = new me.drakeet.multitype.MultiTypeAdapter();
        SecondColumnAdapter secondColumnAdapter2 = new SecondColumnAdapter(activity, "video");
        waterfallAdapter.register(SecondColumnBean.class, secondColumnAdapter2);
        waterfallAdapter.register(VideoColumnWaterfallBean.class, new VideoWaterfallAdapter(activity));
        LinearLayoutManager waterfallLayoutManager = new MineLinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        waterfallRecycler.setHasFixedSize(true);
        // Nested scrolling is off and up to 100 off-screen item views are kept. requireNonNull
        // throws if the default item animator was removed; change animations are turned off so
        // notifyDataSetChanged redraws rows without a cross-fade.
        waterfallRecycler.setNestedScrollingEnabled(false);
        waterfallRecycler.setItemViewCacheSize(100);
        ((SimpleItemAnimator) Objects.requireNonNull(waterfallRecycler.getItemAnimator())).setSupportsChangeAnimations(false);
        waterfallRecycler.setLayoutManager(waterfallLayoutManager);
        waterfallRecycler.setAdapter(waterfallAdapter);
        liveMoreLayout = view.findViewById(R.id.liveMorell);
        liveTopLayout = view.findViewById(R.id.ll_live_top);
        liveMoreLayout.setOnClickListener(this);
        liveRecycler = view.findViewById(R.id.liveRV);
        allLiveList = new ArrayList<>();
        visibleLiveList = new ArrayList<>();
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(null, RecyclerView.VERTICAL, false);
        liveRecycler.setLayoutManager(layoutManager2);
        liveRecycler.setNestedScrollingEnabled(false);
        liveRecycler.setFocusable(false);
        // The adapter holds visibleLiveList itself, so clearing and refilling that list and then
        // calling setItems changes what the live list shows.
        liveAdapter = new VideoLiveAdapter(this, activity, R.layout.item_video_live, visibleLiveList);
        // goTV is registered as a clickable child view together with RecommendItemClickListener,
        // and VideoItemClickListener is set afterwards as the child click listener.
        liveAdapter.childViewIds.add(R.id.goTV);
        liveAdapter.childListeners.add(new RecommendItemClickListener(this));
        liveRecycler.setAdapter(liveAdapter);
        liveAdapter.childClickListener = new VideoItemClickListener(this);
        liveMoreText.setOnClickListener(new LiveBackClickListener(this));
        // Pull-to-refresh and load-more each get their own listener, and loadData then starts the
        // first load.
        refreshLayout.setOnRefreshListener(new PlaybackStopListener(this));
        refreshLayout.setOnLoadMoreListener(new LoadMoreListener(this));
        loadData();
    }

    @Override
    public void setRefreshing(boolean isRefreshing) {
        // Posts message 304. True ends load-more with no more data, and false just ends load-more.
        Message message = messageHandler.obtainMessage(304, isRefreshing);
        messageHandler.sendMessage(message);
    }

    @Override
    public void showLiveList(List<VideoDataBean> list, int totalPage) {
        // An empty or null result hides the live list and its expand button but leaves
        // liveTopLayout as it was; both live lists keep their old contents.
        if (CommonUtils.isEmptyList(list)) {
            liveMoreLayout.setVisibility(View.GONE);
            liveRecycler.setVisibility(View.GONE);
            return;
        }
        liveTopLayout.setVisibility(View.VISIBLE);
        liveRecycler.setVisibility(View.VISIBLE);
        // allLiveList is replaced, not appended to, so each call must carry the whole live set.
        allLiveList.clear();//全部数据
        allLiveList.addAll(list);//赋值直播全部数据
        // For any livePage other than 1, only allLiveList is updated, and the shown list is left
        // unchanged.
        if (livePage == 1) {//第一页数据
            visibleLiveList.clear();//只展示到组件上的数据
            moreText.setText("展开更多");
            moreIcon.setRotation(90);//显示展开更多，并且更多图标朝下
            // With 5 items, paginate gives items 0 and 1, and 1*2 < 5 shows the expand button.
            // With exactly 2 items, 2 < 2 is false and the button stays hidden.
            List<VideoDataBean> paginatedList = paginate(allLiveList, livePage, 2);//分页每次加载2条数据 1，2
            //如果当前页乘以每页条数小于总条数，那么显示展开更多，否则不显示
            liveMoreLayout.setVisibility(livePage * 2 < allLiveList.size() ? View.VISIBLE : View.GONE);
            visibleLiveList.addAll(paginatedList);//1,2
            liveAdapter.setItems(visibleLiveList);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.liveMorell) {
            // The current label decides the direction, so the label text and visibleLiveList must
            // always change together. The collapse branch reuses livePage, which is 1 after
            // loadData.
            if (moreText.getText().toString().trim().equals("展开更多")) {//如果直播缩起的，那么点击之后展开，显示全部内容，按钮变成收起，图标向上
                visibleLiveList.clear();
                visibleLiveList.addAll(allLiveList);
                moreText.setText("收起");
                moreIcon.setRotation(-90);
                liveAdapter.setItems(visibleLiveList);
            } else {//如果是展开的，恢复默认缩起，用第一页数据，按钮变成展开更多，图标向下
                visibleLiveList.clear();
                List<VideoDataBean> videoDataList = paginate(allLiveList, livePage, 2);
                visibleLiveList.addAll(videoDataList);
                moreText.setText("展开更多");
                moreIcon.setRotation(90);
                liveAdapter.setItems(visibleLiveList);
            }
        }
    }

    @Override
    public void showCompilations(List<CompilationsDataBean> list) {
        // Posts message 302, which goes on to onCompilations.
        Message message = messageHandler.obtainMessage(302, list);
        messageHandler.sendMessage(message);
    }

    /**
     * Called with the tapped goTV view and its row position. A type of "video_group_fail" means no
     * permission and only shows a toast.
     */
    public final void onLiveOrdered(View view, String type, int position) {
        if ("video_group_fail".equals(type)) {
            CommonUtils.showToast(activity, activity.getString(R.string.live_permission));
        } else {
            TextView go = (TextView) view;
            // The same position is valid in both lists because the shown list is a prefix of
            // allLiveList; a position beyond either list's end throws.
            allLiveList.get(position).isSubscribe = "1";
            visibleLiveList.get(position).isSubscribe = "1";
            CommonUtils.showToast(activity, "预约成功, 直播开始会收到通知");
            // The button is switched directly to the cancel-order look with tag "1", matching what
            // VideoLiveAdapter draws for a subscribed item on its next bind.
            go.setText(activity.getResources().getString(R.string.live_cancel_order));
            go.setTag("1");
            go.setTextColor(getContext().getColor(R.color.black25_night));
            go.setBackgroundResource(R.drawable.video_live_go2);
            // If the top activity is MainActivity, its "video" fragments are refreshed as well.
            Activity currentActivity = AppApplication.getTopActivity();
            if (currentActivity instanceof MainActivity) {
                ((MainActivity) currentActivity).refreshFragments("video");
            }
        }
    }

    @Override
    public void showSecondColumns(List<Object> list) {
        // Posts message 303, which replaces the waterfall items.
        Message message = messageHandler.obtainMessage(303, list);
        messageHandler.sendMessage(message);
    }

    /**
     * Returns a new list holding page pageNum (counting from 1) of pageSize items. A null list, or
     * a page that starts at or past the end, gives an empty list. With 5 items and pageSize 2,
     * page 1 gives indexes 0-1, page 3 gives index 4 only, and page 4 gives nothing. The result is
     * a copy, so clearing the source afterwards does not empty it.
     */
    public final List<VideoDataBean> paginate(List<VideoDataBean> list, int pageNum, int pageSize) {
        ArrayList<VideoDataBean> sublist = new ArrayList<>();
        if (list == null) {
            return sublist;
        }
        if (list.size() > pageSize * (pageNum - 1)) {
            if (list.size() >= pageSize * pageNum) {
                sublist.addAll(list.subList(pageSize * (pageNum - 1), pageSize * pageNum));
            } else {
                sublist.addAll(list.subList(pageSize * (pageNum - 1), list.size()));
            }
        }
        return sublist;
    }

    //<editor-fold desc="UI展示">
    @SuppressLint("HandlerLeak")
    public Handler messageHandler = new Handler() {
        // Runs on the looper of the thread that builds the fragment, since the Handler is created
        // without one. Codes: 300 banners, 301 a VideoDataBean list, 302 compilations, 303 column
        // content, 304 refresh state, 305 function area.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 300:
                    List<AppBannerBean> list = (List) msg.obj;
                    // Contents are replaced in place, and looping and auto-turning are then
                    // matched to the new size: zero or one page stops turning.
                    bannerList.clear();
                    bannerList.addAll(list);
                    banner.notifyDataSetChanged();
                    banner.setVisibility(bannerList.size() > 0 ? View.VISIBLE : View.GONE);
                    banner.setCanLoop(bannerList.size() > 1);
                    if (bannerList.size() > 1) {
                        banner.startTurning(banner.autoTurningTime);
                    } else {
                        banner.stopTurning();
                    }
                    break;
                case 301:
                    List<VideoDataBean> fragmentLists = (List) msg.obj;
                    if (refreshLayout != null) {
                        // A refreshPage of at most 1 means a pull-to-refresh is closing; any
                        // larger page closes a load-more.
                        if (refreshPage <= 1) {
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                    }
                    if (!CommonUtils.isEmptyList(fragmentLists)) {
                        //此处不支持非空列表
                        throw new NullPointerException();
                    }
                    // An empty list ends paging, so the layout is told there is no more data.
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    break;
                case 302://合集数据
                    List<CompilationsDataBean> compilations = (List) msg.obj;
                    onCompilations(compilations);
                    break;
                case 303://二级栏目和内容
                    List columnItems = (List) msg.obj;
                    // Both branches replace the whole item set with a copy of the list; only page
                    // 1 also ends the pull-to-refresh animation.
                    if (refreshPage == 1) {
                        waterfallAdapter.setItems(new ArrayList(columnItems));
                        waterfallAdapter.notifyDataSetChanged();
                        refreshLayout.finishRefresh();
                    } else {
                        waterfallAdapter.setItems(new ArrayList(columnItems));
                        waterfallAdapter.notifyDataSetChanged();
                    }
                    break;
                case 304:
                    boolean isRefreshing = (boolean) msg.obj;
                    // Returns early when no refresh layout was found.
                    if (null == refreshLayout) return;
                    if (isRefreshing) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                    break;
                case 305://信息功能区
                    List<InfoFunctionBean> functions = (List<InfoFunctionBean>) msg.obj;
                    onInfoFunction(functions);
                    break;
                default:
                    break;
            }
        }
    };//</editor-fold>

    /**
     * 合集数据
     */
    private void onCompilations(List<CompilationsDataBean> list) {
        // An empty or null list hides the whole collection block and leaves the adapter's old
        // items in place.
        if (CommonUtils.isEmptyList(list)) {
            collectionLayout.setVisibility(View.GONE);
            return;
        } else {
            collectionLayout.setVisibility(View.VISIBLE);
        }
        /**
         * 合集加载最多显示5条
         */
        if (list.size() >= 5) {
            // With five or more items, a sixth entry named from R.string.more is appended to the
            // caller's own list. Because loadData asks for pageSize 5, a full page of 5 shows 6
            // cells.
            CompilationsDataBean compilationsDataBean = new CompilationsDataBean();
            compilationsDataBean.setFuncName(activity.getString(R.string.more));
            list.add(compilationsDataBean);
        }
        // The adapter's items are cleared and refilled rather than replaced.
        collectionAdapter.items.clear();
        collectionAdapter.items.addAll(list);
        collectionAdapter.notifyDataSetChanged();
    }

    /**
     * 信息功能区
     */
    private void onInfoFunction(List<InfoFunctionBean> list) {
        // Follows the same pattern as onCompilations: empty hides the function list, and otherwise
        // its functions are replaced and redrawn.
        if (CommonUtils.isEmptyList(list)) {
            infoFunctionRecycler.setVisibility(View.GONE);
            return;
        } else {
            infoFunctionRecycler.setVisibility(View.VISIBLE);
        }
        infoFunctionAdapter.functions.clear();
        infoFunctionAdapter.functions.addAll(list);
        infoFunctionAdapter.notifyDataSetChanged();
    }

    /**
     * 加载数据
     */
    public final void loadData() {
        // Resetting both page counters makes this a full reload. The four requests below are
        // started together, so their results may arrive in any order, and each is skipped when
        // presenter.model is null.
        refreshPage = 1;
        livePage = 1;
        if (presenter.model != null) {
            VideoRecommendModel model = presenter.model;
            // The two-level type list is requested with page 1 and size 50. This request alone has
            // observeOn(mainThread), so its success and error handlers run on the main thread.
            NetModel.RequestModel requestModel = new NetModel.RequestModel().url(ApiUrls.TWO_LEVEL_TYPE_INFO).addParam("isRecommend", "")
                    .addParam("TrainingType", "1").addParam("pageNum", refreshPage).addParam("pageSize", 50);
            NetworkClient.INSTANCE.requestJson(requestModel).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .subscribe(new VideoListLoadHandler(model), new SimpleErrorLogHandler(model), Functions.EMPTY_ACTION);
        }
        if (presenter.model != null) {
            VideoRecommendModel model = presenter.model;
            // Banner, compilation and function requests are mapped to their response bean types by
            // StringHelper.queryWithMapper and subscribed on an io thread; their errors go to the
            // model's shared errorConsumer.
            NetModel.RequestModel requestModel = new NetModel.RequestModel().url(ApiUrls.APP_BANNER).addParam("dataType", "2")
                    .addParam("funcCode", "002999");
            StringHelper.queryWithMapper(AppBannerResponseBean.class, NetworkClient.INSTANCE, requestModel, null).subscribeOn(Schedulers.io())
                    .subscribe(new AppBannerLoadHandler(model), model.errorConsumer, Functions.EMPTY_ACTION);
        }
        if (presenter.model != null) {
            VideoRecommendModel model = presenter.model;
            NetModel.RequestModel requestModel = new NetModel.RequestModel().url(ApiUrls.COMPILATIONS_DATA).addParam("pageNum", refreshPage)
                    .addParam("pageSize", 5);
            StringHelper.queryWithMapper(CompilationsDataResponseBean.class, NetworkClient.INSTANCE, requestModel, null).subscribeOn(Schedulers.io())
                    .subscribe(new CompilationsLoadHandler(model), model.errorConsumer, Functions.EMPTY_ACTION);
        }
        if (presenter.model != null) {
            VideoRecommendModel model = presenter.model;
            NetModel.RequestModel requestModel = new NetModel.RequestModel().url(ApiUrls.INFO_FUNCTION);
            StringHelper.queryWithMapper(InfoFunctionResponseBean.class, NetworkClient.INSTANCE, requestModel, null).subscribeOn(Schedulers.io())
                    .subscribe(new InfoFunctionLoadHandler(model), model.errorConsumer, Functions.EMPTY_ACTION);
        }
        // The presenter's own page load uses refreshPage, which is now 1, with a page size of 10.
        presenter.loadPage(refreshPage, 10);
    }

    public final void onLiveItemClick(VideoDataBean play) {
        // Logged-out users are sent to the login screen, and the item is not opened.
        if (!LoginHelper.isLoggedIn()) {
            CommonUtils.startActivityByClass(activity, LoginActivity.class);
            return;
        }
        // Items with isAppoint "1" first have their info status queried, and the others load the
        // info detail directly, each with its own callback.
        if ("1".equals(play.isAppoint)) {
            AppApi.queryInfoStatus(play.infoId, new SecondTagSelectCallback(this));
        } else {
            AppApi.loadInfoDetail(play.infoId, new TagSelectCallback(this));
        }
    }

    public final void playBack(String videoId) {
        // The value "video_group_live_fail" comes in place of an id and means no permission. A
        // non-empty id opens with activity type "4", and an empty one shows the empty-playback
        // toast.
        if ("video_group_live_fail".equals(videoId)) {
            CommonUtils.showToast(activity, activity.getString(R.string.live_permission));
        } else {
            if (CommonUtils.isNotEmptyStr(videoId)) {
                CommonUtils.jumpByActivityType(activity, videoId, "4");
            } else {
                CommonUtils.showToast(activity, activity.getString(R.string.live_play_back_empty));
            }
        }
    }
}
