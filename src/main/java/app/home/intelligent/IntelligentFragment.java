/*
 * Screen showing a cover-image banner, a two-column staggered grid of videos and controls to sort
 * by time or code and filter by report type. initContent finds the views, wires listeners and
 * calls initLoad, which resets paging and sort state, shows the cover banner and requests report
 * types and the first page of videos. Results come back through the IntelligentView methods, which
 * post messages 900, 901 and 902 to a Handler that applies the view changes. Refresh, load-more,
 * sort taps and popup selections rewrite pageNum, the sort fields or popupIndex and then query
 * again.
 */
package app.home.intelligent;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.config.ApiUrls;
import app.mine.popup.MinePopupWindow;
import app.mvp.BaseView;
import app.net.StringHelper;
import app.ui.adapter.WaterfallAdapter;
import app.util.ApiClient;
import app.util.CommonUtils;
import app.util.ErrorLogger;
import app.web.fragment.LazyLoadFragment;

import cn.com.cs.app.R;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.jd.jt2.app.activities.NoActionBarWebContainer;
import com.jd.jt2.app.bean.AppBannerBean;
import com.jd.jt2.app.bean.JSONResponseBean;
import com.jd.jt2.app.bean.MinePopBean;
import com.jd.jt2.app.bean.VideoFindBean;
import com.jd.jt2.app.vu.homevideo.intelligentvideo.IntelligentModel;
import com.jd.jt2.lib.model.NetModel;
import com.jd.jt2.lib.mvp.BaseModel;
import com.jd.jt2.lib.widget.Jt2RefreshLayout;
import com.jd.jt2.lib.widget.consecutivescroller.ConsecutiveScrollerLayout;

import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("HandlerLeak")
public class IntelligentFragment extends LazyLoadFragment implements IntelligentView {
    public static final String TAG = IntelligentFragment.class.getSimpleName();

    public ConvenientBanner banner;
    public Jt2RefreshLayout refreshLayout;
    public LinearLayout searchLayout;
    public RecyclerView recyclerView;
    public WaterfallAdapter adapter;
    public TextView liveTimeSortView, orgCodeSortView;
    public EditText noticeTypeEdit;

    /**
     * Starts null so initContent can seed it with one placeholder; message 900 later refills this
     * same list object, which the banner and its holder creator both read.
     */
    public List<AppBannerBean> bannerList = null;

    public IntelligentPresenter presenter;
    public String funcCode;
    public String coverImgUrl;
    /**
     * pageNum is the last requested page, set to 1 on each reset. The sort fields hold 1 for
     * descending and 0 for ascending, so the defaults ask for newest time first and ascending
     * code. popupIndex is both the index into popList and the reportType sent with queries, where
     * 0 means no filter.
     */
    public int pageNum, timeSortOrder = 1, orgSortOrder = 0, popupIndex = 0;
    /**
     * Report-type choices for the popup; after message 901, index 0 is the 全部 entry with code 0.
     */
    public List<MinePopBean.PopBean> popList = new ArrayList<>();

