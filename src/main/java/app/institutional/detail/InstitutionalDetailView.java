/*
 * Builds an institution's detail screen as a FrameLayout and fills it from network data. The
 * constructor inflates the layout, wires a presenter and model, and sets up a two-column video
 * grid and a vertical live list. It then calls loadData, which requests the organization, up to 50
 * live items and the first page of videos. Results come in through the three contract methods,
 * which post messages to a Handler so widgets are updated on the thread that built the view.
 * Paging state (pageIndex, noMoreData, livePage) is shared with LoadMoreScrollListener and reset
 * by loadData.
 */
package app.institutional.detail;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.config.ApiUrls;
import app.net.StringHelper;
import app.ui.adapter.WaterfallAdapter;
import app.ui.expandtext.ExpandableText;
import app.ui.recycler.BaseRecyclerAdapter;
import app.util.AppApi;
import app.util2.AppUtils;
import app.util.ImageUtils;
import app.util.JsonUtils;
import app.util.LoginHelper;
import app.util.NetworkClient;
import app.video.live.popup.CollectionPopupWindow;

import cn.com.cs.app.R;

import com.jd.jt2.app.activities.LoginActivity;
import com.jd.jt2.app.bean.OrganizationBean;
import com.jd.jt2.app.bean.OrganizationResponseBean;
import com.jd.jt2.app.bean.VideoDataBean;
import com.jd.jt2.app.bean.VideoDataResponseBean;
import com.jd.jt2.app.bean.VideoFindBean;
import com.jd.jt2.app.vu.institutionaldetail.InstitutionalDetailModel;
import com.jd.jt2.lib.model.EventData;
import com.jd.jt2.lib.model.NetModel;
import com.jd.jt2.lib.widget.Jt2RefreshLayout;
import com.jd.jt2.lib.widget.consecutivescroller.ConsecutiveScrollerLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;

import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

@SuppressLint("ViewConstructor, HandlerLeak")
public class InstitutionalDetailView extends FrameLayout implements InstitutionalDetailContract {

    public static final int NO_ACTION = 0;

    /**
     * Read from the launching Intent's "orgCode" extra. It is sent with every request and passed
     * to openOrgVideo.
     */
    public String orgCode;
    /**
     * The 1-based page of the video grid last requested. loadData resets it to 1, and
     * LoadMoreScrollListener increments it before each further request; setDetailData passes the
     * current value to the adapter.
     */
    public int pageIndex;
    /**
     * The total from showVideoList. It is written on the caller's thread before the message is
     * posted, and read when the Handler updates the count label.
     */
    public long videoCount;
    /**
     * Set only by the Handler, so it stays null until an organization message has been handled.
     */
    public OrganizationBean organization;

    public Context context;
    public Activity activity;

    public ImageView backdropImage;
    public ImageView headImage;
    public TextView descText;
    public TextView playCountText;
    public TextView timeText;
    public TextView videoCountText;
    public TextView orgNameText;

    public LinearLayout liveMoreLayout;
    public LinearLayout videoLayout;
    public TextView moreText;
    public TextView playbackText;
    public ImageView moreIcon;

    public RecyclerView videoRecycler;
    public RecyclerView liveRecycler;
    public Jt2RefreshLayout refreshLayout;
    public ConsecutiveScrollerLayout scrollLayout;

    public ImageView backButton;

    /**
     * Set once a video page comes back empty. LoadMoreScrollListener stops requesting while it is
     * set, and loadData clears it.
     */
    public boolean noMoreData;
    public InstitutionalDetailPresenter presenter;

    public BaseRecyclerAdapter<VideoDataBean> liveAdapter;
    public WaterfallAdapter videoAdapter;

    /**
     * Live list page used by loadData and setLiveListData. Only page 1 rebuilds the displayed
     * subset.
     */
    public int livePage = 1;
    /**
     * Full live list from the latest non-empty response.
     */
    public List<VideoDataBean> liveVideos;
    /**
     * Subset of liveVideos handed to liveAdapter. On page 1 it holds at most two entries.
     */
    public List<VideoDataBean> liveDisplayList;

