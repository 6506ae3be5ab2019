/*
 * Drives a home tab screen with a banner carousel, a horizontal function row, a collapsible
 * live-video list, a paged news list and a prize tab pager. loadData starts network requests
 * through the presenter's model, and the results reach the TaurusView show methods (for prizes
 * through PrizeDispatchTask). Each show method posts its list to messageHandler under a code from
 * 700 to 704, so all view changes go through that handler. The banner case also starts the news
 * request, so news loads only after banners arrive. onViewCreated must bind every view and create
 * the presenter before loadData runs, and onDestroy drops any queued messages.
 */
package app.home.taurus;

import android.annotation.SuppressLint;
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
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.activity.events.BaseActivity;
import app.config.ApiUrls;
import app.mvp.BasePresenter;
import app.net.StringHelper;
import app.ui.adapter.TabPagerAdapter;
import app.ui.adapter.TaurusLatestNewsAdapter;
import app.ui.adapter.WordParamAdapter;
import app.ui.recycler.BaseRecyclerAdapter;
import app.web.fragment.BaseFragment;
import app.util.AppApi;
import app.util2.AppUtils;
import app.util.ImageUtils;
import app.util.LoginHelper;
import app.util.NetworkClient;
import app.dialog2.DividerItemDecoration;

import cn.com.cs.app.R;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.google.android.material.tabs.TabLayout;
import com.jd.jt2.AppApplication;
import com.jd.jt2.app.activities.LoginActivity;
import com.jd.jt2.app.bean.AppBannerBean;
import com.jd.jt2.app.bean.AppBannerResponseBean;
import com.jd.jt2.app.bean.TaurusGagsBean;
import com.jd.jt2.app.bean.TaurusGagsListResponseBean;
import com.jd.jt2.app.bean.TaurusPrizeBean;
import com.jd.jt2.app.bean.TaurusPrizeResponseBean;
import com.jd.jt2.app.bean.TaurusWordParamBean;
import com.jd.jt2.app.bean.TaurusWordParamResponseBean;
import com.jd.jt2.app.bean.UserBean;
import com.jd.jt2.app.bean.VideoDataBean;
import com.jd.jt2.app.vu.dalmevik.DalmeVikModel;
import com.jd.jt2.lib.model.EventData;
import com.jd.jt2.lib.model.NetModel;
import com.jd.jt2.lib.mvp.BaseModel;
import com.jd.jt2.lib.widget.Jt2RefreshLayout;
import com.jd.jt2.lib.widget.consecutivescroller.ConsecutiveScrollerLayout;
import com.jd.jt2.lib.widget.consecutivescroller.ConsecutiveViewPager;
import com.jeremyliao.liveeventbus.LiveEventBus;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

@SuppressLint({"HandlerLeak"})
public class DalmeVikFragment extends BaseFragment implements TaurusView, TabLayout.OnTabSelectedListener {
  public static final String TAG = DalmeVikFragment.class.getSimpleName();
  
  public WordParamAdapter wordAdapter;
  
  public TaurusLatestNewsAdapter newsAdapter;
  
  public LinearLayout searchLayout;
  
  public ImageView headImage;
  
  public TaurusPresenter presenter;
  
  public Jt2RefreshLayout refreshLayout;
  
  public ConvenientBanner bannerView;
  
  public RecyclerView liveRecycler;
  
  public RecyclerView functionRecycler;
  
  public RecyclerView newsRecycler;
  
  public LinearLayout liveMoreLayout;
  
  public ConstraintLayout liveLayout;
  
  public TabLayout tabLayout;
  
  public ConsecutiveViewPager viewPager;
  
  public ConsecutiveScrollerLayout scrollerLayout;
  
  // Full live-video list from the latest 701 message; only a prefix of it is displayed.
  public List<VideoDataBean> liveVideos;
  
  // The list the live adapter was built on; it holds the videos currently on screen, taken page by
  // page from liveVideos.
  public List<VideoDataBean> shownLiveVideos;
  
  public BaseRecyclerAdapter<VideoDataBean> liveAdapter;
  
  public TextView moreText;
  
  
  public TextView liveMoreText;
  
  
  public TextView newsMoreText;
  
  
  public ImageView moreIcon;
  
  
  public ConstraintLayout functionLayout;
  
  public ConstraintLayout newsLayout;
  
  public ConstraintLayout tabContainer;
  
