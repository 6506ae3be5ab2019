/*
 * Feeds a full-screen, page-at-a-time video list from a static list of PagerSnapBean items.
 * Binding fills each page's title, time, blurred cover, collection label and like state, and wires
 * its player and click listeners. Attach and detach callbacks track the current page in static
 * fields, stop the player of a page that leaves, and start the page recorded last. Seek bar events
 * and playback state go to an optional static PlayerControls callback. Because the list and
 * position are static, every instance shares them, and constructing a new adapter clears both.
 */
package app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.config.ApiUrls;
import app.live.share.SharePopupWindow;
import app.net.StringHelper;
import app.ui.player.PlayerControls;
import app.util2.AppUtils;
import app.util.LoginHelper;
import app.util.ThumbsupCache;

import cn.com.cs.app.R;

import com.jd.jt2.app.activities.LoginActivity;
import com.jd.jt2.app.bean.PagerSnapBean;
import com.jd.jt2.lib.widget.IconFontTextView;
import com.quanorio.media.player.wrapper.QuanoRioVideoView;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.ProxyClickListener;
import unnamed.WebLinkClickListener;

/**
 * Registers itself as the child attach listener in onAttachedToRecyclerView and as the seek bar
 * listener of every bound page.
 */
public final class PagerSnapAdapter2 extends RecyclerView.Adapter implements RecyclerView.OnChildAttachStateChangeListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Built on the first getValue, which happens in shareVideo. The initializer casts context to
     * Activity, so a non-Activity context fails at the first share rather than at construction.
     */
    public final kotlin.Lazy sharePopup = kotlin.LazyKt.lazy(new SharePopupInitializer());

    public final Context context;

    /**
     * Holds the single property reference for the lazy share popup, built in the static block.
     */
    public static final kotlin.reflect.KProperty[] delegates;

    // Creates the share popup lazily from the adapter's context.
    private final class SharePopupInitializer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        SharePopupInitializer() {
            super(0);
        }

        @Override
        public Object invoke() {
            return new SharePopupWindow((Activity) context);
        }
    }

    /**
     * Looks up every child view once at creation. Each lookup is checked for null, so a layout
     * missing any of these ids fails immediately, with the id named in the message.
     */
    public final class PagerSnapViewHolder extends RecyclerView.ViewHolder {

        @NotNull
        public final QuanoRioVideoView player;

        @NotNull
        public final SeekBar progressBar;

        @NotNull
        public final ConstraintLayout controller;
        @NotNull
        public final IconFontTextView statusIcon;

        @NotNull
        public final TextView zanCountView;

        @NotNull
        public final TextView commentCountView;
        @NotNull
        public final ImageView commentIcon;
        @NotNull
        public final TextView shareCountView;
        @NotNull
        public final ImageView shareIcon;
        @NotNull
        public final TextView titleView;
        @NotNull
        public final TextView timerView;

        @NotNull
        public final ImageView topicIcon;
        @NotNull
        public final TextView descView;
        @NotNull
        public final ImageView coverImage;
        @NotNull
        public final ImageView zanIcon;

        public PagerSnapViewHolder(@NotNull View itemView) {
            super(itemView);
            View findViewById = itemView.findViewById(R.id.clController);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.clController)");
            this.controller = (ConstraintLayout) findViewById;
            View findViewById2 = itemView.findViewById(R.id.jdPlayerView);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.jdPlayerView)");
            this.player = (QuanoRioVideoView) findViewById2;
            View findViewById3 = itemView.findViewById(R.id.tvTitle);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.tvTitle)");
            this.titleView = (TextView) findViewById3;
            View findViewById4 = itemView.findViewById(R.id.tvTimer);
            Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.id.tvTimer)");
            this.timerView = (TextView) findViewById4;
            View findViewById5 = itemView.findViewById(R.id.tvDesc);
            Intrinsics.checkNotNullExpressionValue(findViewById5, "itemView.findViewById(R.id.tvDesc)");
            this.descView = (TextView) findViewById5;
            View findViewById6 = itemView.findViewById(R.id.tvTimeTips);
            Intrinsics.checkNotNullExpressionValue(findViewById6, "itemView.findViewById(R.id.tvTimeTips)");
            TextView timeTipsView = (TextView) findViewById6;
            View findViewById7 = itemView.findViewById(R.id.tvZanCount);
            Intrinsics.checkNotNullExpressionValue(findViewById7, "itemView.findViewById(R.id.tvZanCount)");
            this.zanCountView = (TextView) findViewById7;
            View findViewById8 = itemView.findViewById(R.id.tvCommentNum);
            Intrinsics.checkNotNullExpressionValue(findViewById8, "itemView.findViewById(R.id.tvCommentNum)");
            this.commentCountView = (TextView) findViewById8;
            View findViewById9 = itemView.findViewById(R.id.tvShareNum);
            Intrinsics.checkNotNullExpressionValue(findViewById9, "itemView.findViewById(R.id.tvShareNum)");
            this.shareCountView = (TextView) findViewById9;
            View findViewById10 = itemView.findViewById(R.id.ivComment);
            Intrinsics.checkNotNullExpressionValue(findViewById10, "itemView.findViewById(R.id.ivComment)");
            this.commentIcon = (ImageView) findViewById10;
            View findViewById11 = itemView.findViewById(R.id.ivShare);
            Intrinsics.checkNotNullExpressionValue(findViewById11, "itemView.findViewById(R.id.ivShare)");
            this.shareIcon = (ImageView) findViewById11;
            View findViewById12 = itemView.findViewById(R.id.seekBar);
            Intrinsics.checkNotNullExpressionValue(findViewById12, "itemView.findViewById(R.id.seekBar)");
            this.progressBar = (SeekBar) findViewById12;
            View findViewById13 = itemView.findViewById(R.id.ivBg);
            Intrinsics.checkNotNullExpressionValue(findViewById13, "itemView.findViewById(R.id.ivBg)");
            this.coverImage = (ImageView) findViewById13;
            View findViewById14 = itemView.findViewById(R.id.ivTopic);
            Intrinsics.checkNotNullExpressionValue(findViewById14, "itemView.findViewById(R.id.ivTopic)");
            this.topicIcon = (ImageView) findViewById14;
            View findViewById15 = itemView.findViewById(R.id.ivZan);
            Intrinsics.checkNotNullExpressionValue(findViewById15, "itemView.findViewById(R.id.ivZan)");
            this.zanIcon = (ImageView) findViewById15;
            View findViewById16 = itemView.findViewById(R.id.iconStatus);
            Intrinsics.checkNotNullExpressionValue(findViewById16, "itemView.findViewById(R.id.iconStatus)");
            this.statusIcon = (IconFontTextView) findViewById16;
        }
    }

    static {
        // The static block also creates the shared item list and sets currentPosition to -1,
        // meaning no page has attached yet.
        kotlin.jvm.internal.PropertyReference1Impl kVar = new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PagerSnapAdapter2.class), "mSharePop", "getMSharePop()Lcom/jd/jt2/app/vu/oblera/popupwindow/SharePopUpWindow;");
        kotlin.jvm.internal.Reflection.property1(kVar);
        delegates = new kotlin.reflect.KProperty[]{kVar};
        items = new ArrayList<>();
        currentPosition = -1;
    }

    /**
     * Resets the shared state, so any other instance still showing items sees an empty list after
     * this runs.
     */
    public PagerSnapAdapter2(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "mContext");
        this.context = context;
        currentPosition = -1;
        items.clear();
    }

    /**
     * Shares item i. The URL base depends on whether isVertical is "1", and both forms append the
     * same query. For infoId "42" and trainingType "3", the URL is the base followed by
     * "42&infoType=7&trainingType=3". The popup receives the title, the content, an empty image,
     * type "url", scene "0" and that URL. Throws if adapter is null or i is outside the shared
     * list.
     */
    public static final void shareVideo(PagerSnapAdapter2 adapter, int i) {
        Objects.requireNonNull(adapter);
        String url = Intrinsics.areEqual("1", items.get(i).isVertical())
                ? ApiUrls.VERTICAL_VIDEO_SHARE_URL + items.get(i).getInfoId() + "&infoType=7&trainingType=" + items.get(i).getTrainingType()
                : ApiUrls.VIDEO_SHARE_URL + items.get(i).getInfoId() + "&infoType=7&trainingType=" + items.get(i).getTrainingType();
        kotlin.Pair[] pairs = new kotlin.Pair[6];
        String mainTitle = items.get(i).getMainTitle();
        pairs[0] = new kotlin.Pair<>("title", mainTitle);
        String content = items.get(i).getContent();
        pairs[1] = new kotlin.Pair<>("content", content);
        pairs[2] = new kotlin.Pair<>("image", "");
        pairs[3] = new kotlin.Pair<>("type", "url");
        pairs[4] = new kotlin.Pair<>("scene", "0");
        pairs[5] = new kotlin.Pair<>("url", url);
        Map map = kotlin.collections.MapsKt.mapOf(pairs);
        kotlin.Lazy popup = adapter.sharePopup;
        kotlin.reflect.KProperty property = delegates[0];
        ((SharePopupWindow) popup.getValue()).showWithParams(map);
    }

    /**
     * The count text is always set. At zero it is made INVISIBLE instead of GONE, so the
     * layout keeps its space.
     */
    public final void bindZanView(int count, String isThumb, PagerSnapViewHolder pagerSnapViewHolder) {
        pagerSnapViewHolder.zanCountView.setText(String.valueOf(count));
        if (count == 0) {
            pagerSnapViewHolder.zanCountView.setVisibility(View.INVISIBLE);
        } else {
            pagerSnapViewHolder.zanCountView.setVisibility(View.VISIBLE);
        }
        updateZanIcon(isThumb, pagerSnapViewHolder.zanIcon);
    }

    /**
     * Optional shared listener for progress, lock and reset events. Every use checks it for null,
     * so without it pages still play but nothing is reported.
     */
    public static PlayerControls playerCallback;
    /**
     * The holder that attached most recently; after a non-current page detaches, this one is
     * started.
     */
    public static PagerSnapViewHolder lastHolder;
    /**
     * Cleared to false whenever a non-current page detaches.
     */
    public static boolean paused;
    /**
     * Shared by every instance and indexed directly by adapter position.
     */
    public static ArrayList<PagerSnapBean> items;
    /**
     * Position of the page attached last, or -1 until the first attach after construction; the -1
     * case triggers autoplay in onViewAttachedToWindow.
     */
    public static int currentPosition;

    /**
     * Toggles the like of item i and updates the row at once, before ThumbsupCache is told the new
     * status. A logged-out user is sent to login with nothing changed. Status "1" means liked: a
     * count of 5 becomes 4 with status "0", and a count of 0 would become -1, so it is clamped to
     * 0. Any other status, including null, counts as not liked: a count of 5 becomes 6 with status
     * "1".
     */
    public final void onZanClicked(@NotNull PagerSnapViewHolder pagerSnapViewHolder, int i) {
        String str;
        Intrinsics.checkNotNullParameter(pagerSnapViewHolder, "holder");
        if (!LoginHelper.isLoggedIn()) {
            AppUtils.startActivityByClass((Activity) this.context, LoginActivity.class);
            return;
        }
        String infoId = items.get(i).getInfoId();
        String thumbsupStatus = items.get(i).getThumbsupStatus();
        int thumbsupCnt = items.get(i).getThumbsupCnt();
        if (Intrinsics.areEqual("1", thumbsupStatus)) {
            thumbsupCnt--;
            if (thumbsupCnt < 0) thumbsupCnt = 0;
            str = "0";
        } else {
            thumbsupCnt++;
            str = "1";
        }
        items.get(i).setThumbsupCnt(thumbsupCnt);
        items.get(i).setThumbsupStatus(str);
        bindZanView(thumbsupCnt, str, pagerSnapViewHolder);
        ThumbsupCache.toggleThumb(infoId, str);
    }

    /**
     * Null-safe. Sets the status glyph, starts the player and hides the icon, so the page shows no
     * overlay while playing.
     */
    public final void showPlayingStatus(PagerSnapViewHolder pagerSnapViewHolder) {
        if (pagerSnapViewHolder != null) {
            pagerSnapViewHolder.statusIcon.setText("\ue6b4");
            pagerSnapViewHolder.player.start();
            pagerSnapViewHolder.statusIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Any value other than "0", including null, shows the red icon. The tag stores 1 or 0 for the
     * login state at bind time, and onViewDetachedFromWindow reads a tag of 0 to lock the
     * controls.
     */
    public final void updateZanIcon(String str, ImageView imageView) {
        if (Intrinsics.areEqual("0", str)) {
            imageView.setImageResource(R.mipmap.zan_white);
        } else {
            imageView.setImageResource(R.mipmap.zan_red);
        }
        if (LoginHelper.isLoggedIn()) {
            imageView.setTag(1);
        } else {
            imageView.setTag(0);
        }
    }

    @Override
    public void onChildViewAttachedToWindow(@NotNull View view) {
        Intrinsics.checkNotNullParameter(view, "view");
    }

    @Override
    public void onChildViewDetachedFromWindow(@NotNull View view) {
        Intrinsics.checkNotNullParameter(view, "view");
    }

    @Override
    public int getItemCount() {
        // Size of the shared list, so it also reflects changes made through any other instance.
        return items.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NotNull RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // Registers this adapter for the child attach callbacks above, which do nothing.
        recyclerView.addOnChildAttachStateChangeListener(this);
        super.onAttachedToRecyclerView(recyclerView);
    }

    //绑定数据
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast assumes every holder came from onCreateViewHolder, which only creates
        // PagerSnapViewHolder.
        PagerSnapViewHolder pagerSnapViewHolder = (PagerSnapViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(pagerSnapViewHolder, "holder");
        pagerSnapViewHolder.titleView.setText(items.get(position).getMainTitle());
        pagerSnapViewHolder.statusIcon.setText("\ue6b4");
        // The stored issue time is multiplied by 1000, so it is read as seconds and shown in
        // month-day hour:minute form; for example, 1000 becomes 1000000 ms.
        pagerSnapViewHolder.timerView.setText(AppUtils.formatDate(items.get(position).getIssuerDttm() * 1000, "MM-dd HH:mm"));
        if (!TextUtils.isEmpty(items.get(position).getCoverImgUrl())) {
            // The cover is blurred with radius 50 and sampling 2, and is loaded only when a URL is
            // present.
            com.bumptech.glide.Glide.with(context).load(items.get(position).getCoverImgUrl()).apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(new jp.wasabeef.glide.transformations.BlurTransformation(50, 2))).into(pagerSnapViewHolder.coverImage);
        }

        // A non-empty collection name shows the topic icon and a description made of the fixed
        // prefix followed by that name. Otherwise both views are hidden and take no space.
        if (AppUtils.isNotEmptyStr(items.get(position).getFuncName())) {
            pagerSnapViewHolder.topicIcon.setVisibility(View.VISIBLE);
            pagerSnapViewHolder.topicIcon.setImageResource(R.mipmap.pager_snap_collection);
            pagerSnapViewHolder.descView.setVisibility(View.VISIBLE);
            pagerSnapViewHolder.descView.setText(StringHelper.startBuilder("合集·").append(items.get(position).getFuncName()).toString());
        } else {
            pagerSnapViewHolder.descView.setVisibility(View.GONE);
            pagerSnapViewHolder.topicIcon.setVisibility(View.GONE);
        }
        // Reads the like state from the item, so a like made through onZanClicked survives
        // rebinding, because it was written back into the item.
        bindZanView(items.get(position).getThumbsupCnt(), items.get(position).getThumbsupStatus(), pagerSnapViewHolder);
        // The prepared and info listeners are shared singletons; the completion, error and
        // play-toggle listeners are created on each bind around this holder.
        pagerSnapViewHolder.player.setOnPreparedListener(PlayerPreparedListener2.INSTANCE);
        pagerSnapViewHolder.player.setOnCompletionListener(new PlayerCompletionListener(pagerSnapViewHolder));
        pagerSnapViewHolder.player.setOnErrorListener(new VideoErrorListener(this, pagerSnapViewHolder));
        pagerSnapViewHolder.player.setOnInfoListener(PlayerInfoListener.instance);
        // Every page's seek bar reports to this adapter, which forwards the events to
        // playerCallback.
        pagerSnapViewHolder.progressBar.setOnSeekBarChangeListener(this);
        pagerSnapViewHolder.controller.setOnClickListener(new VideoPlayToggleListener(pagerSnapViewHolder));

        // The comment and share views each get a ProxyClickListener. The four listeners differ
        // only in their first argument, 0 to 3, and carry the position captured at bind time.
        pagerSnapViewHolder.commentIcon.setOnClickListener(new ProxyClickListener(0,
                position, this));
        pagerSnapViewHolder.commentCountView.setOnClickListener(new ProxyClickListener(1,
                position, this));
        pagerSnapViewHolder.shareIcon.setOnClickListener(new ProxyClickListener(2,
                position, this));
        pagerSnapViewHolder.shareCountView.setOnClickListener(new ProxyClickListener(3,
                position, this));

        // Likewise, the like icon, the like count and the description get WebLinkClickListener
        // indices 0 to 2, and are also given this holder.
        pagerSnapViewHolder.zanIcon.setOnClickListener(new WebLinkClickListener(0,
                position, this, pagerSnapViewHolder));
        pagerSnapViewHolder.zanCountView.setOnClickListener(new WebLinkClickListener(1,
                position, this, pagerSnapViewHolder));
        pagerSnapViewHolder.descView.setOnClickListener(new WebLinkClickListener(2,
                position, this, pagerSnapViewHolder));
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.pager_snap_item, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "LayoutInflater.from(mCon…snap_item, parent, false)");
        return new PagerSnapViewHolder(inflate);
    }

    @Override
    public void onProgressChanged(@Nullable SeekBar seekBar, int progress, boolean fromUser) {
        PlayerControls playerControls = playerCallback;
        if (playerControls != null) {
            playerControls.onProgressChanged(seekBar, progress);
        }
    }

    @Override
    public void onStartTrackingTouch(@Nullable SeekBar seekBar) {
        PlayerControls playerControls = playerCallback;
        if (playerControls != null) {
            playerControls.onStartTrackingTouch(seekBar);
        }
    }

    @Override
    public void onStopTrackingTouch(@Nullable SeekBar seekBar) {
        PlayerControls playerControls = playerCallback;
        if (playerControls != null) {
            playerControls.onStopTrackingTouch(seekBar);
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        PagerSnapViewHolder pagerSnapViewHolder = (PagerSnapViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(pagerSnapViewHolder, "holder");
        super.onViewAttachedToWindow(pagerSnapViewHolder);
        int adapterPosition = pagerSnapViewHolder.getAdapterPosition();
        if (AppUtils.isNotEmptyStr(items.get(adapterPosition).getVideoUrl())) {
            items.get(adapterPosition).getVideoUrl();
            pagerSnapViewHolder.player.setVideoPath(items.get(adapterPosition).getVideoUrl());
        }
        pagerSnapViewHolder.player.setScalingMode(0);
        if (currentPosition == -1) {
            PlayerControls playerControls = playerCallback;
            if (playerControls != null) {
                playerControls.onProgressUpdate(adapterPosition);
            }
            if (AppUtils.isNotEmptyStr(items.get(adapterPosition).getVideoUrl())) {
                PlayerControls playerControls2 = playerCallback;
                if (playerControls2 != null) {
                    playerControls2.onReset();
                }
                showPlayingStatus(pagerSnapViewHolder);
            }
        }
        currentPosition = adapterPosition;
        lastHolder = pagerSnapViewHolder;
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
        PagerSnapViewHolder pagerSnapViewHolder = (PagerSnapViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(pagerSnapViewHolder, "holder");
        super.onViewDetachedFromWindow(pagerSnapViewHolder);
        int adapterPosition = pagerSnapViewHolder.getAdapterPosition();
        if (adapterPosition != -1) {
            if (currentPosition == adapterPosition) {
                int i = currentPosition;
                if (i > 0) {
                    currentPosition = i - 1;
                }
            } else {
                QuanoRioVideoView quanoRioVideoView = pagerSnapViewHolder.player;
                quanoRioVideoView.pause();
                quanoRioVideoView.release(false);
                quanoRioVideoView.stopPlayback();
                PlayerControls playerControls = playerCallback;
                if (playerControls != null) {
                    playerControls.onError();
                }
                paused = false;
                // The progress bar is reset so the holder starts at zero if it is reused.
                pagerSnapViewHolder.progressBar.setProgress(0);
                PlayerControls playerControls2 = playerCallback;
                if (playerControls2 != null) {
                    playerControls2.onPause();
                }
                PlayerControls playerControls3 = playerCallback;
                if (playerControls3 != null) {
                    playerControls3.onReset();
                }
                PlayerControls playerControls4 = playerCallback;
                if (playerControls4 != null) {
                    playerControls4.onProgressUpdate(currentPosition);
                }
                // showPlayingStatus does nothing when lastHolder is null.
                showPlayingStatus(lastHolder);
                PagerSnapViewHolder pagerSnapViewHolder2 = lastHolder;
                // A like icon tagged 0 was bound while logged out, and in that case the controls
                // are locked after playback starts. areEqual compares the tag with the boxed
                // Integer 0 using equals.
                if (Intrinsics.areEqual((pagerSnapViewHolder2 != null ? pagerSnapViewHolder2.zanIcon.getTag() : null), (Object) 0)) {
                    PlayerControls playerControls5 = playerCallback;
                    if (playerControls5 != null) {
                        playerControls5.onLock();
                    }
                }
            }
        }
    }
}
