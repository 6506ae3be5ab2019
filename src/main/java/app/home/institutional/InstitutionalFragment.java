/*
 * Drives the institution tab screen. initContent wires a top banner, a four-column institution
 * grid, a vertical live list and a two-column staggered video grid; loadData then sends the
 * banner, institution and live requests on the io scheduler and asks the presenter for videos.
 * Results return through the InstitutionalView methods, which only post a message to the handler,
 * and the handler's switch updates the widgets and the refresh layout. pageNum is shared state:
 * loadData resets it to 1, load-more increments it, and the handler reads it to choose between a
 * fresh load and an append.
 */
package app.home.institutional;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.config.ApiUrls;
import app.common.event.NativeCommand;
import app.home.video.HomeVideoFragment;
import app.net.StringHelper;
import app.ui.adapter.InstitutionAdapter;
import app.ui.adapter.LiveListAdapter;
import app.ui.adapter.WaterfallAdapter;
import app.util.ApiClient;
import app.util.CommonUtils;
import app.web.fragment.LazyLoadFragment;

import cn.com.cs.app.R;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.jd.jt2.AppApplication;
import com.jd.jt2.app.activities.MainActivity;
import com.jd.jt2.app.bean.AppBannerBean;
import com.jd.jt2.app.bean.AppBannerResponseBean;
import com.jd.jt2.app.bean.InstitutionListBean;
import com.jd.jt2.app.bean.InstitutionListResponseBean;
import com.jd.jt2.app.bean.VideoDataBean;
import com.jd.jt2.app.bean.VideoDataResponseBean;
import com.jd.jt2.app.bean.VideoFindBean;
import com.jd.jt2.app.vu.homevideo.institutional.InstitutionalModel;
import com.jd.jt2.lib.model.EventData;
import com.jd.jt2.lib.model.NetModel;
import com.jd.jt2.lib.mvp.BaseModel;
import com.jd.jt2.lib.widget.Jt2RefreshLayout;
import com.jd.jt2.lib.widget.consecutivescroller.ConsecutiveScrollerLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;

import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 机构studio tab
 *
 */
@SuppressLint("HandlerLeak")
public class InstitutionalFragment extends LazyLoadFragment implements InstitutionalView {
    public ConvenientBanner topBanner;
    public RecyclerView recyclerView;

    public LinearLayout liveTopLayout;

    public InstitutionalPresenter presenter;

    public Jt2RefreshLayout refreshLayout;

    /**
     * Created in initContent; every view callback posts to it, so it has to exist before the first
     * response arrives.
     */
    public Handler handler;

    public LinearLayout liveVideoLayout;
    public InstitutionAdapter orgAdapter;

    /**
     * The handler refills this same list in place rather than assigning a new one. The object
     * given to the banner at setup and the one BannerClickListener indexes by position therefore
     * stay the same.
     */
    public List<AppBannerBean> banners = null;

    public ConsecutiveScrollerLayout scrollerLayout;

    /**
     * Read from the arguments in initContent and sent as the banner request's funcCode parameter.
     */
    public String funcCode;

    public RecyclerView videoRecyclerView;

    public LiveListAdapter liveAdapter;
    public WaterfallAdapter videoAdapter;
    public RecyclerView liveRecyclerView;

    public TextView orgListButton;
    public TextView liveMoreButton;

    /**
     * Page shared by all lists: 1 after loadData, plus one for each load-more. The handler treats
     * 1 as a fresh load (clear or hide when empty) and larger values as appends.
     */
    public int pageNum;

    /**
     * Message codes for the handler, one for each view callback; they only need to differ from
     * each other within this handler.
     */
    private static final int BANNER_DATA_ARRIVED = 900;
    private static final int ORG_DATA_ARRIVED = 901;
    private static final int VIDEO_FIND_FRESHING = 902;
    private static final int VIDEO_DATA_FRESHING = 903;

    /**
     * Also the tag that newInstance looks up in the parent's child fragment manager, so it can
     * reuse an existing instance.
     */
    public static final String TAG = InstitutionalFragment.class.getSimpleName();

