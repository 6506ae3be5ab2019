/*
 * Runs a full-screen vertical video feed that settles on one video per page, with a bottom-sheet
 * dialog for that video's comments, and acts as the view for a presenter and model pair. The
 * constructor inflates the layout, wires up the pager list, creates the presenter and model, reads
 * the launch extras and asks for page 1 of the feed. Each presenter callback only posts a
 * what-code message to uiHandler, and handleMessage then applies the data to the lists, adapters
 * and widgets on the thread that built the view. The callbacks in playerListener drive feed
 * paging, comment loading, the progress tick loop, and the like and collection requests. All of
 * these work on currentPosition, which stays -1 until the first progress callback; the comment
 * state shared by the sheet, the input popup and the handler is cleared together in resetState.
 */
package app.renvavia.presenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.CommentAdapter;
import app.ui.adapter.PagerSnapAdapter;
import app.util2.AppUtils;
import app.util.KeyValueStore;
import app.util.LoginHelper;
import app.util.NetworkClient;
import app.util.ThumbsupCache;
import app.common.event.NativeCommand;
import app.ui.editpop.EditInputPopup;
import app.ui.player.KeyboardHeightWatcher;
import app.ui.player.PlayerControls;
import app.pagersnap.tracking.BottomSheetScrollHelper;
import app.pagersnap.tracking.TickListener;
import app.ui.listener.ItemEventListener;
import app.stock.optional.MessageCallback;
import app.config.ApiUrls;
import cn.com.cs.app.R;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.jd.jt2.app.activities.LoginActivity;
import com.jd.jt2.app.bean.PagerSnapBean;
import com.jd.jt2.app.bean.ThumbsupBean;
import com.jd.jt2.app.bean.VodTopicBean;
import com.jd.jt2.app.bean.VodTopicResponseBean;
import com.jd.jt2.app.vu.shortVideo.renvavia.RenvaViaModel;
import com.jd.jt2.lib.model.EventData;
import com.jd.jt2.lib.model.NetModel;
import com.jd.jt2.lib.mvp.BaseModel;
import com.jd.jt2.lib.widget.IconFontTextView;
import com.quanorio.media.player.wrapper.QuanoRioVideoView;
import com.jeremyliao.liveeventbus.LiveEventBus;

import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

/**
 * 自动播放视频页面
 */
@SuppressLint("HandlerLeak")
public class PagerSnapView extends FrameLayout implements PagerView {
    /**
     * Both context and activity hold the constructor's activity. context is used for resources,
     * dialogs and views; activity is used for the intent extras, the keyboard watcher and as the
     * LiveEventBus lifecycle owner.
     */
    public Context context;
    public Activity activity;
    public RecyclerView pagerList;                         // 滑动列表布局
    public IconFontTextView backIcon;
    public LinearLayout topRoot;
    public PagerSnapAdapter pagerAdapter;
    /**
     * This snapHelper is the scroll helper attached to the comment list, not the pager's
     * PagerSnapHelper, which exists only as a local in the constructor.
     */
    public BottomSheetScrollHelper snapHelper;             // 评论列表滚动辅助类
    public RenvaViaPresenter presenter;
    /**
     * isOrg, trainingType, infoId, listUrl and orgCode are read once from the launch intent and
     * passed to every feed request.
     */
    public boolean isOrg;
    public String trainingType;
    public String infoId;
    public String listUrl;
    /**
     * Kept in step with pagerAdapter.items: setListData fills both in the same order, so
     * currentPosition indexes either one.
     */
    public List<PagerSnapBean> pagerItems = new ArrayList<>();
    /**
     * Stays true until the first non-empty page is shown. While it is true, a page-1 result
     * replaces the list instead of being appended.
     */
    public boolean isFirstLoad = true;
    /**
     * Page number of the next comment request. resetState and a successful publish set it back to
     * 1, and each non-empty comment page advances it.
     */
    public int pageNum = 1;
    /**
     * Page number of the next feed request. setListData advances it after each appended page.
     */
    public int nextPage = 1;

    public com.google.android.material.bottomsheet.BottomSheetDialog commentDialog;
    public RecyclerView commentList;
    public TextView commentCountText;                      // 评论数
    public ConstraintLayout noCommentLayout;               // 暂无评论布局
    public CommentAdapter commentAdapter;                  // 评论适配器
    public EditInputPopup commentInputDialog;
    public TextView commentHintText;
    /**
     * Used as the top padding of the overlay bar and passed to the adapter so item layouts can
     * allow for it.
     */
    public int statusBarHeight;
    public String orgCode;
    // 评论
    public long commentTotal = 0;
    /**
     * -1 means the player has not reported a page yet. While it is -1, getRecyclerView and
     * getRecyclerViewHolder return null.
     */
    public int currentPosition = -1;                       // 当前滑动到的播放器位置
    /**
     * Set to false only when page 1 of the feed comes back empty. onProgressUpdate requests more
     * pages only while it is true.
     */
    public boolean hasMore = true;                         // 是否还有数据
    public ImageView loadingView;                          // 视频加载圈
    public boolean snapEnabled;
    /**
     * Cleared when a comment page comes back empty, which makes onTick stop paging. resetState
     * sets it back to true.
     */
    public boolean commentsHasMore = true;                 // 评论列表是否还有更多
    /**
     * Comments of the current video, kept in step with commentAdapter.items. Positions passed to
     * commentItemListener index into this list.
     */
    public final List<VodTopicBean> comments = new ArrayList<>();
    /**
     * replyCommentId and replyFirstLevelId are sent as parentId and firstLevelId with the next
     * published comment. They stay null until a long-click or onSubmit sets them, and resetState
     * clears them.
     */
    public String replyCommentId = null;
    public String replyFirstLevelId = null;
    /**
     * Set when the sheet is reopened within 60 seconds of its last dismissal, so that onSeekTo
     * keeps the loaded comments instead of requesting them again.
     */
    public boolean dismissedRecently;                      // 是否查阅过评论
    // 偏移量
    public float sheetOffset = 0;
    // 关闭评论弹窗时间
    public long dismissTime = 0;
    // 上次打开输入弹窗时的评论类型
    public int replyType = 0;
    // 点击需要加载更多的评论位置
    public int commentIndex = -1;

