/*
 * Builds the collection detail screen: a header with cover, title, description and counts, a
 * two-column grid of detail items and a live section. The constructor wires the presenter and
 * model, the lists, adapters and listeners, then calls autoRefresh to start the first load through
 * RefreshListener. Network replies arrive through showCollectionInfo, showFindList and
 * showVideoList, which only post handler messages. The handler then fills the header or calls
 * setDetailData or setLiveData. The live section shows two items when collapsed, and
 * ExpandToggleListener switches between that subset and the full list. Taps on live items go
 * through toggleAppoint and the callbacks to playLive.
 */
package app.collectiondetail;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.ui.expandtext.ExpandableText;
import app.video.live.popup.CollectionPopupWindow;
import app.ui.adapter.WaterfallAdapter;
import app.ui.recycler.BaseRecyclerAdapter;
import app.net.StringHelper;
import app.util.AppApi;
import app.util.CommonUtils;
import app.util.ImageUtils;
import app.util.LoginHelper;

import cn.com.cs.app.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jd.jt2.app.activities.LoginActivity;
import com.jd.jt2.app.bean.CollectionInfoBean;
import com.jd.jt2.app.bean.VideoDataBean;
import com.jd.jt2.app.bean.VideoFindBean;
import com.jd.jt2.app.vu.collectiondetail.CollectionDetailModel;
import com.jd.jt2.lib.model.EventData;
import com.jd.jt2.lib.widget.Jt2RefreshLayout;
import com.jd.jt2.lib.widget.consecutivescroller.ConsecutiveScrollerLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ViewConstructor, HandlerLeak")
public class CollectionDetailView extends FrameLayout implements VideoListHost {

    public static final String TAG = CollectionDetailView.class.getSimpleName();

    /**
     * Created with the no-argument constructor, so messages run on the looper of the thread that
     * built this view. Network consumers call the show methods from the io scheduler, and their
     * widget updates are deferred to here.
     */
    public final Handler handler;
    public Activity activity;
    public CollectionDetailPresenter presenter;
    public Context context;
    public ImageView backdrop;
    public ImageView backdropBg;
    public Toolbar toolbar;
    public AppBarLayout appBar;
    public CollapsingToolbarLayout collapsingToolbar;
    public RecyclerView recyclerView;
    public Jt2RefreshLayout refreshLayout;
    public TextView timerView;
    public RecyclerView liveRecyclerView;
    public LinearLayout liveTopLayout;
    public LinearLayout liveMoreLayout;
    public TextView moreText;
    public View lineView;
    public ImageView moreIcon;

    public CollectionPopupWindow shareDialog;
    public int page = 1;
    public boolean noMoreData;