    /**
     * Created on first use and then reused. Its title and description therefore reflect the
     * organization as it was at that first click.
     */
    public CollectionPopupWindow sharePopup;
    public ExpandableText.OnExpandClickListener shareListener = new ExpandableText.OnExpandClickListener() {
        @Override
        public void onExpandClick() {
            // The Handler passes this listener to ExpandableText only after checking organization
            // for null, so that path reaches here with an organization set.
            if (null == sharePopup) {
                sharePopup = new CollectionPopupWindow(activity);
                sharePopup.titleNameView.setText(organization.getOrgName());
                sharePopup.descView.setText(organization.getIntroduction());
                sharePopup.titleView.setText(context.getString(R.string.institution_detail));
            }
            sharePopup.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            sharePopup.dimBackground(true);
        }
    };

    public InstitutionalDetailView(@NonNull Activity activity) {
        super(activity);
        new HashMap<>();
        this.activity = activity;
        this.context = activity;
        // Inflated into this FrameLayout with attachToRoot true, before any findViewById call that
        // needs the inflated children.
        LayoutInflater.from(activity).inflate(R.layout.institutional_detail_vu_item, this, true);
        orgCode = activity.getIntent().getStringExtra("orgCode");
        // The presenter gets this view and a model before loadData runs. Both loadData and
        // loadOrgVideos skip their requests while the model is null.
        presenter = new InstitutionalDetailPresenter();
        presenter.view = this;
        if (presenter.model == null) {
            presenter.model = new InstitutionalDetailModel(presenter);
        }

        backdropImage = findViewById(R.id.backdropBg);
        headImage = findViewById(R.id.ivImg);
        videoRecycler = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.refreshLayout);
        descText = findViewById(R.id.tvDesc);
        videoCountText = findViewById(R.id.tvVideo);
        playCountText = findViewById(R.id.tvPlay);
        timeText = findViewById(R.id.tvTime);
        scrollLayout = findViewById(R.id.csLayout);
        LinearLayout emptyLayout = findViewById(R.id.emptyLayout);
        orgNameText = findViewById(R.id.tvOrgName);

        LinearLayout liveLayout = findViewById(R.id.layoutLive);
        videoLayout = findViewById(R.id.layoutVideo);
        backButton = findViewById(R.id.ivBack);
        liveMoreLayout = findViewById(R.id.liveMorell);
        playbackText = findViewById(R.id.tvPlayback);

        // 12dp converted to pixels and used as the grid item spacing.
        int dp = AppUtils.dp2px(context, 12);
        videoAdapter = new WaterfallAdapter(context, "org","");
        // Two columns of variable-height cells. LoadMoreScrollListener casts the layout manager to
        // this type, so the two must stay in step.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        videoRecycler.setLayoutManager(layoutManager);
        StringHelper.setDefaultAnimator(videoRecycler);
        // Keeps up to 200 off-screen item views, so cells scrolled back into view can be
        // reattached without being rebound.
        videoRecycler.setItemViewCacheSize(200);
        StringHelper.addDecoration(dp, videoRecycler);
        videoRecycler.setAdapter(videoAdapter);


        liveMoreLayout = findViewById(R.id.liveMorell);
        moreText = findViewById(R.id.tvMoreStr);
        moreIcon = findViewById(R.id.ivMore);
        liveMoreLayout.setOnClickListener(new ExpandClickListener(this));

        liveRecycler = findViewById(R.id.liveRV);
        liveVideos = new ArrayList<>();
        liveDisplayList = new ArrayList<>();