  // Applies the loaded section data on the main thread, keyed by message code.
  public final Handler messageHandler = new Handler() {
      @Override
      public void handleMessage(Message message) {
        super.handleMessage(message);
        // Codes map to senders as 700 showBanners, 701 showVideos, 702 showWordParams, 703
        // showPrizes and 704 showGags.
        switch (message.what) {
          case 704: {
            List gags = (List)message.obj;
            // An empty result hides the whole news section, even on a later page, and leaves the
            // existing items in the adapter.
            if (AppUtils.isEmptyList(gags)) {
              DalmeVikFragment.this.newsLayout.setVisibility(View.GONE);
              return;
            } 
            DalmeVikFragment.this.newsLayout.setVisibility(View.VISIBLE);
            TaurusLatestNewsAdapter latestNewsAdapter = DalmeVikFragment.this.newsAdapter;
            int page = DalmeVikFragment.this.gagsPage;
            // Page 1 replaces the adapter's items, and any later page appends to them.
            if (page == 1) {
              latestNewsAdapter.items.clear();
              latestNewsAdapter.items.addAll(gags);
              latestNewsAdapter.notifyDataSetChanged();
              return;
            } 
            latestNewsAdapter.items.addAll(gags);
            // The insert range starts at the old size: with 3 items shown and 3 new ones, size
            // becomes 6 and the range is start 3, count 3.
            latestNewsAdapter.notifyItemRangeInserted(latestNewsAdapter.items.size() - gags.size(), gags.size());
            return;
          }
          case 703: {
            List prizeList = (List)message.obj;
            // The prize result is the one that ends a running pull-to-refresh.
            if (DalmeVikFragment.this.refreshLayout != null)
              DalmeVikFragment.this.refreshLayout.finishRefresh(); 
            // Clearing comes before the empty check, so an empty response leaves no stale prizes
            // behind.
            DalmeVikFragment.this.prizes.clear();
            if (AppUtils.isEmptyList(prizeList)) {
              DalmeVikFragment.this.tabContainer.setVisibility(View.GONE);
              DalmeVikFragment.this.viewPager.setVisibility(View.GONE);
              return;
            } 
            DalmeVikFragment.this.tabContainer.setVisibility(View.VISIBLE);
            DalmeVikFragment.this.viewPager.setVisibility(View.VISIBLE);
            DalmeVikFragment.this.prizes.addAll(prizeList);
            // Both are posted so they run after layout; TabHeightAdjuster reads the tab layout's
            // measured height, which is only known once layout has happened.
            DalmeVikFragment.this.viewPager.post(new TabSetupRunnable(DalmeVikFragment.this));
            DalmeVikFragment.this.tabLayout.post(new TabHeightAdjuster(DalmeVikFragment.this));
            DalmeVikFragment.this.scrollerLayout.setOnStickyChangeListener(new StickyChangeListener(DalmeVikFragment.this));
            return;
          }
          case 702: {
            List wordParams = (List)message.obj;
            if (AppUtils.isEmptyList(wordParams)) {
              DalmeVikFragment.this.functionLayout.setVisibility(View.GONE);
              return;
            } 
            DalmeVikFragment.this.functionLayout.setVisibility(View.VISIBLE);
            WordParamAdapter wordParamAdapter = DalmeVikFragment.this.wordAdapter;
            wordParamAdapter.items.clear();
            wordParamAdapter.items.addAll(wordParams);
            wordParamAdapter.notifyDataSetChanged();
            return;
          }
          case 701: {
            List videos = (List)message.obj;
            if (AppUtils.isEmptyList(videos)) {
              DalmeVikFragment.this.liveLayout.setVisibility(View.GONE);
              return;
            } 
            DalmeVikFragment.this.liveLayout.setVisibility(View.VISIBLE);
            // liveVideos is always replaced, but the shown list is rebuilt only when livePage is
            // 1.
            DalmeVikFragment.this.liveVideos.clear();
            DalmeVikFragment.this.liveVideos.addAll(videos);
            if (DalmeVikFragment.this.livePage == 1) {
              DalmeVikFragment.this.shownLiveVideos.clear();
              DalmeVikFragment.this.moreText.setText("展开更多");
              DalmeVikFragment.this.moreIcon.setRotation(90.0F);
              // With 5 videos, page 1 and size 2, this returns the first 2 videos.
              List<VideoDataBean> pageVideos = DalmeVikFragment.this.paginateVideos(DalmeVikFragment.this.liveVideos, DalmeVikFragment.this.livePage, 2);
              // The expand row stays visible while more videos remain: 1 * 2 < 5 shows it, while
              // with exactly 2 videos 2 < 2 hides it.
              DalmeVikFragment.this.liveMoreLayout.setVisibility(DalmeVikFragment.this.livePage * 2 < DalmeVikFragment.this.liveVideos.size() ? View.VISIBLE : View.GONE);
              DalmeVikFragment.this.shownLiveVideos.addAll(pageVideos);
              DalmeVikFragment.this.liveAdapter.setItems(DalmeVikFragment.this.shownLiveVideos);
            } 
            return;
          }
          case 700: {
            List bannerList = (List)message.obj;
            // This replaces the single placeholder banner that onViewCreated seeds.
            DalmeVikFragment.this.banners.clear();
            DalmeVikFragment.this.banners.addAll(bannerList);
            DalmeVikFragment.this.bannerView.notifyDataSetChanged();
            // 0 and 8 are View.VISIBLE and View.GONE, so an empty list hides the carousel.
            DalmeVikFragment.this.bannerView.setVisibility(DalmeVikFragment.this.banners.size() > 0 ? 0 : 8);
            // Looping and auto-turning need at least two pages; with one or none the carousel
            // stops.
            DalmeVikFragment.this.bannerView.setCanLoop(DalmeVikFragment.this.banners.size() > 1);
            if (DalmeVikFragment.this.banners.size() > 1) {
              ConvenientBanner convenientBanner1 = DalmeVikFragment.this.bannerView;
              convenientBanner1.startTurning(convenientBanner1.autoTurningTime);
            } else {
              DalmeVikFragment.this.bannerView.stopTurning();
            } 
            BasePresenter basePresenter = DalmeVikFragment.this.presenter;
            // The news request is issued here, after the banners, and loadData does not send one;
            // gagsPage picks the page.
            int page = DalmeVikFragment.this.gagsPage;
            BaseModel baseModel = basePresenter.model;
            if (baseModel != null) {
              DalmeVikModel dalmeVikModel = (DalmeVikModel)baseModel;
              // Asks for 3 news items per page, with ids left null.
              NetModel.RequestModel requestModel = new NetModel.RequestModel().url(ApiUrls.TAURUS_GAGS_URL)
                  .addParam("ids", null).addParam("pageNum", page).addParam("pageSize", 3);
              StringHelper.queryWithMapper(TaurusGagsListResponseBean.class, NetworkClient.INSTANCE, requestModel, null).subscribeOn(Schedulers.io())
                  .subscribe(new GagsListConsumer(dalmeVikModel), dalmeVikModel.errorHandler, Functions.EMPTY_ACTION);
            } 
            return;
          }
          default:
            return;
        } 
      }
    };
  