    public CollectionDetailView(@NonNull Activity activity) {
        super(activity);
        // 555: collection info, 556: detail list, 557: live list
        this.handler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                super.handleMessage(message);
                CollectionDetailView CollectionDetailView;
                switch (message.what) {
                    case 555:
                        CollectionDetailView = CollectionDetailView.this;
                        // collectionInfo is kept for shareListener, which reads its name and
                        // description. The expand link that triggers it is attached only here,
                        // after the info exists.
                        CollectionDetailView.collectionInfo = (CollectionInfoBean) message.obj;
                        ImageUtils.loadTransformedImage(CollectionDetailView.context,
                                CollectionDetailView.collectionInfo.getCoverImgUrl(),
                                CollectionDetailView.backdrop,
                                4);
                        // Loads a blurred copy of the same cover into the background view, with
                        // blur radius 50 and sampling 2.
                        com.bumptech.glide.Glide.with(CollectionDetailView.activity)
                                .load(CollectionDetailView.collectionInfo.getCoverImgUrl())
                                .apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(new jp.wasabeef.glide.transformations.BlurTransformation(50, 2)))
                                .into(CollectionDetailView.backdropBg);
                        CollectionDetailView.collapsingToolbar.setTitle(CollectionDetailView.collectionInfo.getFuncName());
                        // shareListener is passed as the expand callback, so tapping the
                        // description link opens the collection popup.
                        ExpandableText.expandText(
                                CollectionDetailView.context,
                                CollectionDetailView.descView, 4,
                                CollectionDetailView.collectionInfo.getFuncDescribe(),
                                "详情", R.color.color_C7000B,
                                false,
                                shareListener);
                        CollectionDetailView.readCountView.setText("" + CollectionDetailView.collectionInfo.getReadCnt());
                        break;
                    case 556:
                        CollectionDetailView = CollectionDetailView.this;
                        StringBuilder sb = new StringBuilder();
                        // totalCount was stored by showFindList before it posted this message. For
                        // example, a total of 23 gives the label "23个".
                        sb.append(CollectionDetailView.totalCount);
                        sb.append("个");
                        CollectionDetailView.videoCountView.setText(sb.toString());
                        List list = (List) message.obj;
                        postDetailData(CollectionDetailView, list);
                        break;
                    case 557:
                        CollectionDetailView = CollectionDetailView.this;
                        List livelist = (List) message.obj;
                        postLiveData(CollectionDetailView, livelist);
                        break;
                    default:
                        break;
                }
            }
        };
        this.livePage = 1;
        this.activity = activity;
        this.context = activity;
        LayoutInflater.from(activity).inflate(R.layout.collection_detail_vu_item_new, this, true);
        // The presenter and model must exist before autoRefresh below, because RefreshListener
        // reads presenter.model. The model is created only if the presenter doesn't already have
        // one.
        CollectionDetailPresenter presenter = new CollectionDetailPresenter();
        this.presenter = presenter;
        presenter.view = this;
        if (presenter.model == null) {
            presenter.model = new CollectionDetailModel(presenter);
        }
        this.backdrop = (ImageView) findViewById(R.id.backdrop);
        this.backdropBg = (ImageView) findViewById(R.id.backdropBg);
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        this.appBar = (AppBarLayout) findViewById(R.id.appbar);
        this.collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapsingToolbar);
        this.recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        this.refreshLayout = (Jt2RefreshLayout) findViewById(R.id.refreshLayout);
        this.descView = (TextView) findViewById(R.id.tvDesc);
        this.videoCountView = (TextView) findViewById(R.id.tvVideoCnt);
        this.readCountView = (TextView) findViewById(R.id.tvReadCnt);
        this.timerView = (TextView) findViewById(R.id.tvTimer);

        this.liveRecyclerView = (RecyclerView) findViewById(R.id.liveRV);
        this.liveTopLayout = (LinearLayout) findViewById(R.id.ll_live_top);
        this.liveMoreLayout = (LinearLayout) findViewById(R.id.liveMorell);
        this.moreText = (TextView) findViewById(R.id.tvMoreStr);
        this.moreIcon = (ImageView) findViewById(R.id.ivMore);
        this.lineView = findViewById(R.id.viewLine);
        this.scrollerLayout = (ConsecutiveScrollerLayout) findViewById(R.id.csLayout);

        // Converts 12dp to pixels, used as the spacing for the grid item decoration.
        int dimen = CommonUtils.dp2px(this.context, 12.0F);
        this.waterfallAdapter = new WaterfallAdapter(this.context);
        // Two columns, laid out vertically.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        this.recyclerView.setLayoutManager(staggeredGridLayoutManager);
        StringHelper.setDefaultAnimator(this.recyclerView);
        // Keeps up to 200 off-screen item views attached instead of rebinding them.
        this.recyclerView.setItemViewCacheSize(200);
        StringHelper.addDecoration(dimen, this.recyclerView);
        this.recyclerView.setAdapter(this.waterfallAdapter);

        this.videoList = new ArrayList<>();
        this.liveList = new ArrayList<>();
        // Nested scrolling and focus are turned off, so the live list doesn't scroll on its own or
        // take focus inside the outer scroller layout.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(null, LinearLayoutManager.VERTICAL, false);
        this.liveRecyclerView.setLayoutManager(linearLayoutManager);
        this.liveRecyclerView.setNestedScrollingEnabled(false);
        this.liveRecyclerView.setFocusable(false);
        // The adapter is bound to liveList, the shown subset. Child clicks index that same list in
        // LiveItemClickListener.
        this.liveAdapter = new VideoAdapter(this, this.context, R.layout.item_video_live, liveList);
        this.liveRecyclerView.setAdapter(this.liveAdapter);
        this.liveAdapter.childClickListener = new LiveItemClickListener(this);

        // Comes from the launching intent and is null if the extra is absent. Every info and list
        // request sends it.
        this.funcCode = activity.getIntent().getStringExtra("funcCode");

        this.collapsingToolbar.setExpandedTitleTextAppearance(R.style.ExpandedAppBar);
        this.collapsingToolbar.setCollapsedTitleTextAppearance(R.style.CollapsedAppBar);

        this.toolbar.setNavigationOnClickListener(new BackClickListener(this));
        this.appBar.addOnOffsetChangedListener(new CollectionAppBarListener(this));
        com.scwang.smart.refresh.layout.SmartRefreshLayout refreshHandle = this.refreshLayout;
        refreshHandle.setOnRefreshListener(new RefreshListener(this));
        // Must follow setOnRefreshListener. autoRefresh fires onRefresh, which starts the first
        // info and page-1 list requests.
        refreshHandle.autoRefresh();
        recyclerView.addOnScrollListener(new LiveScrollListener(this));
        liveMoreLayout.setOnClickListener(new ExpandToggleListener(this));

        // The observer is tied to the activity's lifecycle. The cast requires the hosting activity
        // to be a LifecycleOwner.
        LiveEventBus.get("userInfoChange",
                EventData.class)
                .observe((LifecycleOwner) activity,
                        new OrderRefreshObserver(this));
    }

    /**
     * Runs on the handler's thread for message 556. It always stops the refresh indicator first,
     * ending the 5-second fallback set in RefreshListener.
     */
    private void setDetailData(List<VideoFindBean> list) {
        CollectionDetailView collectionDetailView;
        com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout = this.refreshLayout;
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        if (!CommonUtils.isEmptyList(list)) {
            collectionDetailView = this;
            // A non-empty page is merged into the grid with the current page number and page size
            // 10. The timer label then shows the relative time of the newest issuer time, or stays
            // blank when that time is zero or negative.
            this.waterfallAdapter.updateData(list, this.page, 10);
            long user = this.waterfallAdapter.getLatestIssuerDttm();
            if (user <= 0) {
                this.timerView.setText("");
                return;
            } else {
                String format = CommonUtils.formatRelativeTime(user);
                this.timerView.setText(format);
                return;
            }
        }
        // An empty or null page sets noMoreData. The grid and timer label are left as they were.
        // RefreshListener clears the flag.
        collectionDetailView = this;
        collectionDetailView.noMoreData = true;
    }

    /**
     * An empty or null list hides the live header, list, more button and divider. Otherwise the
     * full list is copied into videoList, which ExpandToggleListener reads.
     */
    private void setLiveData(List<VideoDataBean> list) {
        if (CommonUtils.isEmptyList(list)) {
            this.liveTopLayout.setVisibility(View.GONE);
            this.liveRecyclerView.setVisibility(View.GONE);
            this.liveMoreLayout.setVisibility(View.GONE);
            this.lineView.setVisibility(View.GONE);
            return;
        }
        this.liveTopLayout.setVisibility(View.VISIBLE);
        this.liveRecyclerView.setVisibility(View.VISIBLE);
        this.lineView.setVisibility(View.VISIBLE);
        this.videoList.clear();
        this.videoList.addAll(list);
        // On live page 1 the section resets to collapsed with the first two items. For example,
        // with 3 items, 1*2 = 2 < 3, so the more button shows. With exactly 2 items it stays
        // hidden.
        if (this.livePage == 1) {
            this.liveList.clear();
            this.moreText.setText("展开更多");
            this.moreIcon.setRotation(90.0F);
            List splitItems = splitPage(this.videoList, this.livePage, 2);
            int scale = this.livePage * 2;
            this.liveMoreLayout.setVisibility(scale < this.videoList.size() ? View.VISIBLE : View.GONE);
            this.liveList.addAll(splitItems);
            this.liveAdapter.setItems(this.liveList);
            return;
        }
    }

    /** Returns the items of the given 1-based page, or an empty list past the end. */
    public final List<VideoDataBean> splitPage(List<VideoDataBean> list, int page, int pageSize) {
        ArrayList<VideoDataBean> arrayList = new ArrayList<>();
        if (list != null) {
            int size = list.size();
            // For example, with 5 items and pageSize 2: page 1 gives indexes 0 to 1, and page 3
            // gives start 4 and end 6, clamped to subList(4, 5). Page 4 starts at 6, which is not
            // below 5, so it returns an empty list.
            int startIndex = (page - 1) * pageSize;
            if (size > startIndex) {
                int endIndex = pageSize * page;
                if (list.size() >= endIndex) {
                    arrayList.addAll(list.subList(startIndex, endIndex));
                } else {
                    arrayList.addAll(list.subList(startIndex, list.size()));
                }
            }
        }
        return arrayList;
    }

    @Override
    public void showCollectionInfo(CollectionInfoBean data) {
        // Posts message 555 so the header update runs on the handler's thread.
        Message message = this.handler.obtainMessage(555, data);
        this.handler.sendMessage(message);
    }

    @Override
    public void showVideoList(List<VideoDataBean> liveList) {
        // Despite the parameter name, the list goes to the handler as message 557 and ends in
        // setLiveData. DetailListConsumer sends it only for page 1.
        Message message = this.handler.obtainMessage(557, liveList);
        this.handler.sendMessage(message);
    }

    /**
     * Called by LivePlayCallback and LiveJoinCallback with the request's string result. A specific
     * failure value shows a permission toast. Any other non-empty value is passed to
     * jumpByVideoType with type "4". Null or empty shows the playback-empty toast.
     */
    public final void playLive(String result) {
        if ("video_group_live_fail".equals(result)) {
            Context context = this.context;
            CommonUtils.showToast(context, context.getString(R.string.live_permission));
        } else if (CommonUtils.isNotEmptyStr(result)) {
            CommonUtils.jumpByVideoType(this.context, result, "4");
        } else {
            Context context = this.context;
            CommonUtils.showToast(context, context.getString(R.string.live_play_back_empty));
        }
    }


    /**
     * A logged-out user is sent to the login screen. Otherwise an isAppoint of "1" queries the
     * info status and any other value loads the info detail. Both requests end in playLive with
     * the returned string.
     */
    public final void toggleAppoint(VideoDataBean videoDataBean) {
        if (!LoginHelper.isLoggedIn()) {
            CommonUtils.startActivityWithBundle(this.context, LoginActivity.class, null);
        } else if ("1".equals(videoDataBean.isAppoint)) {
            AppApi.queryInfoStatus(videoDataBean.infoId, new LivePlayCallback(this));
        } else {
            AppApi.loadInfoDetail(videoDataBean.infoId, new LiveJoinCallback(this));
        }
    }

    /**
     * Written by showFindList before it posts 556, and read by the handler to build the count
     * label.
     */
    public long totalCount;
    public CollectionInfoBean collectionInfo;
    public ConsecutiveScrollerLayout scrollerLayout;

    public WaterfallAdapter waterfallAdapter;
    /**
     * Holds the full live list from the last setLiveData. liveList holds the part currently shown.
     */
    public List<VideoDataBean> videoList;

    /**
     * 1-based page of the collapsed live section, two items per page. The constructor sets it to
     * 1.
     */
    public int livePage;
    public List<VideoDataBean> liveList;
    public TextView descView;
    public TextView videoCountView;
    public TextView readCountView;
    public BaseRecyclerAdapter<VideoDataBean> liveAdapter;
    public String funcCode;

    /**
     * Opens the collection popup from the description's expand link. The popup is shown at the
     * bottom of the screen with the background dimmed.
     */
    public ExpandableText.OnExpandClickListener shareListener = new ExpandableText.OnExpandClickListener() {
        @Override
        public void onExpandClick() {
            CollectionDetailView detailView = CollectionDetailView.this;
            // The popup is created once and filled with the collection info
            if (detailView.shareDialog == null) {
                detailView.shareDialog = new CollectionPopupWindow(detailView.activity);
                CollectionPopupWindow popupWindow = detailView.shareDialog;
                String funcName = detailView.collectionInfo.getFuncName();
                String funcDescribe = detailView.collectionInfo.getFuncDescribe();
                String title = detailView.context.getString(R.string.collection_detail);
                popupWindow.titleNameView.setText(funcName);
                popupWindow.descView.setText(funcDescribe);
                popupWindow.titleView.setText(title);
            }
            CollectionPopupWindow popupWindow = detailView.shareDialog;
            popupWindow.showAtLocation(popupWindow.contentView, Gravity.BOTTOM, 0, 0);
            popupWindow.dimBackground(true);
        }
    };

    @Override
    public void showFindList(List<VideoFindBean> dataList, long total) {
        // The total is stored in a field before posting, because the message only carries the
        // list.
        this.totalCount = total;
        Message message = this.handler.obtainMessage(556, dataList);
        this.handler.sendMessage(message);
    }

    /**
     * Static bridges so the handler can call the private setters. The raw List is passed through
     * unchecked.
     */
    public static void postDetailData(CollectionDetailView CollectionDetailView, List list) {
        CollectionDetailView.setDetailData(list);
    }

    public static void postLiveData(CollectionDetailView CollectionDetailView, List list) {
        CollectionDetailView.setLiveData(list);
    }

}