        // Vertical linear list. With nested scrolling disabled, it moves with the enclosing scroll
        // layout instead of taking nested scroll events itself.
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(null, LinearLayoutManager.VERTICAL, false);
        liveRecycler.setLayoutManager(gridLayoutManager);
        liveRecycler.setNestedScrollingEnabled(false);
        liveRecycler.setFocusable(false);
        liveAdapter = new VideoLiveAdapter(this, context, R.layout.item_video_live, liveDisplayList);
        liveRecycler.setAdapter(liveAdapter);
        // Row child clicks go to ItemClickListener. It is set after the adapter exists.
        liveAdapter.childClickListener = new ItemClickListener(this);

        refreshLayout.setOnRefreshListener(new RefreshListener(this));

        videoRecycler.addOnScrollListener(new LoadMoreScrollListener(this));

        backButton.setOnClickListener(new BackClickListener(this));

        playbackText.setOnClickListener(new LivePlaybackClickListener(this));
        // Runs after every widget and listener is in place, so any response can be shown as soon
        // as its message is handled.
        loadData();
        // The cast requires the hosting activity to be a LifecycleOwner. Observation is tied to
        // that lifecycle rather than to this view.
        LiveEventBus.get("userInfoChange", EventData.class).observe((LifecycleOwner) activity, new EventObserver(this));
    }


    /**
     * Applies a live list response. An empty or null list leaves the current rows alone, and hides
     * the list and its more row only if the adapter has nothing to show. Otherwise the full list
     * replaces liveVideos, and on page 1 the display is cut to the first two entries. The more row
     * shows only when entries remain: with 5 items, 1 * 2 < 5 shows it; with exactly 2 items it is
     * hidden.
     */
    private void setLiveListData(List<VideoDataBean> data) {
        if (AppUtils.isEmptyList(data)) {
            liveRecycler.setVisibility(liveAdapter.getItemCount() > 0 ? VISIBLE : GONE);
            liveMoreLayout.setVisibility(liveAdapter.getItemCount() > 0 ? VISIBLE : GONE);
            return;
        }
        liveRecycler.setVisibility(VISIBLE);
        liveVideos.clear();
        liveVideos.addAll(data);
        if (livePage == 1) {
            liveDisplayList.clear();
            // Puts the expand control back to its initial label and icon rotation, because the
            // displayed list has just been cut back to page 1.
            moreText.setText("展开更多");
            moreIcon.setRotation(90);
            List<VideoDataBean> list = pageOf(liveVideos, livePage, 2);
            liveMoreLayout.setVisibility(livePage * 2 < liveVideos.size() ? VISIBLE : GONE);
            liveDisplayList.addAll(list);
            liveAdapter.setItems(liveDisplayList);
        }
    }

    /**
     * Applies one page of videos. Refresh and load-more indicators are finished first, so they
     * stop even when the page is empty. An empty page marks the end of the list, and the video
     * section stays visible only if earlier pages are shown. A non-empty page goes to the adapter
     * with the current pageIndex and a page size of 10, and the time label then shows the age of
     * the latest issued video.
     */
    private void setDetailData(List<VideoFindBean> data) {
        if (null != refreshLayout) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        if (AppUtils.isEmptyList(data)) {
            noMoreData = true;
            videoLayout.setVisibility(videoAdapter.getItemCount() > 0 ? VISIBLE : GONE);
            return;
        }
        videoLayout.setVisibility(VISIBLE);
        videoAdapter.updateData(data, pageIndex, 10);
        // Treated as seconds since the epoch, because it is compared with the current time divided
        // by 1000. A value of zero or less clears the label.
        long lastIssueTime = videoAdapter.getLatestIssuerDttm();
        if (lastIssueTime <= 0) {
            timeText.setText("");
        } else {
            // Age in seconds, mapped to coarse buckets with 30-day months. Example: an issue 7,200
            // s ago fails sub < 3,600 but passes sub < 86,400, so the label is 7200 / 3600 = 2
            // with the hours suffix. A negative age, from an issue time in the future, falls into
            // the first bucket. Ages of 90 days or more all get the last label.
            long sub = System.currentTimeMillis() / 1000 - lastIssueTime;
            String str;
            if (sub < 60) {
                str = "刚刚";
            } else if (sub < 60 * 60) {
                str = Math.abs(sub / 60) + "分钟前";
            } else if (sub < 24 * 3600) {
                str = Math.abs(sub / 3600) + "小时前";
            } else if (sub < 2 * 24 * 3600) {
                str = "昨天";
            } else if (sub < 3 * 24 * 3600) {
                str = "前天";
            } else if (sub < 7 * 24 * 3600) {
                str = "3天前";
            } else if (sub < 30 * 24 * 3600) {
                str = "1周前";
            } else if (sub < 30 * 3 * 24 * 3600) {
                str = "1月前";
            } else {
                str = "3月前";
            }
            timeText.setText(str);
        }
    }

    /**
     * May be called from any thread. The organization travels as the message object and is applied
     * by the Handler.
     */
    @Override
    public void showOrganization(OrganizationBean organization) {
        Message message = handler.obtainMessage(0x22d, organization);
        handler.sendMessage(message);
    }

    @Override
    public void showLiveList(List<VideoDataBean> liveList) {
        Message message = handler.obtainMessage(0x22f, liveList);
        handler.sendMessage(message);
    }

    /**
     * videoCount is stored directly rather than in the message. The Handler therefore shows
     * whichever total was set last by the time it runs.
     */
    @Override
    public void showVideoList(List<VideoFindBean> videoList, long total) {
        this.videoCount = total;
        Message message = handler.obtainMessage(0x22e, videoList);
        handler.sendMessage(message);
    }

    /**
     * Created while the view is constructed and bound to that thread's Looper, so every widget
     * update below runs on the thread that built the view. Each message code pairs with one
     * contract method, and unknown codes are ignored.
     */
    public final Handler handler = new Handler() {

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0x22d:
                    InstitutionalDetailView.this.organization = (OrganizationBean) msg.obj;
                    if(null!=organization) {
                        orgNameText.setText(organization.getOrgName());
                        // Shows the introduction collapsed to three lines, or a placeholder text
                        // when it is empty. shareListener is passed in as its click handler.
                        ExpandableText.expandText(context, descText, 3, TextUtils.isEmpty(organization.getIntroduction())?"暂无介绍":organization.getIntroduction(), "详情", R.color.color_C7000B, false, shareListener);
                        // Counts above 10,000 show one decimal in units of 10,000 with a w suffix,
                        // so 12,345 gives 1.2w. Counts above 1,000 use thousands with a k suffix,
                        // so 2,500 gives 2.5k. Exactly 10,000 falls into the k branch as 10.0k.
                        // Locale.CHINA keeps the decimal point a dot.
                        if (organization.getReadCnt() > 10000) {
                            playCountText.setText(String.format(Locale.CHINA, "%.1fw", organization.getReadCnt() / 10000D));
                        } else if (organization.getReadCnt() > 1000) {
                            playCountText.setText(String.format(Locale.CHINA, "%.1fk", organization.getReadCnt() / 1000D));
                        } else {
                            playCountText.setText(String.valueOf(organization.getReadCnt()));
                        }
                        ImageUtils.loadImageWithDefault(context, organization.getCoverImg(), backdropImage);
                        ImageUtils.loadImage(context, organization.getHeadImg(), headImage);
                    }
                    break;
                case 0x22e:
                    // Uses the videoCount that showVideoList stored before posting this message.
                    videoCountText.setText(videoCount + "个 ");
                    List<VideoFindBean> videoFindBeans = (List<VideoFindBean>) msg.obj;
                    InstitutionalDetailView.this.setDetailData(videoFindBeans);
                    break;
                case 0x22f:
                    List<VideoDataBean> liveList = (List<VideoDataBean>) msg.obj;
                    InstitutionalDetailView.this.setLiveListData(liveList);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Returns the 1-based page of size entries as a new list, clipped to the end of items. A null
     * list or a page past the end gives an empty list, and page must be at least 1. Example with 5
     * items and size 2: page 1 is [0,2), page 3 is [4,5), and page 4 is empty because 5 > 6 is
     * false.
     */
    public final List<VideoDataBean> pageOf(List<VideoDataBean> items, int page, int size) {
        List<VideoDataBean> result = new ArrayList<>();
        if (null == items) {
            return result;
        }
        if (items.size() > (page - 1) * size) {
            if (items.size() >= page * size) {
                result.addAll(items.subList((page - 1) * size, page * size));
            } else {
                result.addAll(items.subList((page - 1) * size, items.size()));
            }
        }
        return result;
    }

    // 跳转机构视频
    public final void openOrgVideo(String infoId, String orgCode) {
        // Opens the video with type "1". A JSON string carrying isOrg=true and the org code goes
        // along with it.
        HashMap<String, Object> map = new HashMap<>();
        map.put("isOrg", true);
        map.put("orgCode", orgCode);
        AppUtils.jumpByLiveType(context, infoId, "1", JsonUtils.toJson(map));
    }

    /**
     * The marker "video_group_live_fail" shows the no-permission toast. Any other non-empty value
     * is opened as a playback target with type "4", and an empty value shows the no-playback
     * toast.
     */
    public final void playLiveOrBack(String back) {
        if ("video_group_live_fail".equals(back)) {
            AppUtils.showToast(context, context.getString(R.string.live_permission));
            return;
        }
        if (AppUtils.isNotEmptyStr(back)) {
            AppUtils.jumpByVideoType(context, back, "4");
        } else {
            AppUtils.showToast(context, context.getString(R.string.live_play_back_empty));
        }
    }

    /**
     * Resets paging (video page, live page and the end-of-list flag), then fires three independent
     * requests on the io scheduler. They fetch the organization detail, the first 50 live items,
     * and video page 1 of size 10 through the presenter. Responses go to consumers built on the
     * model and errors go to its errorHandler. Nothing here orders when the three complete.
     */
    public final void loadData() {
        noMoreData = false;
        pageIndex = 1;
        livePage = 1;
        if (null != presenter.model) {
            InstitutionalDetailModel detailModel = presenter.model;
            NetModel.RequestModel requestModel = new NetModel.RequestModel().url(ApiUrls.ORG_DETAIL_URL).addParam("orgCode", orgCode);
            StringHelper.queryWithMapper(OrganizationResponseBean.class, NetworkClient.INSTANCE, requestModel, null)
                    .subscribeOn(Schedulers.io()).subscribe(new OrganizationConsumer(detailModel), detailModel.errorHandler, Functions.EMPTY_ACTION);
        }
        if (null != presenter.model) {
            InstitutionalDetailModel detailModel = presenter.model;
            NetModel.RequestModel requestModel = new NetModel.RequestModel().url(ApiUrls.ORG_LIVE_LIST_URL).addParam("orgCode", orgCode)
                    .addParam("pageNum", livePage).addParam("pageSize", 50);
            StringHelper.queryWithMapper(VideoDataResponseBean.class, NetworkClient.INSTANCE, requestModel, null)
                    .subscribeOn(Schedulers.io()).subscribe(new VideoDataConsumer(detailModel), detailModel.errorHandler, Functions.EMPTY_ACTION);
        }
        presenter.loadOrgVideos(orgCode, pageIndex, 10);
    }

    /**
     * Sends a logged-out user to LoginActivity instead. For a logged-in user, an isAppoint of "1"
     * goes through queryInfoStatus, and any other value, null included, goes through
     * loadInfoDetail. Both results come back through callbacks built on this view.
     */
    public final void toggleAppoint(VideoDataBean video) {
        if (!LoginHelper.isLoggedIn()) {
            AppUtils.startActivityWithBundle(context, LoginActivity.class, null);
            return;
        }
        if ("1".equals(video.isAppoint)) {
            AppApi.queryInfoStatus(video.infoId, new TextCallback(this));
        } else {
            AppApi.loadInfoDetail(video.infoId, new TextCallbackB(this));
        }
    }
}
