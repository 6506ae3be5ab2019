/*
 * Binds one page per live session from the static dataList and switches it between a countdown, a
 * playing session and an ended view. Binding only fills texts, icons and listeners; the session
 * state is chosen when a page is attached, by comparing the current time with the session's start
 * and end. Appointment and collection requests go through the presenter model of the fragment
 * reached via presenterCallback, and their answers go back to the fragment rather than to this
 * class. Because the list, the current position, the listener and the full-screen flag are static,
 * every instance reads and writes the same values.
 */
package app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config.ApiUrls;
import app.live.pagersnap.MapDispatchConsumer;
import app.live.pagersnap.PagerSnapLiveFragment;
import app.live.pagersnap.ReplyConsumer;
import app.live.share.EditPopupWindow;
import app.util2.AppUtils;
import app.util.ImageUtils;
import app.util.LoginHelper;
import app.util.NetworkClient;
import app.util.ThumbsupCache;
import app.ui.player.Playable;

import cn.com.cs.app.R;

import com.jd.jt2.app.activities.LoginActivity;
import com.jd.jt2.app.bean.PagerSnapBean;
import com.jd.jt2.app.vu.pagersnap.live.PagerSnapLiveModel;
import com.jd.jt2.lib.model.NetModel;
import com.quanorio.media.player.wrapper.QuanoRioVideoView;

import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * One page per live session: not started (cover and countdown), live (player and chat) or ended.
 * The list, the playing position and the full-screen flag are shared by every instance.
 */
public class PagerSnapLiveAdapter extends RecyclerView.Adapter<PagerSnapLiveAdapter.PagerSnapLiveHolder> {
    /**
     * Every position in this class indexes this list, so it must hold the beans before pages are
     * bound; getItemCount reads its size.
     */
    public static final List<PagerSnapBean> dataList = new ArrayList<>();
    /**
     * Stays -1 until a page is first attached, then holds the adapter position of the page
     * attached last; nothing in this class resets it.
     */
    public static int playingPosition = -1;
    /** True while the current session is shown full screen in landscape. */
    public static boolean hasNotch;
    public static Playable onPagerSnapLiveListener;
    /** The fragment's PagerSnapLiveFragment.PresenterCallbackImpl. */
    public static Object presenterCallback;
    /** Flips on each player error, so one error retries and the next one is reported. */
    public static boolean isVideoPlaying;

    /**
     * Cast to Activity for the login screen, the edit popup and orientation changes, so callers
     * must pass an Activity or those paths throw ClassCastException.
     */
    public final Context context;
    /**
     * This single chat adapter is set on the chat list of every bound page, so all pages show the
     * same messages.
     */
    public final LiveChatAdapter chatAdapter;
    public EditPopupWindow editPop;

    public PagerSnapLiveAdapter(Context context) {
        this.context = context;
        this.chatAdapter = new LiveChatAdapter(context);
    }

    public final LiveChatAdapter getChatAdapter() {
        return chatAdapter;
    }

    public final EditPopupWindow getEditPop() {
        if (editPop == null) editPop = new EditPopupWindow((Activity) context);
        return editPop;
    }

