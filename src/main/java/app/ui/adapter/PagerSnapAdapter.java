/*
 * Binds a list of video items from PagerSnapBean, each with a player, title, time, like, comment
 * and share controls, a collection tag and an organisation block. Playback is driven by attach and
 * detach rather than by binding: the first item attached starts at once, every later attach
 * becomes the current holder, and when another item detaches its player is released and the
 * current holder's player starts. Seek-bar changes and these transitions are passed to an optional
 * PlayerControls, videoListener, which is null-checked at each use. Likes are flipped locally in
 * the bean and handed to ThumbsupCache, and sharing goes through one reused SharePopupWindow.
 */
package app.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.config.ApiUrls;
import app.live.share.SharePopupWindow;
import app.ui.player.PlayerControls;
import app.util2.AppUtils;
import app.util.ImageUtils;
import app.util.LoginHelper;
import app.util.ThumbsupCache;

import cn.com.cs.app.R;

import com.jd.jt2.app.activities.LoginActivity;
import com.jd.jt2.app.bean.PagerSnapBean;
import com.jd.jt2.lib.widget.IconFontTextView;
import com.quanorio.media.player.wrapper.QuanoRioVideoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PagerSnapAdapter extends RecyclerView.Adapter implements SeekBar.OnSeekBarChangeListener {

    public Activity activity;
    public PlayerControls videoListener;
    public final LayoutInflater inflater;

    /**
     * The holder whose player the detach logic starts; it is set on every attach and is null until
     * the first one.
     */
    public PagerSnapViewHolder currentHolder;
    /**
     * Feed data indexed by adapter position; onZanClick writes back into these beans so that a
     * rebind shows the local state.
     */
    public List<PagerSnapBean> items = new ArrayList<>();
    /**
     * Position of the item taken as current; -1 means nothing has attached yet, and only then does
     * an attach start playback by itself.
     */
    public int playingPosition = -1;
    /**
     * Reset to false whenever a non-current item detaches.
     */
    public boolean paused = false;
    /**
     * Top margin in pixels given to the collection and report blocks of every item.
     */
    public int itemTopMargin;

    /**
     * Created on the first share and reused after that.
     */
    public SharePopupWindow shareDialog;

    public PagerSnapAdapter(Activity activity, int itemTopMargin) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        this.itemTopMargin = itemTopMargin;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * A count of zero hides the number with INVISIBLE rather than GONE, so the text view keeps its
     * layout space.
     */
    public final void updateZanView(int newCount, String status, PagerSnapViewHolder holder) {
        holder.zanCount.setText("" + newCount);
        if (newCount == 0) {
            holder.zanCount.setVisibility(View.INVISIBLE);
        } else {
            holder.zanCount.setVisibility(View.VISIBLE);
        }
        updateZanImage(status, holder.zanImage);
    }

    /**
     * Any status other than "0", null included, shows the red liked icon.
     */
    public final void updateZanImage(String status, ImageView zanImage) {
        if ("0".equals(status)) {//没点赞
            zanImage.setImageResource(R.mipmap.zan_white);
        } else {
            zanImage.setImageResource(R.mipmap.zan_red);
        }
        // The tag records whether a user was logged in when the icon was last set: 1 yes, 0 no.
        if (LoginHelper.isLoggedIn()) {
            zanImage.setTag(1);
        } else {
            zanImage.setTag(0);
        }
    }

    /**
     * Only "1" counts as collected, and the tag is set to the opposite value: "0" while collected,
     * "1" otherwise. A null view is ignored.
     */
    public final void updateCollectionIcon(String isCheck, IconFontTextView iconCollection) {
        if (iconCollection == null) return;
        if ("1".equals(isCheck)) {
            iconCollection.setText(activity.getString(R.string.icon_collection_select));
            iconCollection.setTextColor(activity.getColor(R.color.pager_snap_zan_red));
            iconCollection.setTag("0");
        } else {
            iconCollection.setText(activity.getString(R.string.icon_collection));
            iconCollection.setTextColor(activity.getColor(R.color.color_white));
            iconCollection.setTag("1");
        }
    }

    /**
     * Returns the first comma-separated entry of the item's funcCode that starts with "003", or ""
     * when none does; for "001a,003b,003c" the result is "003b". onBindViewHolder needs a
     * non-empty result, with a funcName, to show the collection tag.
     */
    public final String findCollectionCode(int viewPosition) {
        String funcCode = items.get(viewPosition).getFuncCode();
        String result = "";
        for (String item : funcCode.split(",")) {
            if (item.startsWith("003")) {
                result = item;
                break;
            }
        }
        return result;
    }

    /**
     * Without login it only opens LoginActivity and changes nothing. Otherwise the like is flipped
     * locally: first the bean, then the views, then ThumbsupCache with the new status.
     */
    public void onZanClick(PagerSnapViewHolder holder, int viewPosition) {
        if (!LoginHelper.isLoggedIn()) {
            AppUtils.startActivityByClass(activity, LoginActivity.class);
            return;
        }
        String infoId = items.get(viewPosition).getInfoId();
        String thumbsupStatus = items.get(viewPosition).getThumbsupStatus();
        int thumbsupCnt = items.get(viewPosition).getThumbsupCnt();
        String status = "1";
        // Unliking lowers the count but never below zero: a liked count of 5 becomes 4, and a
        // liked count of 0 stays 0. Any status other than "1" is treated as not liked and adds
        // one.
        if ("1".equals(thumbsupStatus)) {//已点赞，执行取消点赞，数量不小于0
            thumbsupCnt--;
            if (thumbsupCnt < 0) {
                thumbsupCnt = 0;
            }
            status = "0";
        } else {//没点赞，执行点赞
            thumbsupCnt++;
        }
        // The bean is updated before the views so that a later rebind of this position shows the
        // same count and state.
        items.get(viewPosition).setThumbsupCnt(thumbsupCnt);
        items.get(viewPosition).setThumbsupStatus(status);
        updateZanView(thumbsupCnt, status, holder);
        ThumbsupCache.toggleThumb(infoId, status);
    }

    /**
     * The link starts from the vertical base URL when the orientation flag is "1", otherwise from
     * the horizontal one, followed by infoId, infoType=7 and the item's trainingType; title,
     * content and the link go to the share popup.
     */
    public final void openShareDialog(final int viewPosition) {
        String url = "";
        if ("1".equals(items.get(viewPosition).isVertical())) {//竖屏
            url = ApiUrls.VERTICAL_VIDEO_SHARE_URL + items.get(viewPosition).getInfoId() + "&infoType=7&trainingType=" + items.get(viewPosition).getTrainingType();
        } else {
            url = ApiUrls.HORIZONTAL_VIDEO_SHARE_URL + items.get(viewPosition).getInfoId() + "&infoType=7&trainingType=" + items.get(viewPosition).getTrainingType();
        }
        PagerSnapBean data = items.get(viewPosition);
        HashMap<String, String> params = new HashMap<>();
        params.put("title", data.getMainTitle());
        params.put("content", data.getContent());
        params.put("url", url);
        params.put("image", "");
        params.put("type", "url");
        params.put("scene", "0");

        // One popup per adapter, created lazily on the first share.
        if (null == shareDialog) {
            shareDialog = new SharePopupWindow(activity);
        }
        shareDialog.showWithParams(params);
    }

    /**
     * Used both for the first autoplay on attach and, from onViewDetachedFromWindow, to start the
     * current holder once another item has left.
     */
    public final void showPlayIcon(PagerSnapViewHolder holder) {
        holder.statusIcon.setText("\ue6b4");
        holder.player.start();
        holder.statusIcon.setVisibility(View.GONE);
    }

    /**
     * Stops the holder's player completely, pausing, releasing and stopping it in that order, then
     * calls videoListener.onReset when a listener is set.
     */
    public final void releasePlayer(PagerSnapViewHolder holder) {
        holder.player.pause();
        holder.player.release(false);
        holder.player.stopPlayback();
        if (videoListener != null) {
            videoListener.onReset();
        }
    }

    /**
     * Binding only fills views and sets listeners; playback starts on attach, not here. Each bind
     * creates new listener objects that capture this viewPosition and holder, replacing those of
     * whatever item the recycled holder showed before.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int viewPosition) {
        PagerSnapViewHolder viewHolder = (PagerSnapViewHolder) holder;
        PagerSnapBean data = items.get(viewPosition);
        viewHolder.title.setText(data.getMainTitle());
        viewHolder.statusIcon.setText("\ue6b4");
        // issuerDttm is in seconds, so it is multiplied by 1000 to get milliseconds before
        // formatting; 1,700,000,000 becomes 1,700,000,000,000.
        viewHolder.timer.setText(AppUtils.formatDate(data.getIssuerDttm() * 1000L, "MM-dd HH:mm"));
        // An empty orgCode hides the whole organisation block; otherwise its name and head image
        // are filled in.
        if (AppUtils.isEmptyStr(data.getOrgCode())) {
            viewHolder.orgLayout.setVisibility(View.GONE);
        } else {
            viewHolder.orgLayout.setVisibility(View.VISIBLE);
            viewHolder.orgName.setText(data.getOrgName());
            ImageUtils.loadImage(activity, data.getHeadImg(), viewHolder.orgImage);
        }
        //模糊化背景
        if (AppUtils.isNotEmptyStr(data.getCoverImgUrl())) {
            // Glide loads the cover into the background image blurred with radius 50 and sampling
            // 2, only when a cover URL exists.
            com.bumptech.glide.Glide.with(activity)
                    .load(data.getCoverImgUrl())
                    .apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(new jp.wasabeef.glide.transformations.BlurTransformation(50, 2)))
                    .into(viewHolder.bgImage);
        }
        // The collection tag needs both a funcName and a "003" entry in funcCode; if either is
        // missing, the tag image and its text are both hidden.
        if (AppUtils.isNotEmptyStr(data.getFuncName()) && AppUtils.isNotEmptyStr(findCollectionCode(viewPosition))) {
            viewHolder.topicImage.setVisibility(View.VISIBLE);
            viewHolder.topicImage.setImageResource(R.mipmap.pager_snap_collection);
            viewHolder.desc.setVisibility(View.VISIBLE);
            viewHolder.desc.setText("合集·" + data.getFuncName());
        } else {
            viewHolder.desc.setVisibility(View.GONE);
            viewHolder.topicImage.setVisibility(View.GONE);
        }
        updateZanView(data.getThumbsupCnt(), data.getThumbsupStatus(), viewHolder);

        // Both side blocks get itemTopMargin on top and a 16 dp bottom margin, converted to
        // pixels.
        ConstraintLayout.LayoutParams collectionParams = (ConstraintLayout.LayoutParams) viewHolder.collectionLayout.getLayoutParams();
        collectionParams.setMargins(0, itemTopMargin, 0, AppUtils.dp2px(activity, 16.0F));
        viewHolder.collectionLayout.setLayoutParams(collectionParams);
        updateCollectionIcon(data.isCollection(), viewHolder.collectionIcon);
        ConstraintLayout.LayoutParams reportParams = (ConstraintLayout.LayoutParams) viewHolder.reportLayout.getLayoutParams();
        reportParams.setMargins(0, itemTopMargin, 0, AppUtils.dp2px(activity, 16.0F));
        viewHolder.reportLayout.setLayoutParams(reportParams);
        viewHolder.player.setOnPreparedListener(new PlayerPreparedListener(this));
        viewHolder.player.setOnCompletionListener(new PlaybackCompletionListener(viewHolder));
        viewHolder.player.setOnErrorListener(new PlayerErrorListener(this, viewHolder));
        viewHolder.player.setOnInfoListener(new PlayerInfoListener2(this));
        viewHolder.seekBar.setOnSeekBarChangeListener(this);
        viewHolder.controller.setOnClickListener(new PlayToggleListener(viewHolder));
        viewHolder.commentImage.setOnClickListener(new CommentClickListener(this, viewPosition));
        viewHolder.commentNum.setOnClickListener(new PositionClickListener2(this, viewPosition));
        viewHolder.shareImage.setOnClickListener(new PlaylistPositionClickListener(this, viewPosition));
        viewHolder.shareNum.setOnClickListener(new PlaylistPositionClickListener(this, viewPosition));
        viewHolder.zanImage.setOnClickListener(new ItemClickHandler(this, viewHolder, viewPosition));
        viewHolder.zanCount.setOnClickListener(new ItemClickListener2(this, viewHolder, viewPosition));
        viewHolder.desc.setOnClickListener(new CollectionClickListener4(this, viewHolder, viewPosition));
        viewHolder.collectionLayout.setOnClickListener(new PagerSnapClickListener(this, viewHolder, data));
        viewHolder.reportLayout.setOnClickListener(new ReportClickListener(data));
        viewHolder.orgLayout.setOnClickListener(new InstitutionalClickListener(this, data));
    }

    /**
     * attachToRoot is false because RecyclerView adds the item view to the parent itself.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PagerSnapViewHolder(inflater.inflate(R.layout.pager_snap_item, parent, false));
    }

    /**
     * Each bound holder's seek bar reports here; these three callbacks only forward to
     * videoListener and do nothing without one.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (videoListener != null) {
            videoListener.onProgressChanged(seekBar, progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (videoListener != null) {
            videoListener.onStartTrackingTouch(seekBar);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (videoListener != null) {
            videoListener.onStopTrackingTouch(seekBar);
        }
    }

    /**
     * The video path is set on every attach when the item has a URL, so a recycled holder gets the
     * path of the item it now shows.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        PagerSnapViewHolder viewHolder = (PagerSnapViewHolder) holder;
        super.onViewAttachedToWindow(viewHolder);
        int viewPosition = viewHolder.getAdapterPosition();
        if (AppUtils.isNotEmptyStr(items.get(viewPosition).getVideoUrl())) {
            viewHolder.player.setVideoPath(items.get(viewPosition).getVideoUrl());
        }
        viewHolder.player.setScalingMode(0);
        // Only while playingPosition is still -1 does an item start by itself: item 0 attaching
        // first plays at once, while item 1 attaching later just becomes current and waits for
        // item 0 to detach.
        if (playingPosition == -1) {
            if (videoListener != null) {
                videoListener.onProgressUpdate(viewPosition);
            }
            if (AppUtils.isNotEmptyStr(items.get(viewPosition).getVideoUrl())) {
                if (videoListener != null) {
                    videoListener.onReset();
                }
                showPlayIcon(viewHolder);
            }
        }
        //当前播放的view
        playingPosition = viewPosition;
        // Every attach records this item as current, whether it started playing or not.
        currentHolder = viewHolder;
    }

    /**
     * A detach decides who plays. Scrolling from item 2 to item 3: item 3 attaches and becomes
     * current, then item 2 detaches, its player is released and item 3's player starts through
     * showPlayIcon.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        PagerSnapViewHolder viewHolder = (PagerSnapViewHolder) holder;
        super.onViewDetachedFromWindow(viewHolder);
        int viewPosition = viewHolder.getAdapterPosition();
        // A holder already removed from the adapter reports NO_POSITION and is left untouched.
        if (viewPosition != RecyclerView.NO_POSITION) {
            // If the current item itself detaches, for example item 3 attached while item 2 played
            // and then left again, playingPosition steps back from 3 to 2 and nothing is released;
            // it never drops below 0, and currentHolder is not changed.
            if (playingPosition == viewPosition) {
                if (playingPosition > 0) {
                    playingPosition--;
                }
            } else {
                // The outgoing player is stopped before the current one starts, and its seek bar
                // and the paused flag are reset; videoListener then gets onPause, onReset and
                // onProgressUpdate with the current position.
                releasePlayer(viewHolder);
                paused = false;
                viewHolder.seekBar.setProgress(0);
                if (videoListener != null) {
                    videoListener.onPause();
                    videoListener.onReset();
                    videoListener.onProgressUpdate(playingPosition);
                }
                // currentHolder is set here, since the detaching holder set it when it attached;
                // onLock and onComplete follow only after the new playback has started.
                showPlayIcon(currentHolder);
                if (videoListener != null) {
                    videoListener.onLock();
                    videoListener.onComplete();
                }
            }
        }
    }

    // 辅助类
    public class PagerSnapViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView timer;
        public TextView desc;
        public ConstraintLayout controller;
        public QuanoRioVideoView player;
        public TextView zanCount;
        public TextView shareNum;
        public TextView commentNum;
        public ImageView zanImage;
        public ImageView commentImage;
        public ImageView shareImage;
        public SeekBar seekBar;
        public ImageView bgImage;
        public ImageView coverView;
        public ImageView topicImage;
        public IconFontTextView statusIcon;
        public IconFontTextView collectionIcon;
        public ConstraintLayout collectionLayout;
        public ConstraintLayout reportLayout;
        public ConstraintLayout orgLayout;
        public ImageView orgImage;
        public TextView orgName;

        /**
         * Looks up the views of pager_snap_item once per holder, so binds reuse these references.
         */
        public PagerSnapViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tvTitle);
            controller = itemView.findViewById(R.id.clController);
            player = itemView.findViewById(R.id.jdPlayerView);
            statusIcon = itemView.findViewById(R.id.iconStatus);
            timer = itemView.findViewById(R.id.tvTimer);
            desc = itemView.findViewById(R.id.tvDesc);
            TextView tvTimeTips = itemView.findViewById(R.id.tvTimeTips);
            zanCount = itemView.findViewById(R.id.tvZanCount);
            commentNum = itemView.findViewById(R.id.tvCommentNum);
            shareNum = itemView.findViewById(R.id.tvShareNum);
            commentImage = itemView.findViewById(R.id.ivComment);
            shareImage = itemView.findViewById(R.id.ivShare);
            seekBar = itemView.findViewById(R.id.seekBar);
            bgImage = itemView.findViewById(R.id.ivBg);
            coverView = itemView.findViewById(R.id.ivCover);
            topicImage = itemView.findViewById(R.id.ivTopic);
            zanImage = itemView.findViewById(R.id.ivZan);
            collectionIcon = itemView.findViewById(R.id.iconCollection);
            collectionLayout = itemView.findViewById(R.id.clCollection);
            reportLayout = itemView.findViewById(R.id.clReport);
            IconFontTextView reportIcon = itemView.findViewById(R.id.iconReport);
            orgLayout = itemView.findViewById(R.id.clOrg);
            orgImage = itemView.findViewById(R.id.ivOrgImg);
            orgName = itemView.findViewById(R.id.tvOrgName);
        }
    }
}