    public PagerSnapView(Activity activity) {
        super(activity);
        this.context = activity;
        this.activity = activity;
        // Inflating with attachToRoot true makes the layout's views children of this FrameLayout,
        // so the findViewById calls below find them.
        LayoutInflater.from(activity).inflate(R.layout.fragment_pager_snap, this, true);
        pagerList = findViewById(R.id.recyclerView);
        backIcon = findViewById(R.id.icon_back);
        topRoot = findViewById(R.id.ll_top_root);
        loadingView = findViewById(R.id.ivLoading);

        statusBarHeight = KeyValueStore.getStatusBarHeight(context);
        topRoot.setPadding(0, statusBarHeight, 0, 0);
        // PagerSnapHelper makes each fling settle on exactly one item. With the vertical
        // LinearLayoutManager, each video therefore fills one page.
        androidx.recyclerview.widget.PagerSnapHelper snapHelper = new androidx.recyclerview.widget.PagerSnapHelper();
        snapHelper.attachToRecyclerView(pagerList);

        pagerList.setNestedScrollingEnabled(false);
        LinearLayoutManager llm = new LinearLayoutManager(null, RecyclerView.VERTICAL, false);
        pagerList.setLayoutManager(llm);
        this.pagerAdapter = new PagerSnapAdapter(activity, statusBarHeight);
        pagerList.setAdapter(pagerAdapter);

        this.snapHelper = new BottomSheetScrollHelper();
        snapEnabled = false;
        // Empties both like caches, so records left from an earlier screen are not uploaded by
        // submitPendingLikes.
        ThumbsupCache.clearThumbs();
        ThumbsupCache.clearPending();

        // Presenter
        this.presenter = new RenvaViaPresenter();
        // The presenter reports results back through view, so view must be set before the first
        // requestPagerSnap call below.
        this.presenter.view = this;
        // A model is only created when the presenter does not already have one.
        if (this.presenter.model == null) {
            this.presenter.model = new RenvaViaModel(this.presenter);
        }

        infoId = activity.getIntent().getStringExtra("infoId");
        trainingType = activity.getIntent().getStringExtra("trainingType");
        isOrg = activity.getIntent().getBooleanExtra("isOrg", false);
        orgCode = activity.getIntent().getStringExtra("orgCode");

        // A given infoId selects the by-id list URL. Only this first request receives the infoId;
        // later paging from onProgressUpdate passes an empty string.
        if (AppUtils.isEmptyStr(infoId)) {
            listUrl = ApiUrls.SHORT_VIDEO_LIST;
        } else {
            listUrl = ApiUrls.SHORT_VIDEO_LIST_BY_ID;
        }
        // Any trainingType other than "5", including a missing extra (null), becomes "3". For
        // example, no extra gives "3" and "5" stays "5".
        if (!Objects.equals("5", trainingType)) {
            this.trainingType = "3";
        }
        isFirstLoad = true;

        backIcon.setText(context.getString(R.string.icon_back));
        backIcon.setTextColor(context.getColor(R.color.color_white));
        backIcon.setOnClickListener(new CloseClickListener(this));

        // Ui 相关
        pagerAdapter.videoListener = playerListener;

        // Field initializers such as playerListener and uiHandler have already run before this
        // constructor body, so the adapter and presenter can use them at once. This loads page 1
        // with a page size of 10 after resetting the paging state.
        if (presenter != null) {
            hasMore = true;
            currentPosition = -1;
            nextPage = 1;
            presenter.requestPagerSnap(nextPage, 10, infoId, trainingType, listUrl, isOrg, orgCode);
        }

        // On this first call the dialog is only built and configured; it is not shown until a
        // later call, such as the one from onSeekTo.
        this.showCommentSheet();

        // Login and logout events are observed for as long as the activity's lifecycle allows. The
        // cast needs the activity to be a LifecycleOwner.
        LiveEventBus.get("userInfoChange", EventData.class).observe((LifecycleOwner) activity, this::onUserInfoChanged);
    }