  // Stays null until onViewCreated seeds it with one empty banner; message 700 later fills it.
  public List<AppBannerBean> banners = null;
  
  // Number of two-item live-video pages shown; page 1 makes message 701 rebuild the shown list.
  public int livePage = 1;
  
  public ArrayList<String> tabTitles = new ArrayList<String>();
  
  public ArrayList<Fragment> tabFragments = new ArrayList<Fragment>();
  
  public TabPagerAdapter tabPagerAdapter = null;
  
  public List<TaurusPrizeBean> prizes = new ArrayList<TaurusPrizeBean>();
  
  // Read both when building the news request and in case 704 to choose between replacing and
  // appending.
  public int gagsPage = 1;
  
  // Position of the last selected prize tab; -1 until a tab is selected.
  public int selectedTab = -1;
  
  @Override
  public void onTabReselected(TabLayout.Tab tab) {}
  
  @Override
  public void showWordParams(List<TaurusWordParamBean> list) {
    // The show methods post instead of touching views, so the update runs on the handler's thread
    // in the order results arrive.
    Message message = this.messageHandler.obtainMessage(702, list);
    this.messageHandler.sendMessage(message);
  }
  
  @Override
  public void showBanners(List<AppBannerBean> list) {
    Message message = this.messageHandler.obtainMessage(700, list);
    this.messageHandler.sendMessage(message);
  }
  
