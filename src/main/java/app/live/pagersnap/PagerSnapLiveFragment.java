/*
 * Shows a vertical feed of live items that settles on one page at a time, requests further pages
 * from the presenter as the user nears the end, and opens a websocket for whichever item is
 * selected. Results from the presenter and from the socket arrive as coded messages posted to
 * messageHandler, whose switch applies them to the page at currentPosition, found through
 * currentItemView and currentHolder. The item list is held twice, in pagerSnapList and in the
 * adapter's static dataList, and each batch is appended to both in the same message. A start
 * countdown re-posts itself every second until the live begins, and onDestroy drops every pending
 * message and closes the socket.
 */
package app.live.pagersnap;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.transition.TransitionManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config.ApiUrls;
import app.ui.adapter.PagerSnapLiveAdapter;
import app.util.ApiClient;
import app.util.AppConfig;
import app.util.CommonUtils;
import app.util.JsonUtils;
import app.util.ThumbsupCache;
import app.ui.player.Playable;
import app.pagersnap.tracking.WatchTimeReporter;
import app.common.event.ActionType;
import app.common.event.NativeCommand;
import app.web.fragment.BaseFragment;
import app.socket.SocketClient;
import app.util2.ThreadPoolManager;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.LiveChatDataBean;
import com.jd.jt2.app.bean.PagerSnapBean;
import com.jd.jt2.app.bean.ThumbsupBean;
import com.jd.jt2.app.vu.pagersnap.live.PagerSnapLiveModel;
import com.jd.jt2.lib.model.EventData;
import com.jd.jt2.lib.model.NetModel;
import com.jd.jt2.lib.mvp.BaseModel;
import com.quanorio.media.player.wrapper.QuanoRioVideoView;
import com.jeremyliao.liveeventbus.LiveEventBus;

import androidx.recyclerview.widget.PagerSnapHelper;