    /**
     * 初始化评论弹窗
     */
    public final void showCommentSheet() {
        // The dialog, list and adapter are built once. Later calls just show the same dialog
        // again, keeping whatever comments are loaded.
        if (this.commentDialog != null) {
            this.commentDialog.show();
            return;
        }
        View view = View.inflate(context, R.layout.dialog_bottomsheet, null);
        ImageView ivCancel = view.findViewById(R.id.ivCancel);
        commentCountText = view.findViewById(R.id.tvCommentCount);
        commentList = view.findViewById(R.id.rvListNew);
        ConstraintLayout clBottomTv = view.findViewById(R.id.cl_bottom_tv);
        commentHintText = view.findViewById(R.id.tv_hint);
        noCommentLayout = view.findViewById(R.id.clNoComment);

        // 评论弹窗关闭
        ivCancel.setOnClickListener(new RetryClickListener(this));
        clBottomTv.setOnClickListener(new LoginClickListener(this));

        // 评论列表
        commentAdapter = new CommentAdapter(context, commentItemListener);
        // Keeps up to 300 off-screen comment rows cached instead of rebinding them while
        // scrolling.
        commentList.setHasFixedSize(true);
        commentList.setItemViewCacheSize(300);
        commentList.setLayoutManager(new LinearLayoutManager(context));
        app.net.StringHelper.setDefaultAnimator(commentList);
        commentList.setAdapter(commentAdapter);
        // The first comment gets 16dp of space above it, and every comment gets 14dp below it.
        commentList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                if (parent == null){
                    Log.i("RenvaViaVu", "null == parent");
                    return;
                }

                // For a view that is being removed this returns NO_POSITION (-1), so that view
                // gets only the bottom spacing.
                int position = parent.getChildAdapterPosition(view);

                int bottom = AppUtils.dp2px(context, 14);
                int top = AppUtils.dp2px(context, 16);

                if (position == 0){
                    outRect.set(0, top, 0, bottom);
                } else {
                    outRect.set(0, 0, 0, bottom);
                }

            }
        });

        // 监听滚动
        if (snapHelper != null) {
            RecyclerView listView = commentList;
            // The helper watches the comment list through its own scrollListener and calls
            // pageScrollListener.onTick, whose handler loads the next comment page.
            snapHelper.recyclerView = listView;
            snapHelper.listener = pageScrollListener;
            RecyclerView.OnScrollListener scrollListener = snapHelper.scrollListener;
            if (scrollListener != null) {
                listView.addOnScrollListener(scrollListener);
            }
        }

        // 监听键盘
        new KeyboardHeightWatcher(activity, new PagerPageListener(this));
        // 评论弹窗
        commentDialog = new com.google.android.material.bottomsheet.BottomSheetDialog(context, R.style.dialog);
        commentDialog.setContentView(view);
        // A tap outside closes the dialog, and the close runs DismissListener.
        commentDialog.setCanceledOnTouchOutside(true);
        commentDialog.setOnDismissListener(new DismissListener(this));

        // 展开
        BottomSheetBehavior behavior = BottomSheetBehavior.from((View) view.getParent());
        // With the peek height equal to the full screen height, the collapsed state shows the
        // whole sheet.
        behavior.setPeekHeight(getWindowHeight());
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            /**
             * 拖动回调
             */
            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // slideOffset is negative when the sheet is dragged below its collapsed position.
                // onStateChanged reads the stored value.
                sheetOffset = slideOffset;
            }

            /**
             * 不同状态下, 可进行的操作
             */
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // A hidden sheet is moved back to collapsed, so the behavior is in a visible state
                // the next time the dialog is shown.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                } else if (newState == BottomSheetBehavior.STATE_SETTLING) {
                    // When the sheet starts settling after a drag to -0.28 or lower, the dialog is
                    // closed through markDismissed. For example, a release at -0.3 closes it,
                    // while a release at -0.2 lets it settle back.
                    if (sheetOffset <= -0.28) {
                        markDismissed();
                    }
                }
            }
        });
    }

    /**
     * 获取屏幕高度
     */
    private int getWindowHeight() {
        return context.getResources().getDisplayMetrics().heightPixels;
    }


    @Override
    public void setLoadListData(List<PagerSnapBean> list) {
        // Hands the page to uiHandler, which calls setListData with it.
        uiHandler.sendMessage(uiHandler.obtainMessage(WHAT_LOAD_DATA, list));
    }

    /**
     * Appends a fetched feed page to pagerItems and the adapter, or replaces both on the first
     * load, then advances nextPage.
     */
    private void setListData(List<PagerSnapBean> listVideo) {
        int startPosition = 0;
        // Only the very first page-1 result clears the list. Page-1 results that arrive later are
        // appended.
        if (nextPage == 1 && isFirstLoad) {
            startPosition = 0;
            this.pagerItems.clear();
        }

        // An empty page after page 1 restarts paging from page 1 instead of ending the feed, so
        // hasMore ends up true. An empty page 1 ends the feed. After the first load isFirstLoad is
        // false, so that page-1 result is appended rather than swapped in.
        if (AppUtils.isEmptyList(listVideo)) {
            this.hasMore = false;
            if (presenter != null && this.nextPage > 1) {
                this.hasMore = true;
                this.nextPage = 1;
                presenter.requestPagerSnap(nextPage, 10, infoId, trainingType, listUrl, isOrg, orgCode);
            }
            return;
        } else if (!AppUtils.isEmptyList(this.pagerItems)) {
            // New items start where the current list ends. For example, with 10 items held, the
            // new rows are inserted from position 10.
            startPosition = this.pagerItems.size();
        }

        if (pagerItems != null) {
            // If every fetched item already equals one held, by PagerSnapBean's equals and
            // hashCode, the page is dropped and nextPage is not advanced. A page with only some
            // overlap is appended whole.
            Set<PagerSnapBean> allData = new HashSet<PagerSnapBean>(pagerItems);
            if (allData.containsAll(listVideo)) {
                return;
            }
        }

        this.pagerItems.addAll(listVideo);

        PagerSnapAdapter adapter = pagerAdapter;

        if (this.nextPage == 1 && this.isFirstLoad) {
            // On the first load the adapter's items are replaced and playingPosition is reset to
            // -1, so no earlier row is treated as playing.
            adapter.playingPosition = -1;
            adapter.items.clear();
        }

        adapter.items.addAll(listVideo);
        if (this.nextPage == 1 && this.isFirstLoad) {
            // A full redraw is done only for the first load; isFirstLoad is cleared only once a
            // page has actually been shown.
            this.pagerAdapter.notifyDataSetChanged();
            this.isFirstLoad = false;
        } else {
            // The second argument is an item count. With 10 items held and 10 new ones added, the
            // call is (10, 10).
            this.pagerAdapter.notifyItemRangeInserted(startPosition, listVideo.size());
        }

        // For example, after page 1 is shown nextPage becomes 2, so the next prefetch asks for
        // page 2.
        this.nextPage++;
    }

    @Override
    public void showTopicList(List<VodTopicBean> list, long total) {
        // Only the list is posted; the total is ignored here because the count arrives separately
        // through showTotal.
        uiHandler.sendMessage(uiHandler.obtainMessage(WHAT_LOAD_COMMENTS_DATA, list));
    }

    @Override
    public void showTotal(long total) {
        // The count is boxed because Message.obj holds an Object; the handler unboxes it with a
        // (long) cast.
        uiHandler.sendMessage(uiHandler.obtainMessage(WHAT_LOAD_COMMENTS_COUNT, Long.valueOf(total)));
    }

    @Override
    public void showComments(List<VodTopicBean.CommentList> list) {
        uiHandler.sendMessage(uiHandler.obtainMessage(WHAT_LOAD_REPLY_DATA, list));
    }

    @Override
    public void onCodeReceived(String code) {
        uiHandler.sendMessage(uiHandler.obtainMessage(WHAT_LOAD_COLLECTION, code));
    }

    @Override
    public void updateThumbState(String isThumb, int type) {
        // Type 0 goes to WHAT_UPDATE_THUMBSUP_STATE. Any other value goes to
        // WHAT_UPDATE_COMMENT_THUMBSUP_STATE, whose handler adjusts the current video's like
        // count.
        if (type == 0) {
            uiHandler.sendMessage(uiHandler.obtainMessage(WHAT_UPDATE_THUMBSUP_STATE, isThumb));
        } else {
            uiHandler.sendMessage(uiHandler.obtainMessage(WHAT_UPDATE_COMMENT_THUMBSUP_STATE, isThumb));
        }
    }

    @Override
    public void refreshAfterAction() {
        uiHandler.sendMessage(uiHandler.obtainMessage(WHAT_PUBLISH_COMMENT));
    }

    /**
     * 标记弹窗关闭
     */
    public final void markDismissed() {
        // Keeps the earliest dismissal time, in seconds, until resetState zeroes it. onSeekTo
        // measures the 60-second window from this value.
        if (dismissTime == 0) {
            dismissTime = System.currentTimeMillis() / 1000;
        }
        commentDialog.dismiss();
    }

    /**
     * 上报点赞接口
     */
    public final void submitPendingLikes() {
        // Sends two independent uploads on the io scheduler, one for the recorded likes and one
        // for the pending likes. Either upload is skipped when its list is empty or when no
        // presenter or model is present.
        List<ThumbsupBean> thumbsBeans = ThumbsupCache.getThumbs();
        // 上报点赞记录
        if (!AppUtils.isEmptyList(thumbsBeans) && presenter != null) {
            BaseModel baseModel = presenter.model;
            if (baseModel != null) {
                RenvaViaModel model = (RenvaViaModel) baseModel;
                NetModel.RequestModel requestModel = new NetModel.RequestModel().url(ApiUrls.THUMBSUP_REPORT)
                        .addParam("list", thumbsBeans);
                NetworkClient.INSTANCE.request(requestModel).subscribeOn(Schedulers.io())
                        .subscribe(new PlayMapConsumer(model), model.errorHandler, Functions.EMPTY_ACTION);
            }
        }

        // 上报待处理的点赞记录
        List<ThumbsupBean> pendingThumbs = ThumbsupCache.getPendingThumbs();
        if (!AppUtils.isEmptyList(pendingThumbs) && presenter != null) {
            BaseModel baseModel = presenter.model;
            if (baseModel != null) {
                RenvaViaModel model = (RenvaViaModel) baseModel;
                NetModel.RequestModel requestModel = new NetModel.RequestModel().url(ApiUrls.THUMBSUP_PENDING_REPORT)
                        .addParam("list", pendingThumbs);
                NetworkClient.INSTANCE.request(requestModel).subscribeOn(Schedulers.io())
                        .subscribe(new StopMapConsumer(model), model.errorHandler, Functions.EMPTY_ACTION);
            }
        }
    }

    /**
     * 获取播放器
     */
    private View getRecyclerView() {
        // Returns the item view of the current page, or null when no page has been reported yet or
        // when the layout manager has no view laid out at that position.
        if (currentPosition == -1) {
            return null;
        }
        RecyclerView.LayoutManager layoutManager = this.pagerList.getLayoutManager();
        Objects.requireNonNull(layoutManager);
        return layoutManager.findViewByPosition(currentPosition);
    }

    /**
     * 获取RecyclerView Holder
     */
    private PagerSnapAdapter.PagerSnapViewHolder getRecyclerViewHolder() {
        if (currentPosition == -1) {
            return null;
        }
        // May return null when no holder is bound at currentPosition.
        return (PagerSnapAdapter.PagerSnapViewHolder) pagerList.findViewHolderForAdapterPosition(currentPosition);
    }

    /**
     * 查询收藏状态
     */
    private void getCollectionStatus() {
        // currentPosition must be a valid index into pagerItems. This asks for the collection
        // status of the current video, and ExtractCodeConsumer handles the JSON response.
        if (presenter != null) {
            String collectionObjectId = pagerItems.get(currentPosition).getInfoId();
            BaseModel baseModel = presenter.model;
            if (baseModel != null) {
                RenvaViaModel model = (RenvaViaModel) baseModel;
                NetModel.RequestModel requestModel = new NetModel.RequestModel().url(ApiUrls.COLLECTION_STATUS)
                        .addParam("collectionObjectId", collectionObjectId).addParam("objectSource", "2");
                NetworkClient.INSTANCE.requestJson(requestModel).subscribeOn(Schedulers.io())
                        .subscribe(new ExtractCodeConsumer(model), model.errorHandler, Functions.EMPTY_ACTION);
            }
        }
    }

    /**
     * 播放器监听
     */
    public final PlayerControls playerListener = new PlayerControls() {
        @Override
        public void onProgressUpdate(int position) {
            int pos = currentPosition;
            String isComment = pagerItems.get(position).isComment();

            // 是否允许评论
            if ("1".equals(isComment)) {
                // Tag 1 means comments are allowed and tag 0 means they are not. onItemLongClick
                // and onSubmit read this tag before opening the input popup.
                app.net.StringHelper.setTextFromResource(context, R.string.chat_bottom_edit, commentHintText);
                commentHintText.setTag(1);
            } else {
                app.net.StringHelper.setTextFromResource(context, R.string.comment_not_support, commentHintText);
                commentHintText.setTag(0);
            }

            // The first report only records the position; paging starts from the second report
            // onward.
            if (currentPosition == -1) {
                currentPosition = position;
                return;
            }

            currentPosition = position;
            // Prefetches the next page when the current page is within two of the end. For
            // example, with 10 items loaded, position 8 triggers a request (8 >= 8) and position 7
            // does not.
            if (hasMore && position >= pagerItems.size() - 2 && presenter != null) {
                presenter.requestPagerSnap(nextPage, 10, "", trainingType, listUrl, isOrg, orgCode);
            }
        }

        @Override
        public void onPlay() {
            // Hides the loading spinner, then reports the play of the current video to VIDEO_PLAY.
            loadingView.setVisibility(GONE);
            loadingView.setImageResource(R.drawable.video_loading);

            if (presenter != null) {
                String collectionObjectId = pagerItems.get(currentPosition).getInfoId();
                BaseModel baseModel = presenter.model;
                if (baseModel != null) {
                    RenvaViaModel model = (RenvaViaModel) baseModel;
                    NetModel.RequestModel requestModel = new NetModel.RequestModel().url(ApiUrls.VIDEO_PLAY)
                            .addParam("infoId", collectionObjectId);
                    NetworkClient.INSTANCE.request(requestModel).subscribeOn(Schedulers.io())
                            .subscribe(new MapResultConsumer(model), model.errorHandler, Functions.EMPTY_ACTION);
                }
            }
        }

        @Override
        public void onPause() {
            // Uploads the stored likes before resetState wipes the comment state for the next
            // video.
            submitPendingLikes();
            resetState();
        }

        @Override
        public void onSeekTo(int position) {
            // Times are in seconds. For example, with a dismissal at 1000, reopening at 1030 (30
            // <= 60) keeps the loaded comments, while reopening at 1100 (100 > 60) resets them and
            // reloads. A dismissTime of 0 means no dismissal has been recorded, which always
            // resets.
            long dateTime = System.currentTimeMillis() / 1000;
            long lastTailTime = dismissTime;
            if (lastTailTime == 0 || (dateTime - lastTailTime) > 60) {
                resetState();
            } else {
                dismissedRecently = true;
            }
            // 一分钟内已经看过评论则不需要请求
            if (!dismissedRecently) {
                String infoId = pagerItems.get(position).getInfoId();
                // pageNum is 1 here after resetState, so the list starts again from the first
                // comment page.
                presenter.requestComments(infoId, pageNum, 10);
            }

            // Clears the offset left by the drag that closed the sheet, so onStateChanged does not
            // reuse it on the next settle.
            sheetOffset = 0;
            showCommentSheet();
        }

        @Override
        public void onComplete() {
            getCollectionStatus();
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress) {
            showSeekTime(seekBar, progress);
        }

        @Override
        public void onError() {
            // Stops the progress tick loop, so it does not keep reading the failed player.
            cancelProgressUpdate();
        }

        @Override
        public void onReset() {
            loadingView.setVisibility(View.VISIBLE);
            // Shows the spinner and loads the loading drawable into it with Glide.
            com.bumptech.glide.Glide.with(context).load(R.drawable.video_loading).into(loadingView);
        }

        @Override
        public void onPrepared() {
            loadingView.setVisibility(GONE);
            loadingView.setImageResource(R.drawable.video_loading);
        }

        @Override
        public void onShowInfo(@NotNull String collectionObjectId, @NotNull String objectSource, @NotNull String status) {
            // Sends the new collection status for the given object. JsonResultConsumer receives
            // the status together with the response.
            if (presenter != null) {
                BaseModel baseModel = presenter.model;
                if (baseModel != null) {
                    RenvaViaModel model = (RenvaViaModel) baseModel;
                    NetModel.RequestModel requestModel = new NetModel.RequestModel().url(ApiUrls.COLLECTION_UPDATE)
                            .addParam("collectionObjectId", collectionObjectId).addParam("status", status)
                            .addParam("objectSource", objectSource).addParam("datasource", "2");
                    NetworkClient.INSTANCE.requestJson(requestModel).subscribeOn(Schedulers.io())
                            .subscribe(new JsonResultConsumer(model, status), model.errorHandler, Functions.EMPTY_ACTION);
                }
            }
        }

        @Override
        public void onLock() {
            // Likes are sent only for a logged-in user, with type 1, for the video at
            // currentPosition.
            if (presenter != null && LoginHelper.isLoggedIn()) {
                String infoId = pagerItems.get(currentPosition).getInfoId();
                presenter.thumbUp(infoId, 1);
            }
        }

        @Override
        public void onUnlock() {
            // Starts the progress tick loop: WHAT_UPDATE_TASK runs updateProgressBar, which posts
            // the same message again every 1000 ms.
            Message message = uiHandler.obtainMessage(WHAT_UPDATE_TASK);
            uiHandler.sendMessage(message);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            setOnStartTrackingTouch(seekBar);
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            setOnStopTrackingTouch(seekBar);
        }
    };

    /**
     * 开始滑动播放器
     */
    private void setOnStartTrackingTouch(SeekBar seekBar) {
        // Shows the time tip and stops the tick loop, so updateProgressBar does not move the thumb
        // while the user drags it.
        View holder = getRecyclerView();
        if (holder == null) {
            cancelProgressUpdate();
            return;
        }
        TextView tvTipTime = holder.findViewById(R.id.tvTimeTips);
        tvTipTime.setVisibility(View.VISIBLE);
        cancelProgressUpdate();
    }

    /**
     * 停止滑动播放器
     */
    private void setOnStopTrackingTouch(SeekBar seekBar) {
        View holder = getRecyclerView();
        if (holder == null) {
            cancelProgressUpdate();
            return;
        }
        TextView tvTipTime = holder.findViewById(R.id.tvTimeTips);
        tvTipTime.setVisibility(View.GONE);

        QuanoRioVideoView videoView = holder.findViewById(R.id.jdPlayerView);
        // Maps the thumb's fraction onto the video's duration. For example, with max 1000,
        // progress 250 and duration 60000, it seeks to 15000. Progress equal to max falls outside
        // the check, so no seek is made.
        int progress = seekBar.getProgress();
        int secondaryProgress = seekBar.getMax();
        if (progress >= 0 && progress < secondaryProgress) {
            videoView.seekTo((int) (videoView.getDuration() * (progress / (float) secondaryProgress)));
        }

        if (uiHandler != null) {
            // Restarts the tick loop that setOnStartTrackingTouch stopped.
            uiHandler.sendEmptyMessage(WHAT_UPDATE_TASK);
        }
    }

    /**
     * 滑动显示进度
     */
    private void showSeekTime(SeekBar seekBar, int progress) {
        // Shows the time the thumb points to. For example, progress 500 of max 1000 on a duration
        // of 90000 gives 45000, which is passed to formatDuration.
        View holder = getRecyclerView();
        if (holder == null) {
            cancelProgressUpdate();
            return;
        }

        float duration = 0;
        QuanoRioVideoView videoView = holder.findViewById(R.id.jdPlayerView);
        TextView tvTipTime = holder.findViewById(R.id.tvTimeTips);
        if (progress == 0) {
            duration = 0;
        } else {
            duration = (float) (progress * 1.0 / seekBar.getMax());
        }
        // No tip is shown while the duration is not yet known (0 or less).
        if (videoView != null && videoView.getDuration() > 0) {
            int seekTime = Math.round(videoView.getDuration() * duration);
            int s = seekTime;
            tvTipTime.setText(AppUtils.formatDuration(s));
        }
    }

    /**
     * 进度更新
     */
    private void updateProgressBar() {
        // Moves the seek bar to the playback fraction. For example, position 30000 of duration
        // 120000 with max 1000 gives progress 250. The loop ends when no item view is found or
        // when cancelProgressUpdate removes the pending message.
        View holder = getRecyclerView();
        if (holder == null) {
            cancelProgressUpdate();
            return;
        }
        QuanoRioVideoView videoView = holder.findViewById(R.id.jdPlayerView);
        SeekBar seekBar = holder.findViewById(R.id.seekBar);
        float playbackProgress = 0f;
        if (videoView.getDuration() > 0) {
            playbackProgress = (float) (videoView.getCurrentPosition() * 1.0 / videoView.getDuration());
        }
        // Values outside 0 to 1 leave the bar where it is.
        if (playbackProgress >= 0 && playbackProgress <= 1.0f) {
            seekBar.setProgress(Math.round(playbackProgress * seekBar.getMax()));
        }
        uiHandler.sendEmptyMessageDelayed(WHAT_UPDATE_TASK, 1000);
    }

    // 重置评论相关状态
    private void resetState() {
        // Clears everything tied to the previous video's comments, including dismissTime, so the
        // next onSeekTo reloads comments.
        commentTotal = 0;
        dismissedRecently = false;
        replyType = 0;
        dismissTime = 0;
        replyCommentId = null;
        replyFirstLevelId = null;

        // Drops the input popup so that the next reply starts with a fresh one.
        dismissInputDialog();

        pageNum = 1;
        commentsHasMore = true;
        comments.clear();
        if (commentAdapter != null) {
            // Passes the now-empty list to the adapter and redraws it, so the sheet shows no
            // comments from the previous video.
            commentAdapter.addItems(comments, true);
            commentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Receives the text sent from the input popup and publishes it as a comment on the current
     * video, replying to whatever replyCommentId and replyFirstLevelId hold.
     */
    public MessageCallback messageCallback = new MessageCallback() {
        @Override
        public void onMessage(String message) {
            // 内容为空则不发送
            if (AppUtils.isEmptyStr(message)) {
                return;
            }

            if (presenter != null) {
                String commentObjectId = pagerItems.get(currentPosition).getInfoId();
                String parentId = replyCommentId;
                String firstLevelId = replyFirstLevelId;
                BaseModel baseModel = presenter.model;
                if (baseModel != null) {
                    RenvaViaModel model = (RenvaViaModel) baseModel;
                    NetModel.RequestModel requestModel = new NetModel.RequestModel().url(ApiUrls.COMMENT_PUBLISH)
                            .addParam("objectSource", "2").addParam("content", message).addParam("parentId", parentId)
                            .addParam("firstLevelId", firstLevelId).addParam("datasource", "2")
                            .addParam("commentObjectId", commentObjectId);
                    NetworkClient.INSTANCE.request(requestModel).subscribeOn(Schedulers.io())
                            .subscribe(new CompleteMapConsumer(model), model.errorHandler, Functions.EMPTY_ACTION);
                }
            }
        }
    };

    public final ItemEventListener commentItemListener = new ItemEventListener() {
        @Override
        public void onItemClick(View view, int position, int parentPosition) {
            // 访问接口查询评论列表，适配状态
            commentIndex = position;
            if (presenter == null) {
                commentIndex = -1;
                return;
            }
            String parentId = comments.get(position).getCommentId();
            String objectId = pagerItems.get(currentPosition).getInfoId();
            BaseModel baseModel = presenter.model;
            if (baseModel != null) {
                RenvaViaModel model = (RenvaViaModel) baseModel;
                Class<VodTopicResponseBean.CommentListResponse> responseClass = VodTopicResponseBean.CommentListResponse.class;
                // The reply page is requested by the clicked comment's id as firstLevelId, and
                // parentPosition goes to addParams together with the page parameter names.
                NetModel.RequestModel requestModel = app.net.StringHelper.addParams(parentPosition,
                        new NetModel.RequestModel().url(ApiUrls.COMMENT_REPLY_LIST).addParam("firstLevelId", parentId)
                                .addParam("objectSource", "2"), "pageNum", "pageSize", "10")
                        .addParam("commentObjectId", objectId);
                app.net.StringHelper.queryWithMapper(responseClass, NetworkClient.INSTANCE, requestModel, null).subscribeOn(Schedulers.io())
                        .subscribe(new CommentListConsumer(model), model.errorHandler, Functions.EMPTY_ACTION);
            }
        }

        @Override
        public void onItemLongClick(View view, int position) {
            // The cast needs the tag that onProgressUpdate sets. A tag of 0 blocks replies on a
            // video that does not allow comments.
            if (((Integer) commentHintText.getTag()) == 0) {
                return;
            }

            if (!LoginHelper.isLoggedIn()) {
                AppUtils.startActivityByClass(activity, LoginActivity.class);
                return;
            }

            // 回复主评论
            replyCommentId = comments.get(position).getCommentId();
            replyFirstLevelId = comments.get(position).getCommentId();
            String placeholder = comments.get(position).getUserName();
            showInputDialog(1, placeholder);
        }

        @Override
        public void onSubmit(String parentId, String firstlevelId, String placeholder) {
            // 不允许评论时直接返回
            if (((Integer) commentHintText.getTag()) == 0) {
                return;
            }
            if (!LoginHelper.isLoggedIn()) {
                AppUtils.startActivityByClass((Activity) getContext(), LoginActivity.class);
                return;
            }

            // 回复评论列表
            replyCommentId = parentId;
            replyFirstLevelId = firstlevelId;
            showInputDialog(2, placeholder);
        }
    };

    /**
     * 关闭并释放评论输入弹窗
     */
    public final void dismissInputDialog() {
        // Dismisses the popup if it is showing, then cancels it and drops the reference, so
        // showInputDialog builds a new one.
        if (commentInputDialog != null) {
            if (commentInputDialog.isShowing()) {
                commentInputDialog.dismiss();
            }
            commentInputDialog.cancel();
            commentInputDialog = null;
        }
    }

    /**
     * Each public callback posts one of these codes; uiHandler maps each code to its UI update.
     */
    private static final int WHAT_UPDATE_TASK = 5000;
    private static final int WHAT_LOAD_COMMENTS_DATA = 5001;
    private static final int WHAT_PUBLISH_COMMENT = 5002;
    private static final int WHAT_LOAD_REPLY_DATA = 5003;
    private static final int WHAT_LOAD_DATA = 5004;
    private static final int WHAT_LOAD_COMMENTS_COUNT = 5005;
    private static final int WHAT_UPDATE_THUMBSUP_STATE = 5006;
    private static final int WHAT_UPDATE_COMMENT_THUMBSUP_STATE = 5007;
    private static final int WHAT_LOAD_COLLECTION = 5008;

    /**
     * A Handler built without a Looper argument binds to the looper of the thread that builds this
     * view. Delayed tick messages therefore also run on that thread.
     */
    public Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case WHAT_UPDATE_TASK:
                    updateProgressBar();
                    break;
                case WHAT_LOAD_DATA:
                    List<PagerSnapBean> nv = (List<PagerSnapBean>) msg.obj;
                    setListData(nv);
                    break;
                case WHAT_LOAD_COLLECTION:
                    if (pagerAdapter == null) {
                        break;
                    }
                    String isCollection = (String) msg.obj;
                    PagerSnapAdapter.PagerSnapViewHolder collectionHolder = getRecyclerViewHolder();
                    pagerAdapter.updateCollectionIcon(isCollection, collectionHolder.collectionIcon);
                    break;
                case WHAT_LOAD_COMMENTS_COUNT:
                    // Unboxes the Long posted by showTotal. A count of 0 or less shows the
                    // no-comment layout.
                    commentTotal = (long) msg.obj;
                    commentCountText.setText(commentTotal + " 条评论");
                    if (commentTotal <= 0) {
                        noCommentLayout.setVisibility(View.VISIBLE);
                    } else {
                        noCommentLayout.setVisibility(View.GONE);
                    }
                    break;
                case WHAT_LOAD_COMMENTS_DATA:
                    //设置评论数据
                    List<VodTopicBean> list = (List<VodTopicBean>) msg.obj;
                    // An empty page stops further paging and keeps the comments already shown.
                    if (AppUtils.isEmptyList(list)) {
                        commentsHasMore = false;
                        break;
                    }
                    // Page 1 replaces the list and later pages are appended. For example, the
                    // first page of 10 is shown and pageNum becomes 2; the next onTick then asks
                    // for page 2.
                    boolean reset = pageNum == 1;
                    if (reset) {
                        comments.clear();
                    }
                    pageNum++;
                    comments.addAll(list);
                    if (reset) {
                        commentAdapter.items.clear();
                    }
                    commentAdapter.items.addAll(list);
                    commentAdapter.notifyDataSetChanged();
                    break;
                case WHAT_LOAD_REPLY_DATA:
                    List<VodTopicBean.CommentList> replyList = (List<VodTopicBean.CommentList>) msg.obj;
                    if (commentIndex == -1 || commentAdapter == null) {
                        break;
                    }
                    // When the comment holds two or fewer replies, the fetched list replaces them,
                    // and the like counts and states of the old entries are copied onto the same
                    // positions. For example, 2 old replies and 10 fetched give 10 replies, with
                    // entries 0 and 1 keeping their old values. This assumes the fetched list is
                    // at least as long as the old one. Otherwise the fetched replies are appended.
                    int size = comments.get(commentIndex).getCommentList().size();
                    if (size <= 2) {
                        List<VodTopicBean.CommentList> commentListOld = comments.get(commentIndex).getCommentList();
                        comments.get(commentIndex).setCommentList(replyList);
                        for (int i = 0; i < commentListOld.size(); i++) {
                            comments.get(commentIndex).getCommentList().get(i).setThumbsupCnt(commentListOld.get(i).getThumbsupCnt());
                            comments.get(commentIndex).getCommentList().get(i).setIsLike(commentListOld.get(i).getIsLike());
                        }
                    } else {
                        List<VodTopicBean.CommentList> commentListOld = comments.get(commentIndex).getCommentList();
                        commentListOld.addAll(replyList);
                        comments.get(commentIndex).setCommentList(commentListOld);
                    }
                    size = commentAdapter.items.get(commentIndex).getCommentList().size();
                    // Redraws only the changed row, then clears commentIndex so that a reply page
                    // is not merged twice.
                    commentAdapter.notifyItemChanged(commentIndex);
                    commentIndex = -1;
                    break;
                case WHAT_PUBLISH_COMMENT:
                    AppUtils.showToast(context, "评论成功, 审核通过后将展示在评论区哦~");
                    // Clears and closes the popup, then reloads page 1 of the comments so the list
                    // starts over.
                    commentInputDialog.clearInput();
                    commentInputDialog.dismiss();
                    if (presenter != null) {
                        pageNum = 1;
                        String infoId = pagerItems.get(currentPosition).getInfoId();
                        presenter.requestComments(infoId, pageNum, 10);
                    }
                    break;
                case WHAT_UPDATE_THUMBSUP_STATE:
                    // 更新点赞状态，刷新ui
                    if (pagerAdapter == null) {
                        break;
                    }
                    String stateObject = (String) msg.obj;
                    View itemView = getRecyclerView();
                    if (itemView == null) {
                        break;
                    }
                    ImageView ivZan = itemView.findViewById(R.id.ivZan);
                    // Status "1" is written to the item and icon directly. Any other status goes
                    // through the adapter's onZanClick for the current holder.
                    if ("1".equals(stateObject)) {
                        pagerAdapter.items.get(currentPosition).setThumbsupStatus(stateObject);
                        pagerAdapter.updateZanImage(stateObject, ivZan);
                    } else {
                        PagerSnapAdapter.PagerSnapViewHolder mHolder = (PagerSnapAdapter.PagerSnapViewHolder) pagerList.findViewHolderForAdapterPosition(currentPosition);
                        pagerAdapter.onZanClick(mHolder, currentPosition);
                    }
                    break;
                case WHAT_UPDATE_COMMENT_THUMBSUP_STATE:
                    if (pagerAdapter == null) {
                        break;
                    }
                    String newStatus = (String) msg.obj;
                    PagerSnapAdapter.PagerSnapViewHolder mHolder = getRecyclerViewHolder();
                    String thumbsupStatus = pagerAdapter.items.get(currentPosition).getThumbsupStatus();
                    // An unchanged status is ignored. Otherwise "1" raises the count and anything
                    // else lowers it, never below 0. For example, 5 becomes 6 on "1", and 0 stays
                    // 0 on "0".
                    if (newStatus.equals(thumbsupStatus)) {
                        break;
                    }
                    int thumbsupCnt = pagerAdapter.items.get(currentPosition).getThumbsupCnt();
                    if ("1".equals(newStatus)) {
                        thumbsupCnt++;
                    } else {
                        thumbsupCnt--;
                        if (thumbsupCnt < 0) {
                            thumbsupCnt = 0;
                        }
                    }
                    pagerAdapter.items.get(currentPosition).setThumbsupCnt(thumbsupCnt);
                    pagerAdapter.items.get(currentPosition).setThumbsupStatus(newStatus);
                    pagerAdapter.updateZanView(thumbsupCnt, newStatus, mHolder);
                    break;
            }
        }
    };

    public final TickListener pageScrollListener = new TickListener() {
        @Override
        public void onTick() {
            // Loads the next comment page only while the last page was not empty and some comments
            // are already loaded; pageNum was already advanced by the previous page.
            if (!commentsHasMore || AppUtils.isEmptyList(comments)) {
                return;
            }
            // 加载下一页评论
            if (presenter != null) {
                String infoId = pagerItems.get(currentPosition).getInfoId();
                presenter.requestComments(infoId, pageNum, 10);
            }
        }
    };

    /**
     * 取消进度更新
     */
    public final void cancelProgressUpdate() {
        // Removing the pending tick message ends the updateProgressBar loop until WHAT_UPDATE_TASK
        // is posted again.
        uiHandler.removeMessages(WHAT_UPDATE_TASK);
    }

    /**
     * 用户信息变化
     */
    public void onUserInfoChanged(EventData data) {
        // Only CUSTOM events other than "Logout" are handled, and data.data must not be null. On
        // "LoginOK", a like is sent with type 0 if the current icon's tag is 0, and the collection
        // status of the current video is queried again.
        if (data.what == NativeCommand.CUSTOM && !"Logout".equals(data.data.toString())) {
            if ("LoginOK".equals(data.data.toString())) {
                View itemView = getRecyclerView();
                if (itemView != null && ((Integer) ((ImageView) itemView.findViewById(R.id.ivZan)).getTag()) == 0) {
                    if (presenter != null) {
                        presenter.thumbUp(pagerItems.get(currentPosition).getInfoId(), 0);
                    }
                }
                getCollectionStatus();
            } else {
                "userInfo".equals(data.data.toString());
            }
        }
    }

    /**
     * 评论弹窗输入内容
     */
    public final void showInputDialog(int type, String placeholder) {
        // The previous popup is always closed first, so a new popup is built with messageCallback
        // as its send listener.
        dismissInputDialog();
        if (commentInputDialog == null) {
            commentInputDialog = new EditInputPopup(context, R.style.dialog);
            commentInputDialog.sendListener = messageCallback;
        }

        commentInputDialog.show();
        // Input is cleared only when the reply type differs from the previous call. For example, a
        // long-click (type 1) followed by onSubmit (type 2) clears it and stores 2; resetState
        // sets the type back to 0.
        if (type != replyType) {
            commentInputDialog.clearInput();
            replyType = type;
        }
        commentInputDialog.setHint(placeholder);
    }
}