  @Override
  public void showUser(UserBean userBean) {
    // With no user, an empty URL is loaded so the default head placeholder is shown.
    if (userBean == null) {
      ImageUtils.loadImageWithPlaceholder(this.activity, "", this.headImage, R.mipmap.def_head);
      return;
    } 
    // Keeps the user on the application instance before showing the avatar.
    AppApplication.instance.setUserBean(userBean);
    ImageUtils.loadImageWithPlaceholder(this.activity, userBean.headImg, this.headImage, R.mipmap.def_head);
  }
  
  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
    ((BaseActivity)requireActivity()).changeActionBarHeight(view.findViewById(R.id.fragment_taurus));
    // The presenter gets its view before the model is created, and a model is created only if none
    // exists; loadData depends on that model.
    TaurusPresenter taurusPresenter = new TaurusPresenter();
    this.presenter = taurusPresenter;
    taurusPresenter.view = this;
    if (taurusPresenter.model == null)
      taurusPresenter.model = taurusPresenter.createModel(); 
    this.bannerView = (ConvenientBanner)view.findViewById(R.id.banner_top);
    this.refreshLayout = (Jt2RefreshLayout)view.findViewById(R.id.refreshLayout);
    this.liveRecycler = (RecyclerView)view.findViewById(R.id.liveRV);
    this.liveMoreLayout = (LinearLayout)view.findViewById(R.id.liveMorell);
    this.liveLayout = (ConstraintLayout)view.findViewById(R.id.clLive);
    this.moreText = (TextView)view.findViewById(R.id.tvMoreStr);
    this.moreIcon = (ImageView)view.findViewById(R.id.ivMore);
    this.liveMoreText = (TextView)view.findViewById(R.id.liveMoreTV);
    this.tabLayout = (TabLayout)view.findViewById(R.id.tab_layout);
    this.viewPager = (ConsecutiveViewPager)view.findViewById(R.id.view_pager);
    this.scrollerLayout = (ConsecutiveScrollerLayout)view.findViewById(R.id.csLayout);
    this.functionRecycler = (RecyclerView)view.findViewById(R.id.rvInfoFunction);
    this.functionLayout = (ConstraintLayout)view.findViewById(R.id.clFunction);
    this.newsLayout = (ConstraintLayout)view.findViewById(R.id.clLatestNews);
    this.newsRecycler = (RecyclerView)view.findViewById(R.id.rvLatestNews);
    this.newsMoreText = (TextView)view.findViewById(R.id.tvLatestNewsMore);
    this.tabContainer = (ConstraintLayout)view.findViewById(R.id.clTabLayout);
    this.searchLayout = (LinearLayout)view.findViewById(R.id.searchll);
    this.headImage = (ImageView)view.findViewById(R.id.headIV);
    // Each listener keeps a reference to this fragment and calls back into its fields or methods.
    this.liveMoreText.setOnClickListener(new PlayBackClickListener(this));
    this.liveMoreLayout.setOnClickListener(new ExpandToggleListener(this));
    this.newsMoreText.setOnClickListener(new NewsClickListener(this));
    this.headImage.setOnClickListener(new HeadClickListener(this));
    this.searchLayout.setOnClickListener(new SearchClickListener(this));
    this.refreshLayout.setOnRefreshListener(new RefreshListener(this));
    this.refreshLayout.setOnLoadMoreListener(new PullLoadListener(this));
    // One empty banner gives the carousel a page to show before data arrives.
    if (this.banners == null) {
      this.banners = new ArrayList<AppBannerBean>();
      this.banners.add(new AppBannerBean());
    } 
    int padding = AppUtils.dp2px(this.activity, 3.0F);
    int bottomPadding = AppUtils.dp2px(this.activity, 8.0F);
    this.bannerView.f(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL, padding, padding, padding, bottomPadding);
    this.bannerView.g(new BigCarouselFactory(this), this.banners, padding);
    this.bannerView.setOnItemClickListener(new BannerClickListener(this));
    this.bannerView.setCurrentItem(this.bannerView.getCurrentItem(), false);
    this.bannerView.e(new int[] { R.drawable.banner_indicator, R.drawable.banner_indicator_focused }, padding);
    // With the single placeholder, size 1 means no looping.
    this.bannerView.setCanLoop(this.banners.size() > 1);
    // The outline provider together with clipToOutline clips the carousel to the provider's shape.
    this.bannerView.setOutlineProvider(new BannerOutlineProvider(this));
    this.bannerView.setClipToOutline(true);
    this.wordAdapter = new WordParamAdapter(this.activity);
    LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(null, LinearLayoutManager.HORIZONTAL, false);
    this.functionRecycler.setLayoutManager(linearLayoutManager1);
    StringHelper.setDefaultAnimator(this.functionRecycler);
    this.functionRecycler.setNestedScrollingEnabled(false);
    this.functionRecycler.setAdapter(this.wordAdapter);
    this.newsAdapter = new TaurusLatestNewsAdapter(this.activity);
    LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(null, LinearLayoutManager.VERTICAL, false);
    this.newsRecycler.setLayoutManager(linearLayoutManager2);
    StringHelper.setDefaultAnimator(this.newsRecycler);
    this.newsRecycler.setNestedScrollingEnabled(false);
    this.newsRecycler.setAdapter(this.newsAdapter);
    int color = this.activity.getColor(R.color.color_line);
    this.newsRecycler.addItemDecoration(new DividerItemDecoration(this.activity, 1, color, 1.0F));
    // Both lists are created before the live adapter, which is built on shownLiveVideos and
    // displays what it holds.
    this.liveVideos = new ArrayList<VideoDataBean>();
    this.shownLiveVideos = new ArrayList<VideoDataBean>();
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(null, LinearLayoutManager.VERTICAL, false);
    this.liveRecycler.setLayoutManager(linearLayoutManager);
    this.liveRecycler.setNestedScrollingEnabled(false);
    this.liveRecycler.setFocusable(false);
    LiveVideoAdapter liveVideoAdapter = (LiveVideoAdapter)(this.liveAdapter = new LiveVideoAdapter(this, this.activity, R.layout.item_video_live, this.shownLiveVideos));
    this.liveRecycler.setAdapter(liveVideoAdapter);
    this.liveAdapter.childClickListener = new VideoItemClickListener(this);
    // Runs only after every view is bound, because the handler cases write to those views.
    loadData();
    // Both observers are bound to this fragment's lifecycle.
    LiveEventBus.get("dalmeVik", EventData.class).observe(this, new ListEventObserver(this));
    LiveEventBus.get("userInfoChange", EventData.class).observe(this, new UserEventObserver(this));
    this.presenter.loadUserInfo();
  }
  
  @Override
  public void showGags(List<TaurusGagsBean> list) {
    Message message = this.messageHandler.obtainMessage(704, list);
    this.messageHandler.sendMessage(message);
  }
  
  @Override
  public void showVideos(List<VideoDataBean> list, int count) {
    // The count argument is not forwarded; only the list goes into the message.
    Message message = this.messageHandler.obtainMessage(701, list);
    this.messageHandler.sendMessage(message);
  }
  
  @Override
  public void showPrizes(List<TaurusPrizeBean> list) {
    Message message = this.messageHandler.obtainMessage(703, list);
    this.messageHandler.sendMessage(message);
  }
  
  @Override
  @Nullable
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle bundle) {
    return inflater.inflate(R.layout.fragment_home_taurus, container, false);
  }
  
  @Override
  public void onDestroy() {
    super.onDestroy();
    // Drops queued section messages so none are handled after the fragment is destroyed, then
    // releases the presenter.
    this.messageHandler.removeCallbacksAndMessages(null);
    BasePresenter basePresenter = this.presenter;
    if (basePresenter != null)
      basePresenter.destroy(); 
  }
  
  @Override
  public void onTabSelected(TabLayout.Tab tab) {
    this.selectedTab = tab.getPosition();
  }
  
  @Override
  public void onTabUnselected(TabLayout.Tab tab) {}
  
  // Returns the items of the given 1-based page.
  public final List<VideoDataBean> paginateVideos(List<VideoDataBean> list, int page, int pageSize) {
    ArrayList<VideoDataBean> arrayList = new ArrayList<VideoDataBean>();
    // Pages are 1-based: with 5 items and size 2, page 3 gives subList(4, 5), one item, and page 4
    // fails the size check, giving an empty list; a null list also gives an empty list.
    if (list != null && list.size() > (page - 1) * pageSize)
      if (list.size() >= page * pageSize) {
        arrayList.addAll(list.subList((page - 1) * pageSize, page * pageSize));
      } else {
        arrayList.addAll(list.subList((page - 1) * pageSize, list.size()));
      }  
    return arrayList;
  }
  
  public final void playLiveBack(String url) {
    // This marker value means a permission failure, so a permission toast is shown instead of
    // playback.
    if ("video_group_live_fail".equals(url)) {
      AppUtils.showToast(this.activity, this.activity.getString(R.string.live_permission));
      return;
    } 
    // Any other non-empty value is treated as the playback target and opened with type "4"; an
    // empty one shows the empty-playback toast.
    if (AppUtils.isNotEmptyStr(url)) {
      AppUtils.jumpByActivityType(this.activity, url, "4");
      return;
    } 
    AppUtils.showToast(this.activity, this.activity.getString(R.string.live_play_back_empty));
  }
  
  // Starts four independent requests for banners, word params, live videos and prizes, each
  // skipped when the presenter has no model and each subscribed on the io scheduler.
  public final void loadData() {
    BaseModel bannerModel = this.presenter.model;
    if (bannerModel != null) {
      DalmeVikModel dalmeVikModel = (DalmeVikModel)bannerModel;
      NetModel.RequestModel requestModel = new NetModel.RequestModel().url(ApiUrls.APP_BANNER_URL).addParam("dataType", "4")
          .addParam("funcCode", "003999");
      StringHelper.queryWithMapper(AppBannerResponseBean.class, NetworkClient.INSTANCE, requestModel, null).subscribeOn(Schedulers.io())
          .subscribe(new BannerConsumer(dalmeVikModel), dalmeVikModel.errorHandler, Functions.EMPTY_ACTION);
    } 
    BaseModel wordParamModel = this.presenter.model;
    if (wordParamModel != null) {
      DalmeVikModel dalmeVikModel = (DalmeVikModel)wordParamModel;
      NetModel.RequestModel requestModel = new NetModel.RequestModel().url(ApiUrls.TAURUS_WORD_PARAM_URL).addParam("paramType", "17")
          .addParam("status", "1");
      StringHelper.queryWithMapper(TaurusWordParamResponseBean.class, NetworkClient.INSTANCE, requestModel, null).subscribeOn(Schedulers.io())
          .subscribe(new WordParamConsumer(dalmeVikModel), dalmeVikModel.errorHandler, Functions.EMPTY_ACTION);
    } 
    BaseModel videoModel = this.presenter.model;
    if (videoModel != null) {
      DalmeVikModel dalmeVikModel = (DalmeVikModel)videoModel;
      // Fetches up to 50 videos at once; the screen then shows them locally two at a time.
      NetModel.RequestModel requestModel = new NetModel.RequestModel().url(ApiUrls.VIDEO_LIST_URL).addParam("isRecommend", "")
          .addParam("TrainingType", "1").addParam("isTaurusPrize", "1").addParam("pageNum", 1)
          .addParam("pageSize", 50);
      // Unlike the other three, this request observes on the main thread and uses its own error
      // logger instead of the model's errorHandler.
      NetworkClient.INSTANCE.requestJson(requestModel).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
          .subscribe(new VideoListConsumer(dalmeVikModel), new TaurusErrorLogger(dalmeVikModel), Functions.EMPTY_ACTION);
    } 
    BaseModel prizeModel = this.presenter.model;
    if (prizeModel != null) {
      DalmeVikModel dalmeVikModel = (DalmeVikModel)prizeModel;
      NetModel.RequestModel requestModel = new NetModel.RequestModel().url(ApiUrls.TAURUS_PRIZE_URL);
      StringHelper.queryWithMapper(TaurusPrizeResponseBean.class, NetworkClient.INSTANCE, requestModel, null).subscribeOn(Schedulers.io())
          .subscribe(new PrizeResponseConsumer(dalmeVikModel), dalmeVikModel.errorHandler, Functions.EMPTY_ACTION);
    } 
  }
  
  // Jumps back to the top, then triggers the refresh layout's refresh so the data reloads.
  public void scrollToTop() {
    if (this.scrollerLayout == null)
      return; 
    this.scrollerLayout.scrollTo(0, 0);
    if (this.refreshLayout != null)
      this.refreshLayout.autoRefresh(); 
  }
  
  public final void toggleAppoint(VideoDataBean videoDataBean) {
    // Users who are not logged in are sent to login and no appointment action runs.
    if (!LoginHelper.isLoggedIn()) {
      AppUtils.startActivityByClass(this.activity, LoginActivity.class);
      return;
    } 
    // isAppoint "1" queries the info status; any other value loads the info detail.
    if ("1".equals(videoDataBean.isAppoint)) {
      AppApi.queryInfoStatus(videoDataBean.infoId, new FilterTextListener(this));
      return;
    } 
    AppApi.loadInfoDetail(videoDataBean.infoId, new TextActionListener(this));
  }
}