    @Override
    public void initContent() {
        // The presenter is pointed back at this fragment; a model is built only if the presenter
        // has none, and queries return early without one.
        presenter = new IntelligentPresenter();
        presenter.view = this;
        if (presenter.model == null) {
            presenter.model = presenter.createModel();
        }

        banner = requireView().findViewById(R.id.banner_top);
        refreshLayout = requireView().findViewById(R.id.refreshLayout);
        ConsecutiveScrollerLayout csLayout = requireView().findViewById(R.id.csLayout);
        recyclerView = requireView().findViewById(R.id.rvVideo);
        LinearLayout ll_live_video = requireView().findViewById(R.id.ll_live_video);
        noticeTypeEdit = requireView().findViewById(R.id.sp_notice_type);
        liveTimeSortView = requireView().findViewById(R.id.live_time_sort);
        orgCodeSortView = requireView().findViewById(R.id.live_orgCode_sort);
        searchLayout = requireView().findViewById(R.id.searchll);

        // Both arguments are optional; coverImgUrl decides in initLoad whether any banner is
        // shown.
        if (null != this.getArguments()) {
            this.funcCode = this.getArguments().getString("funcCode");
            this.coverImgUrl = this.getArguments().getString("coverImgUrl");
        }
        // One empty bean gives the banner a single page to lay out before real data arrives; with
        // size 1, looping is turned off below.
        if (this.bannerList == null) {
            this.bannerList = new ArrayList<>();
            AppBannerBean bean = new AppBannerBean();
            this.bannerList.add(bean);
        }

        final int bannerBallSpacing = CommonUtils.dp2px(hostActivity, 3.0F);
        final int marginTop = CommonUtils.dp2px(hostActivity, 10.0F);
        this.banner.f(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL, 0, 0, 0, marginTop);
        this.banner.g(new IntelligentBannerHolderCreator(this), bannerList,
                bannerBallSpacing);
        // 设置点击监听事件
        this.banner.setOnItemClickListener(new BannerClickListener(this));
        this.banner.setCurrentItem(banner.getCurrentItem(), false);
        this.banner.e(new int[]{
                        R.drawable.banner_indicator,
                        R.drawable.banner_indicator_focused},
                bannerBallSpacing);
        // Looping is allowed only with two or more pages; message 900 reapplies the same rule
        // whenever the list is replaced.
        this.banner.setCanLoop (bannerList.size() > 1);

        int spacing = CommonUtils.dp2px(hostActivity, 12.0F);
        //创建适配器
        adapter = new WaterfallAdapter(hostActivity, true, true);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        //瀑布流管理器需要给RecyclerView设置，示例为2列
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        StringHelper.setDefaultAnimator(recyclerView);
        // Keeps up to 200 scrolled-off item views bound, so scrolling back through the grid does
        // not rebind them.
        recyclerView.setItemViewCacheSize(200);
        StringHelper.addDecoration(spacing, recyclerView);
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new RefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new LoadMoreListener(this));

        orgCodeSortView.setOnClickListener(clickListener);
        liveTimeSortView.setOnClickListener(clickListener);
        searchLayout.setOnClickListener(clickListener);
        // Touching the report-type field opens the selection popup through PopupTouchListener and
        // handlePopupTouch.
        noticeTypeEdit.setOnTouchListener(new PopupTouchListener(this));