import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PagerSnapLiveFragment extends BaseFragment implements PagerSnapView {
    public static final String TAG = PagerSnapLiveFragment.class.getSimpleName();
    public Context context;
    public RecyclerView recyclerView;
    public PagerSnapLiveAdapter adapter;
    public LivePagerPresenter presenter;
    public ImageView loadingView;
    public String source;
    /**
     * When set, onPause posts one refresh event and clears it again; onViewCreated starts it
     * false.
     */
    public boolean needsRefresh;
    public boolean isOrg;
    /**
     * Read from the launch intent; an empty orgCode makes onPause post its refresh to
     * userInfoChange, otherwise to LiveChangeStatusRefresh.
     */
    public String orgCode;
    /**
     * Items loaded so far, in page order; dataList gets the same batches in the same handler
     * message, and the code here indexes both with currentPosition.
     */
    public List<PagerSnapBean> pagerSnapList = new ArrayList<>();
    /**
     * Selected page, or -1 before the first selection; currentItemView and currentHolder return
     * null while it is -1.
     */
    public int currentPosition = -1;
    /**
     * Next page number to request: it starts at 1 and rises by one after each non-empty batch, so
     * after the first load it is 2.
     */
    public int page = 1;
    /** Set while a next-page request is unanswered, so a further swipe asks for no page again. */
    public boolean pageLoading;
    /**
     * Cleared when an empty batch arrives for page 1; after an empty later page it is set again
     * because loading restarts from page 1.
     */
    public boolean hasMore = true;
    /**
     * Item id from the launch intent, sent only with page-1 requests; next-page requests pass an
     * empty string instead.
     */
    public String infoId = "";
    public String taurusPrize = "";
    /**
     * Socket for the selected item; connectSocket replaces it on every page selection and
     * closeSocket sets it to null.
     */
    public SocketClient socketClient = null;
    /**
     * True until the first non-empty page-1 batch; only that batch clears both lists and redraws
     * the whole adapter, later batches are inserted as a range.
     */
    public boolean firstLoad = true;
    /** While set, back leaves at once, without the full-screen and watch-time handling. */
    public boolean backLocked;

    /**
     * Installed as the adapter's static onPagerSnapLiveListener in onViewCreated.
     */
    public final Playable pagerSnapListener = new Playable() {
        @Override
        public void onPageSelected(int position) {
            // Every selection, the first included, reconnects the socket to the newly selected
            // item before anything else.
            connectSocket(position);
            // The first selection only records the position: it skips the next-page check and
            // leaves the edit popup alone.
            if (currentPosition == -1) {
                currentPosition = position;
                return;
            }
            currentPosition = position;
            //请求下一页
            if (hasMore && !pageLoading && position >= pagerSnapList.size() - 2) {
                // The next page is asked for once the selection is within two of the end, so with
                // 10 items reaching position 8 or 9 triggers it; pageLoading is set before the
                // request goes out.
                if (presenter != null) {
                    pageLoading = true;
                    presenter.loadComments(page, 10, "", "1",
                            false, taurusPrize, isOrg, orgCode);
                }
            }
            // Every later page change dismisses the adapter's edit popup.
            adapter.getEditPop().dismiss();
        }

        @Override
        public void showLoading() {
            // Shows the spinner view and loads the animated loading drawable into it; hideLoading
            // hides it and resets the image.
            loadingView.setVisibility(View.VISIBLE);
            com.bumptech.glide.Glide.with(context).load(R.drawable.video_loading).into(loadingView);
        }
    };

    /**
     * Applies every presenter result and socket message to the views; built without a looper
     * argument, it uses the looper of the thread that creates the fragment, so all handling
     * happens there in posting order.
     */
    @SuppressLint("HandlerLeak")
    public Handler messageHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // 500 carries a batch of items posted by setLoadListData.
                case 500: {
                    List<PagerSnapBean> list = (List<PagerSnapBean>) msg.obj;
                    // Only the first page-1 batch replaces the list; page-1 batches that arrive
                    // after the feed starts over are appended, since firstLoad is already false.
                    if (page == 1 && firstLoad) {
                        pagerSnapList.clear();
                    }
                    // If a later page comes back empty, hasMore is set again and page 1 is
                    // requested with infoId, so the feed starts over from its first page; on page
                    // 1, or without a presenter, hasMore stays false and nothing is added.
                    if (CommonUtils.isEmptyList(list)) {
                        hasMore = false;
                        if (presenter != null && page != 1) {
                            hasMore = true;
                            page = 1;
                            presenter.loadComments(1, 10, infoId, "1",
                                    false, taurusPrize, isOrg, orgCode);
                        }
                        break;
                    }
                    // The old size is the insert offset: with 10 items held and 10 new ones this
                    // gives notifyItemRangeInserted(10, 10).
                    int oldSize = !CommonUtils.isEmptyList(pagerSnapList) ? pagerSnapList.size() : 0;
                    pagerSnapList.addAll(list);
                    if (page == 1 && firstLoad) {
                        // playingPosition goes back to -1 whenever dataList is rebuilt from
                        // scratch.
                        PagerSnapLiveAdapter.playingPosition = -1;
                        PagerSnapLiveAdapter.dataList.clear();
                    }
                    PagerSnapLiveAdapter.dataList.addAll(list);
                    if (page == 1 && firstLoad) {
                        adapter.notifyDataSetChanged();
                        firstLoad = false;
                    } else {
                        adapter.notifyItemRangeInserted(oldSize, list.size());
                    }
                    page++;
                    break;
                }
                // 501 carries a JSON socket message, posted 500 ms after arrival by connectSocket;
                // its type selects chat add, viewer count or live finished.
                case 501: {
                    LiveChatDataBean bean = (LiveChatDataBean) JsonUtils.fromJson((String) msg.obj, LiveChatDataBean.class);
                    // 聊天新消息
                    if (ActionType.ADD.getType().equals(bean.getType())) {
                        if (adapter != null) {
                            RecyclerView rv = null;
                            // The chat list is looked up inside the current page's item view, not
                            // in this fragment's pager.
                            View itemView = currentItemView();
                            if (itemView != null) {
                                rv = itemView.findViewById(R.id.recyclerView);
                            }
                            // 新消息到达前已停在底部时，添加后滚动到底部
                            boolean scrollToBottom = true;
                            // scrollToBottom stays true only when the chat list has a
                            // LinearLayoutManager and its last item was visible before the add,
                            // which also means rv is not null where it is scrolled below.
                            RecyclerView.LayoutManager layoutManager = rv != null ? rv.getLayoutManager() : null;
                            if (layoutManager instanceof LinearLayoutManager) {
                                int lastPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                                if (lastPosition != adapter.getChatAdapter().getItemCount() - 1) {
                                    scrollToBottom = false;
                                }
                            } else {
                                scrollToBottom = false;
                            }
                            adapter.getChatAdapter().chats.add(bean);
                            adapter.getChatAdapter().notifyDataSetChanged();
                            if (scrollToBottom) {
                                rv.smoothScrollToPosition(adapter.getChatAdapter().getItemCount());
                            }
                        }
                    } else if (ActionType.COUNT.getType().equals(bean.getType())) {
                        if (adapter != null) {
                            View itemView = currentItemView();
                            if (itemView != null) {
                                ConstraintLayout ll = itemView.findViewById(R.id.rl_countdown);
                                // The count is parsed as a long; 1,250,000 gives status "100w+",
                                // while anything under 1,000,000 passes an empty status.
                                long count = Long.parseLong(bean.getData().get(0).getCount());
                                String status = "";
                                if (count >= 1000000) {
                                    status = "100w+";
                                }
                                // The countdown panel's visibility is passed as the flag, and the
                                // item's base read count comes from pagerSnapList at
                                // currentPosition.
                                if (ll.getVisibility() == View.VISIBLE) {
                                    adapter.setWatchCount(count, itemView, true, pagerSnapList.get(currentPosition).getReadBaseCnt(), status);
                                } else {
                                    adapter.setWatchCount(count, itemView, false, pagerSnapList.get(currentPosition).getReadBaseCnt(), status);
                                }
                            }
                        }
                    } else if (ActionType.FINISHED.getType().equals(bean.getType())) {
                        if (adapter != null) {
                            // A finished message switches the current page to its ended state.
                            adapter.showLiveEnded(currentHolder());
                        }
                    }
                    break;
                }
                case 502: {
                    if (adapter != null) {
                        View view = currentItemView();
                        String thumbUp = (String) msg.obj;
                        // 502 carries the thumbs-up status from onThumbChanged; "1" marks the
                        // current item liked in dataList and redraws both the half-screen and the
                        // full-screen icon, while any other value goes through the adapter's
                        // onZanClick.
                        if ("1".equals(thumbUp)) {
                            PagerSnapLiveAdapter.dataList.get(currentPosition).setThumbsupStatus(thumbUp);
                            ImageView ivZan = view.findViewById(R.id.ivZan);
                            ImageView ivFullZan = view.findViewById(R.id.ivFullZan);
                            adapter.showThumbsup(thumbUp, ivZan, ivFullZan);
                        } else {
                            adapter.onZanClick(currentHolder(), currentPosition);
                        }
                    }
                    break;
                }
                case 503:
                    // 503 is one countdown tick; msg.obj is the start time in epoch seconds.
                    updateCountdown(PagerSnapLiveFragment.this, (Long) msg.obj);
                    break;
                // 504 from onBannedStatus hands the banned flag to the adapter for the current
                // page, unless there is no adapter.
                case 504: {
                    String isBanned = (String) msg.obj;
                    if (adapter == null) {
                        break;
                    }
                    adapter.onBannedChange(currentHolder(), currentPosition, isBanned);
                    break;
                }
                case 505:
                    showNotVipPrompt();
                    break;
                case 506: {
                    Map<String, Object> map = (Map<String, Object>) msg.obj;
                    // 506 from onUpdateType: the boxed long type is unboxed; 1 grants playback,
                    // and any other value shows the permission state.
                    long type = (long) map.get("type");
                    if (type == 1) {
                        // For source "order" the current item is rebound as a training item;
                        // otherwise the playing state is shown and watch timing starts for the
                        // current item's id.
                        if ("order".equals(source)) {
                            adapter.bindTrainingItem(currentHolder(), currentPosition);
                        } else {
                            adapter.showPlayingState(currentHolder());
                            WatchTimeReporter.startWatch(pagerSnapList.get(currentPosition).getInfoId());
                        }
                    } else {
                        // Without permission under source "order", pending countdown ticks are
                        // removed, so no tick can later start playback.
                        if ("order".equals(source)) {
                            //没有权限，取消倒计时
                            messageHandler.removeMessages(503);
                        }
                        adapter.showPermissionState(currentHolder());
                    }
                    break;
                }
                case 507: {
                    // 507 from onReplyPosted: the status is stored as the current item's
                    // collection flag, and both collection icons are redrawn from it.
                    String status = (String) msg.obj;
                    if (adapter != null) {
                        PagerSnapLiveAdapter.PagerSnapLiveHolder holder = currentHolder();
                        int position = currentPosition;
                        PagerSnapLiveAdapter.dataList.get(position).setCollection(status);
                        adapter.setCollectionIcon(PagerSnapLiveAdapter.dataList.get(position).isCollection(), holder.ivCollection);
                        adapter.setCollectionIcon(PagerSnapLiveAdapter.dataList.get(position).isCollection(), holder.ivFullCollection);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    public final void hideLoading() {
        hideLoading(this);
    }

    /**
     * After login the current page is bound again, so its like, order and live states follow the
     * new user.
     */
    public final void refreshLoginViews() {
        if (adapter != null && currentPosition != -1) adapter.notifyItemChanged(currentPosition);
    }

    public final void selectPosition(int position) {
        // -1 means there is nothing to select, so the pager stays where it is.
        if (position != -1) recyclerView.scrollToPosition(position);
    }

    /**
     * Lets the player listeners of the adapter reach this fragment.
     */
    public static final class PresenterCallbackImpl {
        public final PagerSnapLiveFragment fragment;

        public PresenterCallbackImpl(PagerSnapLiveFragment fragment) {
            this.fragment = fragment;
        }

        public void onPlayCompleted(int position) {
            // A finished play reports the collected watch time through WatchTimeReporter.
            WatchTimeReporter.reportWatchTime();
        }

        public void onReplay() {
            // A replay restarts watch timing for the item at the fragment's currentPosition.
            WatchTimeReporter.startWatch(fragment.pagerSnapList.get(fragment.currentPosition).getInfoId());
        }
    }

    public static void hideLoading(PagerSnapLiveFragment fragment) {
        fragment.loadingView.setVisibility(View.GONE);
        fragment.loadingView.setImageResource(R.drawable.video_loading);
    }

    /**
     * 开播倒计时，每秒刷新一次，结束后开始播放
     */
    public static void updateCountdown(PagerSnapLiveFragment fragment, long endTime) {
        // endTime is in epoch seconds: with endTime 1000 and a current time of 940 s, remaining is
        // 60 and another tick is posted one second later.
        long remaining = endTime - System.currentTimeMillis() / 1000L;
        // While the page is being laid out its holder isn't found yet: the countdown waits a tick.
        if (fragment.currentPosition == -1 || fragment.currentItemView() != null && fragment.currentHolder() == null) {
            Message msg = fragment.messageHandler.obtainMessage(503, endTime);
            fragment.messageHandler.sendMessageDelayed(msg, 1000L);
        } else if (fragment.currentItemView() == null) {
            fragment.messageHandler.removeMessages(503);
        } else if (remaining > 0) {
            PagerSnapLiveAdapter adapter = fragment.adapter;
            PagerSnapLiveAdapter.PagerSnapLiveHolder holder = fragment.currentHolder();
            adapter.updateCountdown(holder, remaining);
            if (holder.recyclerView.getVisibility() == View.VISIBLE) {
                holder.recyclerView.setVisibility(View.GONE);
            }
            Message msg = fragment.messageHandler.obtainMessage(503, endTime);
            fragment.messageHandler.sendMessageDelayed(msg, 1000L);
        } else {
            // At or after the start time the cover and countdown views go away, live content and
            // chat appear, and the adapter starts playback, with the video path set first only
            // when the item has one.
            PagerSnapLiveAdapter adapter = fragment.adapter;
            PagerSnapLiveAdapter.PagerSnapLiveHolder holder = fragment.currentHolder();
            holder.coverView.setVisibility(View.GONE);
            holder.countdownView.setVisibility(View.GONE);
            holder.countdownTimeView.setVisibility(View.GONE);
            holder.liveContentView.setVisibility(View.VISIBLE);
            holder.recyclerView.setVisibility(View.VISIBLE);
            if (CommonUtils.isNotEmptyStr(PagerSnapLiveAdapter.dataList.get(holder.getAdapterPosition()).getVideoUrl())) {
                holder.playerView.setVideoPath(PagerSnapLiveAdapter.dataList.get(holder.getAdapterPosition()).getVideoUrl());
            }
            adapter.startPlay(holder);
        }
    }

    /**
     * 上传缓存的点赞记录
     */
    public final void uploadThumbsup() {
        List<ThumbsupBean> list = ThumbsupCache.getThumbs();
        // Nothing is sent when the cache holds no likes.
        if (CommonUtils.isEmptyList(list)) {
            return;
        }
        if (presenter != null) {
            BaseModel baseModel = presenter.model;
            if (baseModel != null) {
                // onViewCreated creates the presenter's model as a PagerSnapLiveModel, which this
                // cast relies on.
                PagerSnapLiveModel model = (PagerSnapLiveModel) baseModel;
                NetModel.RequestModel requestModel = new NetModel.RequestModel()
                        .url(ApiUrls.uploadThumbsUrl)
                        .addParam("list", list);
                // The request runs on the io scheduler; the response goes to RefreshConsumer and
                // failures to the model's errorConsumer.
                ApiClient.INSTANCE.request(requestModel)
                        .subscribeOn(Schedulers.io())
                        .subscribe(new RefreshConsumer(model), model.errorConsumer, Functions.EMPTY_ACTION);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for Glide, dp conversion, the adapter and the layout manager, all of which take the
        // host context.
        this.context = context;
    }

    @Override
    public void onUpdateType(long type, String videoId) {
        // Type and video id travel together in one map, which case 506 unpacks on the handler.
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("infoId", videoId);
        Message msg = messageHandler.obtainMessage(506, map);
        messageHandler.sendMessage(msg);
    }

    @Override
    public void onThumbChanged(String status) {
        Message msg = messageHandler.obtainMessage(502, status);
        messageHandler.sendMessage(msg);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pager_snap_live, container, false);
    }

    @Override
    public void onDestroy() {
        // Closing the socket and dropping every pending message keeps countdown ticks and delayed
        // chat updates from running after destroy.
        closeSocket();
        messageHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // On every pause the cached likes are uploaded, and pending watch-time params are saved as
        // JSON under the same key that onViewCreated reads.
        uploadThumbsup();
        String keyInfoId = "not_vip_save_info_id";
        AppConfig.cache.encode(keyInfoId, JsonUtils.toJson(WatchTimeReporter.pendingParams));
        // needsRefresh causes at most one refresh per pause, on the channel picked by whether
        // orgCode is empty, and is then cleared.
        if (needsRefresh) {
            if (CommonUtils.isEmptyStr(orgCode)) {
                LiveEventBus.get("userInfoChange")
                        .post(EventData.instance(NativeCommand.CUSTOM,
                                "OrderRefresh"));
            } else {
                LiveEventBus.get("LiveChangeStatusRefresh")
                        .post(EventData.instance(NativeCommand.CUSTOM,
                                "OrderRefresh"));
            }
            needsRefresh = false;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        recyclerView = view.findViewById(R.id.recyclerView);
        loadingView = view.findViewById(R.id.ivLoading);

        // The presenter is linked both ways before loading: it gets this view, and it gets a model
        // if it has none.
        presenter = new LivePagerPresenter();
        presenter.view = this;
        if (presenter.model == null) {
            presenter.model = new PagerSnapLiveModel(presenter);
        }
        // The like cache starts empty each time the view is created.
        ThumbsupCache.clearThumbs();
        Intent intent = requireActivity().getIntent();
        infoId = intent.getStringExtra("infoId");
        taurusPrize = intent.getStringExtra("taurusPrize");
        isOrg = intent.getBooleanExtra("isOrg", false);
        orgCode = intent.getStringExtra("orgCode");

        String keyInfoId = "not_vip_save_info_id";
        // Watch-time params saved by onPause are restored, or an empty map is used when nothing
        // was saved.
        String json = AppConfig.cache.decodeString(keyInfoId, "");
        if (CommonUtils.isEmptyStr(json)) {
            WatchTimeReporter.pendingParams = new HashMap<>();
        } else {
            WatchTimeReporter.pendingParams = (Map) JsonUtils.fromJson(json, JsonUtils.MAP_STRING_TYPE);
        }
        // No video is being timed yet, so videoId is cleared.
        WatchTimeReporter.videoId = "";

        firstLoad = true;
        needsRefresh = false;
        // PagerSnapHelper makes each fling settle on a single page, and the custom layout manager
        // can block vertical scrolling.
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(recyclerView);
        recyclerView.setNestedScrollingEnabled(false);
        PagerSnapLayoutManager pagerSnapLayoutManager = new PagerSnapLayoutManager(this, context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(pagerSnapLayoutManager);
        adapter = new PagerSnapLiveAdapter(context);
        recyclerView.setAdapter(adapter);
        // The adapter reaches this fragment only through these static fields, so each new fragment
        // instance replaces them.
        PagerSnapLiveAdapter.onPagerSnapLiveListener = pagerSnapListener;
        PagerSnapLiveAdapter.presenterCallback = new PresenterCallbackImpl(this);
        // State is reset before the first request so that case 500 treats the answer as the first
        // page-1 batch; this request passes infoId and true, unlike next-page requests.
        if (presenter != null) {
            hasMore = true;
            currentPosition = -1;
            page = 1;
            presenter.loadComments(1, 10, infoId, "1",
                    true, taurusPrize, isOrg, orgCode);
        }

        // Observed with this fragment as the lifecycle owner.
        LiveEventBus.get("userInfoChange", EventData.class)
                .observe(this, new EventObserver(this));
    }

    @Override
    public void onReplyPosted(String status) {
        Message msg = messageHandler.obtainMessage(507, status);
        messageHandler.sendMessage(msg);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Nothing changes when no page is selected or its view isn't laid out.
        View view = currentItemView();
        if (view == null) {
            return;
        }
        // Landscape swaps to the full-screen container, hides the lock panel in its unlocked state
        // (tag 0), shows the full-screen comment entry and stretches the player to full height
        // with 42, 15, 158 and 15 dp margins.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ConstraintLayout clRoot = view.findViewById(R.id.clFullRoot);
            QuanoRioVideoView playerView = view.findViewById(R.id.jdPlayerView);
            ConstraintLayout clHalfRoot = view.findViewById(R.id.clHalfRoot);
            ImageView ivBg = view.findViewById(R.id.ivBg);
            ConstraintLayout clFullClock = view.findViewById(R.id.clFullClock);
            ImageView ivFullClock = view.findViewById(R.id.ivFullClock);
            TextView tvComment = view.findViewById(R.id.tvFullComment);
            clHalfRoot.setVisibility(View.GONE);
            clRoot.setVisibility(View.VISIBLE);
            clFullClock.setVisibility(View.GONE);
            clFullClock.setTag(0);
            ivFullClock.setImageResource(R.mipmap.video_unclock);
            tvComment.setVisibility(View.VISIBLE);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) playerView.getLayoutParams();
            params.height = ConstraintLayout.LayoutParams.MATCH_PARENT;
            params.setMargins(CommonUtils.dp2px(context, 42),
                    CommonUtils.dp2px(context, 15),
                    CommonUtils.dp2px(context, 158),
                    CommonUtils.dp2px(context, 15));
            playerView.setLayoutParams(params);
        } else {
            // Portrait brings back the background and the half-screen container and gives the
            // player 212 dp of height, 155 dp from the top.
            ConstraintLayout clRoot = view.findViewById(R.id.clFullRoot);
            QuanoRioVideoView playerView = view.findViewById(R.id.jdPlayerView);
            ConstraintLayout clHalfRoot = view.findViewById(R.id.clHalfRoot);
            ImageView ivBg = view.findViewById(R.id.ivBg);
            ConstraintLayout clFullClock = view.findViewById(R.id.clFullClock);
            TextView tvComment = view.findViewById(R.id.tvFullComment);
            ivBg.setVisibility(View.VISIBLE);
            clHalfRoot.setVisibility(View.VISIBLE);
            clRoot.setVisibility(View.GONE);
            clFullClock.setVisibility(View.GONE);
            tvComment.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) playerView.getLayoutParams();
            params.height = CommonUtils.dp2px(context, 212);
            params.setMargins(0,
                    CommonUtils.dp2px(context, 155),
                    0,
                    0);
            playerView.setLayoutParams(params);
        }
        PagerSnapLiveAdapter.PagerSnapLiveHolder holder = currentHolder();
        // This step runs after either orientation branch.
        if (PagerSnapLiveAdapter.hasNotch) {
            // 聊天列表放到播放器右侧
            ConstraintLayout rootLayout = view.findViewById(R.id.clRoot);
            // ConstraintSet anchors 3, 4, 6 and 7 are TOP, BOTTOM, START and END, and a size of 0
            // means match constraints, so the chat list fills the box to the right of the player:
            // 10 dp from the top, 7 dp after the player, 13 dp from the end and 60 dp from the
            // bottom.
            androidx.constraintlayout.widget.ConstraintSet constraintSet = new androidx.constraintlayout.widget.ConstraintSet();
            constraintSet.clone(rootLayout);
            constraintSet.clear(R.id.recyclerView);
            constraintSet.constrainWidth(R.id.recyclerView, 0);
            constraintSet.constrainHeight(R.id.recyclerView, 0);
            constraintSet.connect(R.id.recyclerView, 3, R.id.clRoot, 3, CommonUtils.dp2px(context, 10));
            constraintSet.connect(R.id.recyclerView, 6, R.id.jdPlayerView, 7, CommonUtils.dp2px(context, 7));
            constraintSet.connect(R.id.recyclerView, 7, R.id.clRoot, 7, CommonUtils.dp2px(context, 13));
            constraintSet.connect(R.id.recyclerView, 4, R.id.clRoot, 4, CommonUtils.dp2px(context, 60));
            constraintSet.applyTo(rootLayout);
            rootLayout.setConstraintSet(null);
            TransitionManager.beginDelayedTransition(rootLayout);
        } else {
            // Without the notch flag the adapter lays out the chat list for the current holder.
            adapter.adjustRecyclerLayout(context, holder);
        }
    }

    @Override
    public void setLoadListData(List<PagerSnapBean> data) {
        // Batches go through the handler so the lists and the adapter are changed only on its
        // thread.
        Message msg = messageHandler.obtainMessage(500, data);
        messageHandler.sendMessage(msg);
    }

    /**
     * 更新禁言状态
     */
    @Override
    public void onBannedStatus(String isBanned) {
        Message msg = messageHandler.obtainMessage(504, isBanned);
        messageHandler.sendMessage(msg);
    }

    public final void closeSocket() {
        // The field is set to null in finally, so even a close that throws leaves no old client
        // behind for connectSocket.
        try {
            if (socketClient != null) {
                socketClient.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            socketClient = null;
        }
    }

    public final View currentItemView() {
        if (currentPosition == -1) {
            return null;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // findViewByPosition returns null when that position isn't laid out.
        View view = layoutManager.findViewByPosition(currentPosition);
        return view;
    }

    public final PagerSnapLiveAdapter.PagerSnapLiveHolder currentHolder() {
        if (currentPosition == -1) {
            return null;
        }
        // Looked up by adapter position; null when no holder is bound there.
        PagerSnapLiveAdapter.PagerSnapLiveHolder holder = (PagerSnapLiveAdapter.PagerSnapLiveHolder) recyclerView.findViewHolderForAdapterPosition(currentPosition);
        return holder;
    }

    public final void connectSocket(int position) {
        // Any earlier socket is closed first, so the fragment holds at most one client.
        if (socketClient != null) {
            closeSocket();
        }
        // With an empty list the old socket stays closed and no new one is opened.
        if (CommonUtils.isEmptyList(pagerSnapList)) {
            return;
        }
        String url = ApiUrls.baseUrl.replaceFirst("^http", "ws") + "/" + pagerSnapList.get(position).getInfoId();
        String token = AppConfig.cache.decodeString("token", "");
        if (CommonUtils.isNotEmptyStr(token)) {
            url = url + "?token=" + token;
        }
        try {
            // URI.create throws on a malformed URL; any failure in this block is logged, and the
            // task below is then not started.
            URI uri = URI.create(url);
            socketClient = new SocketClient(uri) {
                // 收到服务端文本消息
                @Override
                public void onMessage(String message) {
                    //获取数据后更新ui
                    Message msg = messageHandler.obtainMessage(501, message);
                    // Socket text isn't handled here: it is posted to messageHandler as message
                    // 501 after 500 ms.
                    messageHandler.sendMessageDelayed(msg, 500L);
                }
            };
            // After the client is created, a DelayedRefreshTask for this fragment is handed to the
            // normal executor of the shared pool.
            ThreadPoolManager.getInstance().normalExecutor.execute(new DelayedRefreshTask(this));
        } catch (Exception e) {
            Log.e(TAG, "e = " + e.getMessage());
        }
    }

    /**
     * 用户非vip，不可直接观看视频
     */
    public final void showNotVipPrompt() {
        if (adapter != null) {
            PagerSnapLiveAdapter.PagerSnapLiveHolder viewHolder = currentHolder();
            if (viewHolder != null) {
                // Playback is paused, and on notch devices the orientation is restored, before the
                // player is hidden.
                if (viewHolder.playerView.isPlaying()) {
                    viewHolder.playerView.pause();
                }
                if (PagerSnapLiveAdapter.hasNotch) {
                    adapter.restoreOrientation();
                }
                // INVISIBLE, unlike GONE, keeps the player's space in the layout while the cover
                // and not-VIP views show.
                viewHolder.playerView.setVisibility(View.INVISIBLE);
                viewHolder.coverView.setVisibility(View.VISIBLE);
                viewHolder.notVipView.setVisibility(View.VISIBLE);
                viewHolder.liveContentView.setVisibility(View.GONE);
                viewHolder.toolView.setVisibility(View.GONE);
                // The chat list layout is recomputed once the visibility changes are done.
                adapter.adjustRecyclerLayout(adapter.context, viewHolder);
            }
        }
    }
}