    public final PagerSnapLiveFragment fragment() {
        // Null when no callback has been stored; a stored object that is not a
        // PresenterCallbackImpl fails the cast. Callers treat null as "do nothing".
        return presenterCallback == null ? null : ((PagerSnapLiveFragment.PresenterCallbackImpl) presenterCallback).fragment;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @NonNull
    @Override
    public PagerSnapLiveHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself.
        return new PagerSnapLiveHolder(LayoutInflater.from(context).inflate(R.layout.item_pager_snap_live, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PagerSnapLiveHolder holder, int position) {
        PagerSnapBean bean = dataList.get(position);
        holder.titleView.setText(bean.getMainTitle());
        ImageUtils.loadImage(context, bean.getCoverImgUrl(), holder.coverView);
        // The normal and the full-screen like and collection icons are all set from the same bean,
        // so they agree.
        showThumbsup(bean.getThumbsupStatus(), holder.ivZan, holder.ivFullZan);
        setCollectionIcon(bean.isCollection(), holder.ivCollection);
        setCollectionIcon(bean.isCollection(), holder.ivFullCollection);
        // Each bind gives the chat list a new layout manager before the shared chatAdapter is
        // attached to it.
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        holder.recyclerView.setAdapter(chatAdapter);
        // These listeners read the adapter position at click time, not the bind position, so they
        // still act on the right bean after items move.
        holder.ivZan.setOnClickListener(new ZanClick(this, holder));
        holder.ivFullZan.setOnClickListener(new ZanClick(this, holder));
        holder.ivCollection.setOnClickListener(new CollectClick(this, holder));
        holder.ivFullCollection.setOnClickListener(new CollectClick(this, holder));
        holder.rotateView.setOnClickListener(new RotateClick(this));
        holder.exitView.setOnClickListener(new ExitPlayerClickListener(this, bean, holder));
        holder.orderView.setOnClickListener(new OrderClickListener(this, position, holder));
        holder.playerView.setOnPreparedListener(new PlayerPreparedListener3(holder));
        holder.playerView.setOnCompletionListener(new PlayerCompletionListener2(this, bean, holder));
        holder.playerView.setOnErrorListener(new PlayerErrorListener2(this, holder, position));
        holder.playerView.setOnInfoListener(new InfoListener(this, holder, position));
    }

    /**
     * The page that comes into view becomes the current one and shows its session state.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull PagerSnapLiveHolder holder) {
        int position = holder.getAdapterPosition();
        // A holder without a position, such as one already removed, is ignored and does not change
        // the current page.
        if (position == RecyclerView.NO_POSITION) return;
        // The position is recorded before the listener is told and before the state is shown, so
        // both see the new current page.
        playingPosition = position;
        if (onPagerSnapLiveListener != null) onPagerSnapLiveListener.onPageSelected(position);
        bindTrainingItem(holder, position);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull PagerSnapLiveHolder holder) {
        // Pausing and then stopping halts a page as soon as it leaves the screen; the next attach
        // sets its state up again.
        holder.playerView.pause();
        holder.playerView.stopPlayback();
    }

    /**
     * Ended, not started or live, by the session's start and end times in epoch seconds.
     */
    public final void bindTrainingItem(PagerSnapLiveHolder holder, int position) {
        PagerSnapBean bean = dataList.get(position);
        // Milliseconds divided by 1000 give epoch seconds, the unit of the bean's start and end
        // times, e.g. 1700000000123 becomes 1700000000.
        long now = System.currentTimeMillis() / 1000L;
        // The end is tested first, then the start. With start 1000 and end 2000: now 999 is not
        // started, 1000 is live and 2000 is ended.
        if (now >= bean.getTrainEndDttm()) {
            showLiveEnded(holder);
        } else if (now < bean.getTrainStartDttm()) {
            showNotStarted(holder, position);
        } else {
            showLiving(holder);
        }
    }

    public final void showNotStarted(PagerSnapLiveHolder holder, int position) {
        holder.coverView.setVisibility(View.VISIBLE);
        holder.countdownView.setVisibility(View.VISIBLE);
        holder.countdownTimeView.setVisibility(View.VISIBLE);
        holder.liveContentView.setVisibility(View.GONE);
        holder.liveEndLayout.setVisibility(View.GONE);
        // INVISIBLE rather than GONE keeps the player's space in the layout while the cover is
        // shown.
        holder.playerView.setVisibility(View.INVISIBLE);
        PagerSnapLiveFragment fragment = fragment();
        if (fragment != null) {
            // Pending messages with what 503 are dropped before the countdown is started from this
            // session's start time, so only messages queued from now on remain; without a fragment
            // nothing is scheduled.
            fragment.messageHandler.removeMessages(503);
            PagerSnapLiveFragment.updateCountdown(fragment, dataList.get(position).getTrainStartDttm());
        }
    }

    public final void updateCountdown(PagerSnapLiveHolder holder, long remaining) {
        holder.countdownView.setVisibility(View.VISIBLE);
        holder.countdownTimeView.setVisibility(View.VISIBLE);
        // remaining is in seconds: 3725 gives 01:02:05. Hours do not wrap at 24, so 90000 gives
        // 25:00:00.
        holder.countdownTimeView.setText(String.format(Locale.CHINA, "%02d:%02d:%02d",
                remaining / 3600, remaining % 3600 / 60, remaining % 60));
    }

    public final void showLiving(PagerSnapLiveHolder holder) {
        holder.countdownView.setVisibility(View.GONE);
        holder.countdownTimeView.setVisibility(View.GONE);
        holder.liveEndLayout.setVisibility(View.GONE);
        holder.liveContentView.setVisibility(View.VISIBLE);
        holder.recyclerView.setVisibility(View.VISIBLE);
        int position = holder.getAdapterPosition();
        // The path is set only for a placed holder with a non-empty URL; startPlay is called
        // either way.
        if (position != RecyclerView.NO_POSITION && AppUtils.isNotEmptyStr(dataList.get(position).getVideoUrl())) {
            holder.playerView.setVideoPath(dataList.get(position).getVideoUrl());
        }
        startPlay(holder);
    }

    public final void startPlay(PagerSnapLiveHolder holder) {
        // Loading is shown before start; the cover is hidden later, by showPlayingState.
        if (onPagerSnapLiveListener != null) onPagerSnapLiveListener.showLoading();
        holder.playerView.start();
    }

    public final void showPlayingState(PagerSnapLiveHolder holder) {
        // The permission and status overlays and the cover are hidden before the player is shown;
        // start is skipped while the player is already playing.
        holder.permissionLayout.setVisibility(View.GONE);
        holder.playerStatusLayout.setVisibility(View.GONE);
        holder.coverView.setVisibility(View.GONE);
        holder.playerView.setVisibility(View.VISIBLE);
        if (!holder.playerView.isPlaying()) holder.playerView.start();
    }

    public final void showPermissionState(PagerSnapLiveHolder holder) {
        // Only a playing player is paused; it is then hidden with INVISIBLE, and the cover and
        // permission message take its place.
        if (holder.playerView.isPlaying()) holder.playerView.pause();
        holder.playerView.setVisibility(View.INVISIBLE);
        holder.coverView.setVisibility(View.VISIBLE);
        holder.permissionLayout.setVisibility(View.VISIBLE);
    }

    public final void showLiveEnded(PagerSnapLiveHolder holder) {
        // Playback is paused and stopped before the ended layout is shown over the cover.
        holder.playerView.pause();
        holder.playerView.stopPlayback();
        holder.playerView.setVisibility(View.INVISIBLE);
        holder.coverView.setVisibility(View.VISIBLE);
        holder.countdownView.setVisibility(View.GONE);
        holder.liveContentView.setVisibility(View.GONE);
        holder.liveEndLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Asks whether the user may watch the session. The answer reaches the fragment as message 506,
     * which plays ("play") or starts the countdown ("order") when the type is 1.
     */
    public final void loadAppointState(String infoId, String source) {
        PagerSnapLiveFragment fragment = fragment();
        // Without a fragment, presenter or model, the request is not sent and nothing is reported.
        if (fragment == null || fragment.presenter == null || fragment.presenter.model == null) return;
        // source is stored on the fragment before the request, so it is in place when the answer
        // is handled.
        fragment.source = source;
        PagerSnapLiveModel model = fragment.presenter.model;
        NetModel.RequestModel requestModel = new NetModel.RequestModel().url(ApiUrls.APPOINT_STATUS_URL).addParam("infoId", infoId);
        // The request runs on the io scheduler; MapDispatchConsumer gets the answer together with
        // the model and infoId, errors go to the model's errorConsumer and completion does
        // nothing.
        NetworkClient.INSTANCE.request(requestModel).subscribeOn(Schedulers.io())
                .subscribe(new MapDispatchConsumer(model, infoId), model.errorConsumer, Functions.EMPTY_ACTION);
    }

    /**
     * The reservation answer: "video_group_fail" means no permission, anything else booked it.
     */
    public final void onReservationResult(PagerSnapLiveHolder holder, String result, int position) {
        if ("video_group_fail".equals(result)) {
            AppUtils.showToast(context, context.getString(R.string.live_permission));
            return;
        }
        // Any other result marks the bean as subscribed and switches the button to the cancel
        // text.
        dataList.get(position).setSubscribe("1");
        holder.orderView.setText(context.getString(R.string.live_cancel_order));
        AppUtils.showToast(context, "预约成功, 直播开始会收到通知");
        PagerSnapLiveFragment fragment = fragment();
        // The fragment is flagged to refresh; without a fragment only the bean and the button
        // change.
        if (fragment != null) fragment.needsRefresh = true;
    }

    public final void onZanClick(PagerSnapLiveHolder holder, int position) {
        // A user who is not logged in only gets the login screen; nothing is toggled.
        if (!LoginHelper.isLoggedIn()) {
            AppUtils.startActivityByClass((Activity) context, LoginActivity.class);
            return;
        }
        PagerSnapBean bean = dataList.get(position);
        // The status flips: "1" becomes "0", and anything else, null included, becomes "1".
        String status = "1".equals(bean.getThumbsupStatus()) ? "0" : "1";
        bean.setThumbsupStatus(status);
        // The count moves by one and is clamped at 0: a like on 5 gives 6, while an unlike on 0
        // stays 0 because max(0, -1) is 0. The bean is written before the icons, so a rebind shows
        // the same state.
        bean.setThumbsupCnt(Math.max(0, bean.getThumbsupCnt() + ("1".equals(status) ? 1 : -1)));
        showThumbsup(status, holder.ivZan, holder.ivFullZan);
        ThumbsupCache.toggleThumb(bean.getInfoId(), status);
    }

    /**
     * The tag says whether the state was loaded while logged in (1) or not (0).
     */
    public final void showThumbsup(String status, ImageView ivZan, ImageView ivFullZan) {
        // Only "1" shows the red icon; any other value, null included, shows white.
        int res = "1".equals(status) ? R.mipmap.zan_red : R.mipmap.zan_white;
        int tag = LoginHelper.isLoggedIn() ? 1 : 0;
        ivZan.setImageResource(res);
        ivZan.setTag(tag);
        ivFullZan.setImageResource(res);
        ivFullZan.setTag(tag);
    }

    public final void setCollectionIcon(String isCollection, ImageView icon) {
        // The icon is selected only for "1"; null or any other value deselects it.
        icon.setSelected("1".equals(isCollection));
    }

    /**
     * Sends the new collection state; the fragment shows it as message 507 once the server
     * accepts it.
     */
    public final void toggleCollection(int position) {
        PagerSnapLiveFragment fragment = fragment();
        // Without a fragment, presenter or model, nothing is sent.
        if (fragment == null || fragment.presenter == null || fragment.presenter.model == null) return;
        PagerSnapLiveModel model = fragment.presenter.model;
        // The requested state is the opposite of the bean's: "1" asks for "0", and anything else
        // asks for "1". The bean itself is not changed here; ReplyConsumer receives the requested
        // status.
        String status = "1".equals(dataList.get(position).isCollection()) ? "0" : "1";
        NetModel.RequestModel requestModel = new NetModel.RequestModel().url(ApiUrls.COLLECTION_UPDATE)
                .addParam("collectionObjectId", dataList.get(position).getInfoId()).addParam("status", status)
                .addParam("objectSource", "2").addParam("datasource", "2");
        // Sent as JSON on the io scheduler; errors go to the model's errorConsumer.
        NetworkClient.INSTANCE.requestJson(requestModel).subscribeOn(Schedulers.io())
                .subscribe(new ReplyConsumer(model, status), model.errorConsumer, Functions.EMPTY_ACTION);
    }

    /**
     * A banned user ("1") can't write in the chat.
     */
    public final void onBannedChange(PagerSnapLiveHolder holder, int position, String isBanned) {
        if (holder == null) return;
        boolean banned = "1".equals(isBanned);
        // Only "1" bans; null or any other value enables the entry again, so this call also lifts
        // a ban.
        holder.commentView.setEnabled(!banned);
        holder.commentView.setText(banned ? "您已被禁言" : "说点什么...");
    }

    public final void setWatchCount(long count, View itemView, boolean countdownShown, long readBaseCnt, String status) {
        TextView watchView = itemView.findViewById(R.id.tvWatchCount);
        // A non-empty status text wins; otherwise count plus readBaseCnt is shown, e.g. 120 and
        // 1000 show 1120.
        watchView.setText(AppUtils.isNotEmptyStr(status) ? status : String.valueOf(count + readBaseCnt));
    }

    /**
     * Portrait layout of the chat list: below the player, above the bottom bar.
     */
    public final void adjustRecyclerLayout(Context context, PagerSnapLiveHolder holder) {
        if (holder == null) return;
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) holder.recyclerView.getLayoutParams();
        // The height is fixed at 200 dp, converted to pixels with the context passed in, not the
        // adapter's field.
        params.height = AppUtils.dp2px(context, 200.0F);
        holder.recyclerView.setLayoutParams(params);
    }

    public final void enterFullScreen() {
        hasNotch = true;
        ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    public final void restoreOrientation() {
        hasNotch = false;
        ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Handles a click on either like icon of a page; a click on a holder without a position is
     * ignored.
     */
    public static final class ZanClick implements View.OnClickListener {
        public final PagerSnapLiveAdapter adapter;
        public final PagerSnapLiveHolder holder;

        public ZanClick(PagerSnapLiveAdapter adapter, PagerSnapLiveHolder holder) {
            this.adapter = adapter;
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) adapter.onZanClick(holder, holder.getAdapterPosition());
        }
    }

    public static final class CollectClick implements View.OnClickListener {
        public final PagerSnapLiveAdapter adapter;
        public final PagerSnapLiveHolder holder;

        public CollectClick(PagerSnapLiveAdapter adapter, PagerSnapLiveHolder holder) {
            this.adapter = adapter;
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            // The login check comes before the position check, so a logged-out user gets the login
            // screen even for a removed page.
            if (!LoginHelper.isLoggedIn()) {
                AppUtils.startActivityByClass((Activity) adapter.context, LoginActivity.class);
            } else if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                adapter.toggleCollection(holder.getAdapterPosition());
            }
        }
    }

    public static final class RotateClick implements View.OnClickListener {
        public final PagerSnapLiveAdapter adapter;

        public RotateClick(PagerSnapLiveAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onClick(View v) {
            // The choice follows the static flag, so each tap alternates between landscape full
            // screen and portrait.
            if (hasNotch) adapter.restoreOrientation();
            else adapter.enterFullScreen();
        }
    }

    public static class PagerSnapLiveHolder extends RecyclerView.ViewHolder {
        public final QuanoRioVideoView playerView;
        public final ImageView coverView;
        public final ImageView fullImage;
        public final ConstraintLayout countdownView;
        public final TextView countdownTimeView;
        public final View liveContentView;
        public final RecyclerView recyclerView;
        public final View notVipView;
        public final View toolView;
        public final View playerStatusLayout;
        public final View bottomLayout;
        public final View liveEndLayout;
        public final View permissionLayout;
        public final View tryLayout;
        public final View tryAndSeeLayout;
        public final View rotateView;
        public final ImageView ivZan;
        public final ImageView ivFullZan;
        public final ImageView ivCollection;
        public final ImageView ivFullCollection;
        public final ImageView exitView;
        public final TextView titleView;
        public final TextView commentView;
        public final TextView orderView;

        /**
         * Each field is looked up by id in item_pager_snap_live; an id missing from that layout
         * leaves its field null.
         */
        public PagerSnapLiveHolder(@NonNull View itemView) {
            super(itemView);
            playerView = itemView.findViewById(R.id.jdPlayerView);
            coverView = itemView.findViewById(R.id.ivCover);
            fullImage = itemView.findViewById(R.id.ivFullImage);
            countdownView = itemView.findViewById(R.id.rl_countdown);
            countdownTimeView = itemView.findViewById(R.id.tvCountdownTime);
            liveContentView = itemView.findViewById(R.id.clLiveContent);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            notVipView = itemView.findViewById(R.id.clNotVip);
            toolView = itemView.findViewById(R.id.clTool);
            playerStatusLayout = itemView.findViewById(R.id.clPlayerStatus);
            bottomLayout = itemView.findViewById(R.id.clBottom);
            liveEndLayout = itemView.findViewById(R.id.clLiveEnd);
            permissionLayout = itemView.findViewById(R.id.clPermission);
            tryLayout = itemView.findViewById(R.id.clTry);
            tryAndSeeLayout = itemView.findViewById(R.id.clTryAndSee);
            rotateView = itemView.findViewById(R.id.ivRotate);
            ivZan = itemView.findViewById(R.id.ivZan);
            ivFullZan = itemView.findViewById(R.id.ivFullZan);
            ivCollection = itemView.findViewById(R.id.ivCollection);
            ivFullCollection = itemView.findViewById(R.id.ivFullCollection);
            exitView = itemView.findViewById(R.id.ivExit);
            titleView = itemView.findViewById(R.id.tvTitle);
            commentView = itemView.findViewById(R.id.tvComment);
            orderView = itemView.findViewById(R.id.tvOrder);
        }
    }
}