        // Sets the label only when popList already has an entry at popupIndex; on first creation
        // the list is empty and this is skipped.
        if (popList.size() > popupIndex && popList.get(popupIndex) != null) {
            noticeTypeEdit.setText(popList.get(popupIndex).getDesc());
        }
        // initLoad resets state and starts every load, so it must run after the views and adapter
        // above exist.
        initLoad();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fg_home_video_intelligent, container, false);
    }

    /**
     * A Handler built with no explicit looper uses the looper of the thread that constructs the
     * fragment; every view update from a network result arrives here through showBanners,
     * showPopMenu or showVideos.
     */
    public final Handler handler = new Handler() {
        @SuppressLint("HandlerLeak")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch(msg.what){
                //轮播图
                case 900: {
                    boolean hide;
                    List<AppBannerBean> appBannerBeans = (List<AppBannerBean>) msg.obj;
                    bannerList.clear();
                    bannerList.addAll(appBannerBeans);
                    banner.notifyDataSetChanged();
                    banner.setVisibility(bannerList.size() > 0 ? View.VISIBLE : View.GONE);
                    boolean useAuto =bannerList.size() > 1;
                    banner.setCanLoop(useAuto);
                    hide = !(bannerList.size() > 1);
                    banner.loPageTurningPoint.setVisibility(hide ? View.GONE : View.VISIBLE);
                    if (bannerList.size() > 1) {
                        banner.startTurning(banner.autoTurningTime);
                    } else {
                        banner.stopTurning();
                    }
                    break;
                }

                // 下拉菜单
                case 901: {
                    JSONObject resultObj = (JSONObject) msg.obj;
                    if (resultObj != null) {
                        popList.clear();
                        MinePopBean.PopBean defaultBean = new MinePopBean.PopBean();
                        defaultBean.setCode("0");
                        defaultBean.setDesc("全部");
                        popList.add(defaultBean);
                        for (String key : resultObj.keySet()) {
                            MinePopBean.PopBean popBean = new MinePopBean.PopBean();
                            popBean.setDesc(resultObj.getString(key));
                            popBean.setCode(key);
                            popList.add(popBean);
                        }
                    }
                    if (popList.size() > popupIndex && popList.get(popupIndex) != null) {
                        noticeTypeEdit.setText(popList.get(popupIndex).getDesc());
                    }
                    break;
                }

                // 视频列表
                case 902:
                    List<VideoFindBean> videoFindBeans = (List<VideoFindBean>) msg.obj;
                    if (null != refreshLayout){
                        if(pageNum <= 1){
                            refreshLayout.finishRefresh();
                        }else{
                            refreshLayout.finishLoadMore();
                        }
                    }
                    // An empty or null page disables further load-more; on page 1 the grid is also
                    // hidden, while on later pages the items already loaded stay and updateData is
                    // skipped.
                    if (CommonUtils.isEmptyList(videoFindBeans)) {
                        if (null != refreshLayout){
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        if(pageNum == 1){
                            recyclerView.setVisibility(View.GONE);
                        }
                        return;
                    }else{
                        recyclerView.setVisibility(View.VISIBLE);
                    }

                    // Page size 10 matches the size that every queryVideos call in this class
                    // requests.
                    adapter.updateData(videoFindBeans, pageNum, 10);
                    break;


            }
        }
    };

    /**
     * Looks up the tapped bean by position, reports its rotation id with type 1, then navigates
     * according to that bean; the position must lie within bannerList.
     */
    final void onBannerClick(int position) {
        AppBannerBean appBannerBean = bannerList.get(position);
        ErrorLogger.reportInfoType(appBannerBean.getRotationId(), "1");
        CommonUtils.jumpByBanner(this.hostActivity, appBannerBean);
    }

    /**
     * Each sort tap flips that field between 1 and 0, swaps its arrow and reloads from page 1. For
     * example, a time tap with timeSortOrder 1 sets it to 0, shows arrow_up and requests
     * issuerDttm ascending. The search row opens the search page with type=2.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(v == liveTimeSortView){
                timeSortOrder = (timeSortOrder == 1) ? 0 : 1;
                setOrgCodeSortImg(IntelligentFragment.this, liveTimeSortView, timeSortOrder);
                refreshData();
            } else if (v == orgCodeSortView) {
                orgSortOrder = (orgSortOrder == 1) ? 0 : 1;
                setOrgCodeSortImg(IntelligentFragment.this, orgCodeSortView, orgSortOrder);
                refreshData();
            } else if (v == searchLayout) {
                NoActionBarWebContainer.openUrlWithToken(getActivity(), ApiUrls.SEARCH_PAGE + "?type=2");
            }
        }
    };

    /**
     * Used for both sort views: order 1 shows arrow_down and any other value shows arrow_up.
     * Bounds must be set by hand because setCompoundDrawables, unlike the intrinsic-bounds
     * variant, draws with the drawable's current bounds.
     */
    public static void setOrgCodeSortImg(IntelligentFragment fragment, TextView sortView, int sortOrder){
        int id = sortOrder == 1 ? R.drawable.arrow_down : R.drawable.arrow_up;
        Drawable img = fragment.getResources().getDrawable(id, null);
        img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
        sortView.setCompoundDrawables(null, null, img, null);
    }

    /**
     * finishRefresh(5000) schedules the spinner to stop after 5 seconds as a fallback, and message
     * 902 can end it sooner. initLoad then resets the page, both sort orders and the report filter
     * to their defaults.
     */
    public final void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) refreshLayout).finishRefresh(5000);
        initLoad();
    }

    /**
     * Same 5-second fallback; the page is advanced before the query, so the next page is requested
     * with the current sort and filter.
     */
    public final void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) refreshLayout).finishLoadMore(5000);
        pageNum++;
        presenter.queryVideos(pageNum, 10, timeSortOrder, orgSortOrder, popupIndex);
    }

    /**
     * Reacts only to ACTION_DOWN, so one touch opens one popup; it passes popList and the current
     * index as a string.
     */
    final void handlePopupTouch(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            MinePopupWindow wPop = new MinePopupWindow(this.hostActivity);
            wPop.listener = new PopupSelectListener(this);
            wPop.show(popList, String.valueOf(popupIndex));
        }
    }

    /**
     * A code of -1 changes nothing and only reapplies the label; any other code is parsed as the
     * new index into popList and reloads page 1. A non-numeric code throws NumberFormatException.
     */
    final void onPopupSelect(String curCode) {
        Log.i(TAG, "popupWindow,curCode=" + curCode);
        if (!"-1".equals(curCode)) {
            this.popupIndex = Integer.parseInt(curCode);
            refreshData();
        }
        if (popList.size() > popupIndex && popList.get(popupIndex) != null) {
            noticeTypeEdit.setText(popList.get(popupIndex).getDesc());
        }
    }

    /**
     * Clears the no-more-data state left by an earlier empty page, so load-more works again after
     * the reload.
     */
    public final void refreshData() {
        pageNum = 1;
        if (refreshLayout != null) {
            refreshLayout.resetNoMoreData();
        }
        presenter.queryVideos(pageNum, 10, timeSortOrder, orgSortOrder, popupIndex);
    }

    /**
     * Resets paging, both sort orders and the report filter, then starts three loads in order: the
     * banner, the report types and page 1 of videos. The report-type request is built here and
     * handled by IntelligentResponseConsumer, while videos go through queryVideos.
     */
    public final void initLoad() {
        pageNum = 1;
        timeSortOrder = 1;
        orgSortOrder = 0;
        popupIndex = 0;
        // the cover image, if any, is shown as the only banner
        IntelligentPresenter presenter = this.presenter;
        // An empty list makes message 900 hide the banner, so no banner is shown without a cover
        // URL.
        List<AppBannerBean> covers = new ArrayList<>();
        BaseView view = presenter.view;
        if (view != null) {
            String coverUrl = ((IntelligentView) view).getCoverImgUrl();
            if (CommonUtils.isNotEmptyStr(coverUrl)) {
                AppBannerBean bean = new AppBannerBean();
                bean.setCoverImgUrl(coverUrl);
                covers.add(bean);
            }
        }
        BaseView bannerView = presenter.view;
        if (bannerView != null) {
            ((IntelligentView) bannerView).showBanners(covers);
        }
        // report types for the drop-down menu
        BaseModel model = this.presenter.model;
        if (model != null) {
            IntelligentModel intelligentModel = (IntelligentModel) model;
            NetModel.RequestModel request = new NetModel.RequestModel().url(ApiUrls.REPORT_TYPES);
            StringHelper.queryWithMapper(JSONResponseBean.class, ApiClient.INSTANCE, request, null).subscribeOn(Schedulers.io())
                    .subscribe(new IntelligentResponseConsumer(intelligentModel), intelligentModel.errorConsumer, Functions.EMPTY_ACTION);
        }
        this.presenter.queryVideos(pageNum, 10, timeSortOrder, orgSortOrder, popupIndex);
    }

    @Override
    public void showBanners(List<AppBannerBean> bannerList) {
        // Posts rather than touching views directly, so the update runs on the handler's looper in
        // the order messages were sent.
        Message msg = handler.obtainMessage(900, bannerList);
        handler.sendMessage(msg);
    }

    @Override
    public String getCoverImgUrl() {
        return coverImgUrl;
    }

    @Override
    public void showPopMenu(JSONObject obj) {
        Message msg = handler.obtainMessage(901, obj);
        handler.sendMessage(msg);
    }

    @Override
    public void showVideos(List<VideoFindBean> videoList) {
        Message msg = handler.obtainMessage(902, videoList);
        handler.sendMessage(msg);
    }
}