    @Override
    public void initContent() {
        // Created on the thread that runs initContent and bound to that thread's looper. The
        // requests are subscribed on the io scheduler, so the view callbacks only post messages,
        // and all widget changes happen here.
        handler = new Handler() {
            @SuppressLint("HandlerLeak")
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case BANNER_DATA_ARRIVED:
                        List<AppBannerBean> list = (List<AppBannerBean>) msg.obj;
                        // Replaces the whole contents, including the initial placeholder bean.
                        // Example: a placeholder list of size 1 plus a response of 3 becomes a
                        // list of 3, so looping and auto-turning are switched on.
                        banners.clear();
                        banners.addAll(list);
                        topBanner.notifyDataSetChanged();
                        // With no banners the view is hidden. With exactly one, the else branch
                        // calls topBanner.stopTurning() instead of topBanner.startTurning.
                        topBanner.setVisibility(banners.size() > 0 ? View.VISIBLE : View.GONE);
                        topBanner.setCanLoop(banners.size() > 1);
                        if (banners.size() > 1) {
                            topBanner.startTurning(topBanner.autoTurningTime);
                        } else {
                            topBanner.stopTurning();
                        }
                        break;
                    case ORG_DATA_ARRIVED:
                        List<InstitutionListBean> orgList = (List<InstitutionListBean>) msg.obj;
                        //刷新完成
                        if (null != refreshLayout) {
                            refreshLayout.finishRefresh();
                        }
                        // An empty page stops any further load-more. On page 1 the grid is also
                        // emptied, so a refresh that returns nothing does not leave old
                        // institutions on screen.
                        if (CommonUtils.isEmptyList(orgList)) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                            if (pageNum == 1) {
                                orgAdapter.institutions.clear();
                                orgAdapter.notifyDataSetChanged();
                            }
                        } else {
                            orgAdapter.setData(orgList, pageNum, 10);
                        }
                        break;
                    case VIDEO_FIND_FRESHING:
                        List<VideoFindBean> videoFinds = (List<VideoFindBean>) msg.obj;
                        if (null != refreshLayout) {
                            // pageNum above 1 means this answer belongs to a load-more, so only
                            // that gesture is finished; page 1 answers a refresh or the first
                            // load.
                            if (pageNum > 1) {
                                refreshLayout.finishLoadMore();
                            } else {
                                refreshLayout.finishRefresh();
                            }
                        }

                        if (CommonUtils.isEmptyList(videoFinds)) {
                            if (null != refreshLayout) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            // The video section is hidden only for an empty first page; an empty
                            // later page keeps what is already shown and only stops further
                            // loading.
                            if (pageNum == 1) {
                                liveVideoLayout.setVisibility(View.GONE);
                                videoRecyclerView.setVisibility(View.GONE);
                            }
                        } else {
                            liveVideoLayout.setVisibility(View.VISIBLE);
                            videoRecyclerView.setVisibility(View.VISIBLE);
                            videoAdapter.updateData(videoFinds, pageNum, 10);
                        }
                        break;
                    case VIDEO_DATA_FRESHING:
                        List<VideoDataBean> videoList = (List<VideoDataBean>) msg.obj;
                        if (CommonUtils.isEmptyList(videoList)) {
                            if (pageNum == 1) {
                                liveRecyclerView.setVisibility(View.GONE);
                            }
                        } else {
                            liveTopLayout.setVisibility(View.VISIBLE);
                            liveRecyclerView.setVisibility(View.VISIBLE);
                            // Always passed as page 1 with size 5, matching the single five-item
                            // request in loadData, so a later pageNum does not affect this list.
                            liveAdapter.updateList(videoList, 1, 5);
                        }
                        break;
                    default:
                        break;
                }
            }
        };

        // A new presenter is built on every initContent. The view link lets the tasks reach this
        // fragment through model.presenter.view, and the model is created only if the presenter
        // has none.
        presenter = new InstitutionalPresenter();
        presenter.view = this;
        if (presenter.model == null) {
            presenter.model = presenter.createModel();
        }
        // requireView throws if the fragment view does not exist yet, so initContent must run
        // after createView has returned its layout.
        topBanner = requireView().findViewById(R.id.banner_top);
        recyclerView = requireView().findViewById(R.id.recyclerView);
        refreshLayout = requireView().findViewById(R.id.refreshLayout);
        scrollerLayout = requireView().findViewById(R.id.csLayout);

        liveRecyclerView = requireView().findViewById(R.id.rvLive);
        videoRecyclerView = requireView().findViewById(R.id.rvVideo);

        liveVideoLayout = requireView().findViewById(R.id.ll_live_video);
        liveTopLayout = requireView().findViewById(R.id.ll_live_top);

        orgListButton = requireView().findViewById(R.id.tvOrgList);
        liveMoreButton = requireView().findViewById(R.id.liveMoreTV);

        // When there are no arguments, funcCode keeps its previous value, which is null on a new
        // instance.
        Bundle bundle = this.getArguments();
        if (null != bundle) {
            funcCode = bundle.getString("funcCode");
        }

        // This is kept when the instance is reused. It starts with one empty AppBannerBean so the
        // banner has an item before data arrives; a size of 1 gives setCanLoop(false) below.
        if (null == banners) {
            banners = new ArrayList<>();
            banners.add(new AppBannerBean());
        }

        topBanner.f(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL, 0, 0, 0, CommonUtils.dp2px(hostActivity, 10));
        topBanner.g(new InstitutionalBannerHolderCreator(this), banners, CommonUtils.dp2px(hostActivity, 3));
        topBanner.setOnItemClickListener(new BannerClickListener(this));
        topBanner.setCurrentItem(topBanner.getCurrentItem(), false);
        topBanner.e(new int[]{R.drawable.banner_indicator, R.drawable.banner_indicator_focused}, CommonUtils.dp2px(hostActivity, 3));
        topBanner.setCanLoop(banners.size() > 1);

        orgAdapter = new InstitutionAdapter(hostActivity);
        // Institutions are laid out four to a row.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(hostActivity, 4);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(orgAdapter);
        recyclerView.addItemDecoration(new BottomSpacingDecoration(this));
        //直播数据
        liveAdapter = new LiveListAdapter(hostActivity, "org", "");

        RecyclerView.LayoutManager liveLayoutManager = new LinearLayoutManager(null, RecyclerView.VERTICAL, false);
        liveRecyclerView.setLayoutManager(liveLayoutManager);
        liveRecyclerView.setAdapter(liveAdapter);

        //视频列表
        int spacing = CommonUtils.dp2px(hostActivity, 12);

        videoAdapter = new WaterfallAdapter(hostActivity, "org", "");

        RecyclerView.LayoutManager staggeredLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        videoRecyclerView.setLayoutManager(staggeredLayoutManager);
        StringHelper.setDefaultAnimator(videoRecyclerView);
        // Keeps up to 200 off-screen item views cached before they are recycled, so scrolling back
        // through a long waterfall rebinds fewer cards.
        videoRecyclerView.setItemViewCacheSize(200);
        StringHelper.addDecoration(spacing, videoRecyclerView);
        videoRecyclerView.setAdapter(videoAdapter);

        refreshLayout.setOnRefreshListener(new RefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new LoadMoreListener(this));

        orgListButton.setOnClickListener(new OrgListClickListener(this));
        liveMoreButton.setOnClickListener(new LiveListClickListener(this));

        // Runs only after the adapters, layouts and listeners exist, because the handler uses them
        // as soon as results arrive.
        loadData();

        // The host activity is the lifecycle owner, so this subscription follows the activity's
        // lifecycle rather than this fragment's.
        LiveEventBus.get("LiveChangeStatusRefresh", EventData.class)
                .observe((LifecycleOwner) hostActivity, new OrderRefreshObserver(this));

    }

    /**
     * 监听刷新事件
     */
    void onOrderRefreshChange(EventData s) {
        // Acts only on CUSTOM events whose data reads "OrderRefresh"; s.data must be non-null, or
        // toString throws.
        if (NativeCommand.CUSTOM == s.what) {
            if ("OrderRefresh".equals(s.data.toString())) {
                // 主页正在显示视频页签时不处理
                Activity topActivity = AppApplication.getTopActivity();
                // Returns early only when the top activity is MainActivity at position 1 and its
                // fragment at index 1 reports isVideoTab. Any other top activity or position falls
                // through to the refresh. The cast assumes index 1 holds a HomeVideoFragment.
                if (topActivity instanceof MainActivity) {
                    MainActivity mainActivity = (MainActivity) topActivity;
                    if (mainActivity.currentPosition == 1) {
                        HomeVideoFragment videoFragment = (HomeVideoFragment) mainActivity.fragments.get(1);
                        if (videoFragment.isVideoTab) {
                            return;
                        }
                    }
                }
                // 回到顶部并自动刷新
                if (null != scrollerLayout) {
                    // The scroll to the top comes first. autoRefresh then runs the refresh
                    // listener, which leads through onPullDownRefresh to loadData.
                    scrollerLayout.scrollTo(0, 0);
                    if (null != refreshLayout) {
                        refreshLayout.autoRefresh();
                    }
                }
            }
        }
    }

    /**
     * Returns the parent's child fragment tagged TAG if one exists, otherwise a new instance. In
     * both cases the arguments are replaced with a bundle holding funcCode, which initContent
     * reads.
     */
    public static InstitutionalFragment newInstance(Fragment fragment, String funcCode) {
        InstitutionalFragment oneFragment = (InstitutionalFragment) fragment.getChildFragmentManager().findFragmentByTag(InstitutionalFragment.TAG);
        if (oneFragment == null) {
            oneFragment = new InstitutionalFragment();
        }

        Bundle bundle = new Bundle();

        bundle.putString("funcCode", funcCode);
        oneFragment.setArguments(bundle);
        return oneFragment;
    }

    @Override
    public View createView(LayoutInflater lf, ViewGroup vg, Bundle bundle) {
        return lf.inflate(R.layout.fg_home_video_institutional, vg, false);
    }

    public void onPullUpLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) layout).finishLoadMore(5000);
        // Only videos are paged here; the banner, institution and live lists stay as they are. The
        // 5000 ms finish is a fallback, and the VIDEO_FIND_FRESHING case may finish sooner.
        // Example: after loadData pageNum is 1, so the first pull-up asks for page 2 with size 10.
        pageNum++;
        presenter.loadVideos(pageNum, 10);
    }

    /**
     * 下拉刷新
     */
    public void onPullDownRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) layout).finishRefresh(5000);
        // finishRefresh(5000) closes the refresh after five seconds at the latest; the handler
        // finishes it earlier once institution results or first-page video results arrive.
        loadData();
    }

    @Override
    public void showBanners(List<AppBannerBean> list) {

        // The four view callbacks only post their list with a distinct code, so they can be called
        // from the subscription's thread; the handler applies the data on its own thread.
        Message message = handler.obtainMessage(BANNER_DATA_ARRIVED, list);
        handler.sendMessage(message);
    }

    @Override
    public void setListData(List<InstitutionListBean> list) {
        Message message = handler.obtainMessage(ORG_DATA_ARRIVED, list);
        handler.sendMessage(message);
    }

    @Override
    public void showVideoData(List<VideoDataBean> list) {
        Message message = handler.obtainMessage(VIDEO_DATA_FRESHING, list);
        handler.sendMessage(message);
    }

    @Override
    public void showVideoFinds(List<VideoFindBean> list) {
        Message message = handler.obtainMessage(VIDEO_FIND_FRESHING, list);
        handler.sendMessage(message);
    }

    /**
     * 请求banner、机构列表、直播及视频数据
     */
    public final void loadData() {
        // Reset first, so the requests below and the presenter's video request all ask for page 1
        // and the handler treats their answers as a fresh load.
        pageNum = 1;
        // All three blocks read the same presenter.model, so the three requests are either all
        // sent or all skipped; the video request below does not depend on this check.
        BaseModel bannerModel = presenter.model;
        if (bannerModel != null) {
            InstitutionalModel model = (InstitutionalModel) bannerModel;
            // Banner request with dataType 3 and this tab's funcCode; the result flows through
            // BannerConsumer and BannerDataTask to showBanners and then the handler.
            NetModel.RequestModel request = new NetModel.RequestModel().url(ApiUrls.APP_BANNER).addParam("dataType", "3")
                    .addParam("funcCode", funcCode);
            StringHelper.queryWithMapper(AppBannerResponseBean.class, ApiClient.INSTANCE, request, null)
                    .subscribeOn(Schedulers.io()).subscribe(new BannerConsumer(model), model.errorConsumer, Functions.EMPTY_ACTION);
        }
        BaseModel listModel = presenter.model;
        if (listModel != null) {
            InstitutionalModel model = (InstitutionalModel) listModel;
            // Institution list at the current pageNum, which is always 1 here, with 12 items per
            // page.
            NetModel.RequestModel request = new NetModel.RequestModel().url(ApiUrls.INSTITUTION_LIST).addParam("pageNum", pageNum)
                    .addParam("pageSize", 12);
            StringHelper.queryWithMapper(InstitutionListResponseBean.class, ApiClient.INSTANCE, request, null)
                    .subscribeOn(Schedulers.io()).subscribe(new InstitutionListConsumer(model), model.errorConsumer, Functions.EMPTY_ACTION);
        }
        BaseModel videoModel = presenter.model;
        if (videoModel != null) {
            InstitutionalModel model = (InstitutionalModel) videoModel;
            // Live data with an empty orgCode and a page of 5, matching the page 1 and size 5 that
            // the handler passes to liveAdapter.
            NetModel.RequestModel request = new NetModel.RequestModel().url(ApiUrls.ORG_VIDEO_DATA).addParam("orgCode", "")
                    .addParam("pageNum", pageNum).addParam("pageSize", 5);
            StringHelper.queryWithMapper(VideoDataResponseBean.class, ApiClient.INSTANCE, request, null)
                    .subscribeOn(Schedulers.io()).subscribe(new VideoDataConsumer(model), model.errorConsumer, Functions.EMPTY_ACTION);
        }
        // Videos are requested through the presenter with page size 10, the same size that
        // onPullUpLoadMore uses for later pages.
        presenter.loadVideos(pageNum, 10);
    }
}
