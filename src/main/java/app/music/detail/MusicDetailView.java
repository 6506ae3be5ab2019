/*
 * Runs an audio detail screen on top of a shared player reached through PlayerProvider.controller,
 * which is cast to MusicPlayerController everywhere it is used. The constructor binds the layout
 * and registers playbackListener with the player service. Presenter callbacks (showDetail,
 * showList, updateThumb, showEmpty) only store data and post numbered messages, and the handler
 * does the UI work for each message. progressUpdater polls the player position to move the seek
 * bar and the timer label, which the user can drag to seek. playAdjacent moves through the loaded
 * playlist, and at its end it requests another page and finishes the move once showList delivers
 * that page.
 */
package app.music.detail;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config.ApiUrls;
import app.common.event.ThemeColor;
import app.dialog2.SharePopup;
import app.music.popup.MusicListPopup;
import app.music.popup.SpeedPopup;
import app.music.service.MusicPlayService;
import app.music.service.MusicPlayerController;
import app.music.service.PlayerProvider;
import app.stock.optional.AmountCallback;
import app.stock.optional.MusicSelectCallback;
import app.stock.optional.Placeholder;
import app.stock.optional.PlaybackListener;
import app.net.StringHelper;
import app.ui.adapter.MusicAdapter;
import app.ui.list.MusicDigestAdapter;
import app.util.AppConfig;
import app.util.CommonUtils;
import app.util.ImageUtils;
import app.util.NetworkClient;

import cn.com.cs.app.R;

import com.jd.jt2.AppApplication;
import com.jd.jt2.app.activities.LoginActivity;
import com.jd.jt2.app.bean.BaseResponseBean;
import com.jd.jt2.app.bean.MusicDetailDataBean;
import com.jd.jt2.app.bean.MusicDigestDataBean;
import com.jd.jt2.app.vu.music.MusicDetailModel;
import com.jd.jt2.lib.model.NetModel;
import com.jd.jt2.lib.mvp.BaseModel;
import com.jd.jt2.lib.widget.IconFontTextView;

import androidx.recyclerview.widget.SimpleItemAnimator;

import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * The Handler is built with the no-argument constructor, so it uses the looper of the thread that
 * constructs this view. The annotation silences the lint warning about an anonymous Handler
 * subclass holding a reference to this view.
 */
@SuppressLint("HandlerLeak")
public class MusicDetailView extends FrameLayout implements View.OnClickListener, View.OnTouchListener, PopupWindow.OnDismissListener, View.OnScrollChangeListener, DetailView {
    public static final String LOG_TAG = MusicDetailView.class.getSimpleName();
    /**
     * Set by playAdjacent when "next" runs past the loaded playlist; showList clears it and posts
     * message 16 to retry the move once the new page has arrived.
     */
    public boolean playNextPending;
    /**
     * Case 12 shows the highlighted colours only for "1", and the thumbs-up click turns "0" into
     * "1" and any other value, null included, into "0".
     */
    public String zanStatus;
    /**
     * Set by syncPlayerState so the next setDetailData(true) keeps the stream the player already
     * holds instead of loading the URL again.
     */
    public boolean pendingPlayback;
    public DetailPresenter presenter;
    public final Activity activity;
    public final Context context;
    public ImageView coverImage;
    public TextView digestText;
    public IconFontTextView iconLeft, iconRight, iconLast, iconNext, iconPlay, iconList, iconMusic, iconZan, iconShare;
    public IconFontTextView iconBack, iconShareTop;
    public TextView musicInfoText, listInfoText, zanInfoText;
    public TextView musicNameText;
    public TextView timerText;
    /**
     * Total item count reported with each page; playAdjacent compares the current index with it to
     * tell "last loaded item" from "last item overall".
     */
    public long totalCount;
    public SeekBar seekBar;
    public LinearLayout topRoot;
    public TextView titleText;
    public NestedScrollView scrollView;
    public ImageView bgImage;
    public View bgView, alphaView;
    public ProgressBar progressBar;
    public boolean isTouching;
    /**
     * X of the finger inside the timer label at ACTION_DOWN; moveProgressThumb adds the finger's
     * later offset from it to the label's position.
     */
    public float touchDownX;
    /**
     * Measured timer text width plus 12dp; it is subtracted from the seek bar width so the dragged
     * or positioned label stays inside the bar.
     */
    public float progressTextWidth;
    /**
     * All three values are whole seconds; bufferedSeconds is derived from the buffering percentage
     * in setSecondProgress.
     */
    public int currentSeconds, durationSeconds, bufferedSeconds;
    /**
     * Starts from the "position" extra of the launching intent and is replaced by playAdjacent on
     * each move.
     */
    public int currentIndex = 0;
    public final List<MusicDigestDataBean> digestList = new ArrayList<>();
    public final List<MusicDetailDataBean> playlist = new ArrayList<>();
    /**
     * Incremented by every showList, so it always names the next page to request; pageSize may be
     * enlarged by the constructor.
     */
    public int pageIndex = 1;
    public int pageSize = 10;
    public String pendingTitle, pendingCover;
    /**
     * loadPending routes later showList pages to message 13, which appends them to the popup;
     * digestLoaded stops loadDigestIfReady from copying the playlist twice in a row.
     */
    public boolean loadPending, digestLoaded;
    public MusicListPopup digestPopup;
    public boolean exitRequested;
    public me.drakeet.multitype.MultiTypeAdapter digestAdapter;
    public RecyclerView digestRecycler;
    public SpeedPopup speedPopup;
    public TextView speedText;
    public SharePopup shareHelper;
    /**
     * Every presenter callback reaches the UI through this handler, so views are touched only on
     * the handler's thread.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Posted by showDetail; msg.obj is the boxed isNew flag, and the digest copy is
                // attempted only for a new item.
                case 10:
                    setDetailData((boolean)msg.obj);
                    if ((boolean)msg.obj){
                        loadDigestIfReady();
                    }
                    break;
                // Posted by showList for pages that were not requested by playAdjacent; it tries
                // the first fill of the list popup.
                case 11:
                    loadDigestIfReady();
                    break;
                // Posted by updateThumb and showEmpty; it repaints the thumbs-up icon and label
                // from the current zanStatus.
                case 12:
                    if ("1".equals(zanStatus)){
                        iconZan.setTextColor(context.getColor(R.color.titleBlue));
                        zanInfoText.setTextColor(context.getColor(R.color.titleBlue));
                    }else {
                        iconZan.setTextColor(context.getColor(R.color.titleName));
                        zanInfoText.setTextColor(context.getColor(R.color.hui70));
                    }
                    break;
                // Adds a page fetched for playAdjacent to both the popup's musicList and its
                // adapter's beans, so the two lists stay the same length.
                case 13:
                    if (digestPopup == null) return;
                    List<MusicDetailDataBean> moreList = (List<MusicDetailDataBean>) msg.obj;
                    digestPopup.musicList.addAll(moreList);
                    MusicAdapter listAdapter = digestPopup.adapter;
                    if (listAdapter != null) {
                        listAdapter.beans.addAll(moreList);
                        digestPopup.adapter.notifyDataSetChanged();
                    }
                    break;
                // Tears down the playback binding: it detaches the listener from the service,
                // drops every queued message and the handler itself, zeroes all progress counters
                // and releases the popup callback.
                case 14: {
                    alphaView.setVisibility(GONE);
                    alphaView.getBackground().mutate().setAlpha(255);
                    ((MusicPlayerController) PlayerProvider.controller).service.playState = null;
                    handler.removeCallbacksAndMessages(null);
                    handler = null;
                    bufferedSeconds = 0;
                    currentIndex = 0;
                    currentSeconds = 0;
                    durationSeconds = 0;
                    seekBar.setProgress(0);
                    updateProgressView();
                    if (digestPopup != null) {
                        digestPopup.callback = null;
                        digestPopup = null;
                    }
                    break;
                }
                // Posted by showList right after message 13, so the popup already holds the new
                // page when the deferred "next" move runs.
                case 16:
                    playAdjacent("next", "click");
                    break;
            }
        }
    };
    /**
     * Converts the player position from milliseconds to whole seconds. While it is positive, the
     * spinner shows when playback has reached the buffered mark (played 30 s, buffered 20 s gives
     * visible), and the runnable re-posts itself after one second. At 0 it re-posts at once with
     * no delay, so it keeps polling until playback passes the first second. Removing it from the
     * handler is the only way it stops.
     */
    public final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            int playedSeconds = ((MusicPlayerController) PlayerProvider.controller).getCurrentPosition() / 1000;
            if(playedSeconds>0){
                if (playedSeconds >= bufferedSeconds) {
                    progressBar.setVisibility(VISIBLE);
                } else progressBar.setVisibility(GONE);
                currentSeconds = playedSeconds;
                seekBar.setProgress(currentSeconds);
                updateProgressView();
                handler.postDelayed(this, 1000);
            }else {
                progressBar.setVisibility(VISIBLE);
                handler.post(this);
            }

        }
    };
    /**
     * 255 divided by scrollThreshold, mapping scroll offsets 0..scrollThreshold onto overlay alpha
     * 0..255.
     */
    public double alphaScale;
    /**
     * Maximum list popup height, 550dp converted to pixels; the tv_list click applies it only when
     * the measured content is at least this tall.
     */
    public int popupMaxHeight;
    /**
     * Item shown and played; set by showDetail and by playAdjacent and read by nearly every
     * action.
     */
    public MusicDetailDataBean currentBean = null;
    // 创建播放监听器
    public final PlaybackListener playbackListener = new PlaybackListener() {
        // The value is treated as a buffering percentage and converted to seconds by
        // setSecondProgress.
        @Override
        public void onProgress(int playedSeconds) {
            setSecondProgress(playedSeconds);
        }

        @Override
        public void onPrepared(MediaPlayer mediaPlayer) {
            // MediaPlayer reports milliseconds, so the duration is divided down to whole seconds
            // to match the seek bar scale.
            setDuration(mediaPlayer.getDuration() / 1000, mediaPlayer.isPlaying());

        }

        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            // Uses source "listener" so that reaching the last item overall finishes the activity
            // instead of only showing a toast.
            playAdjacent("next", "listener");
        }
    };
    public final Placeholder silentListener = new Placeholder() {
    };

    /**
     * Builds the screen in a fixed order: layout, presenter and model, views and listeners, then
     * header sizing, speed label, starting position and the player binding.
     */
    public MusicDetailView(@NonNull Activity activity) {
        super(activity);
        this.activity = activity;
        this.context = activity;
        LayoutInflater.from(activity).inflate(R.layout.music_detail_vu, this, true);
        presenter = new DetailPresenter();
        // The view is attached before the model is built, because MusicDetailModel receives the
        // presenter in its constructor.
        presenter.view = this;
        if (presenter.model == null) {
            presenter.model = new MusicDetailModel(presenter);
        }
        iconLeft = findViewById(R.id.icon_left);
        iconLeft.setText("\ue637");
        iconRight = findViewById(R.id.icon_right);
        iconRight.setText("\ue63b");
        iconLast = findViewById(R.id.icon_last);
        iconLast.setText("\ue665");
        iconNext = findViewById(R.id.icon_next);
        iconNext.setText("\ue654");
        iconPlay = findViewById(R.id.icon_play);
        iconPlay.setText("\ue65e");
        iconList = findViewById(R.id.tv_list);
        iconList.setText("\ue633");
        iconMusic = findViewById(R.id.tv_music);
        iconMusic.setText("\ue784");
        iconZan = findViewById(R.id.tv_zan);
        iconZan.setText("\ue64f");
        iconShare = findViewById(R.id.tv_share);
        iconShare.setText("\ue653");
        musicInfoText = findViewById(R.id.tv_music_info);
        listInfoText = findViewById(R.id.tv_list_info);
        zanInfoText = findViewById(R.id.tv_zan_info);
        iconMusic.setSelected(true);
        musicInfoText.setSelected(true);
        digestRecycler = findViewById(R.id.rv_digest);
        digestText = findViewById(R.id.tv_digest);
        timerText = findViewById(R.id.tv_timer);
        musicNameText = findViewById(R.id.tv_music_name);
        seekBar = findViewById(R.id.seek_bar);
        topRoot = findViewById(R.id.ll_top_root);
        iconBack = findViewById(R.id.icon_back);
        iconBack.setText(activity.getResources().getString(R.string.icon_back));
        iconShareTop = findViewById(R.id.icon_share);
        iconShareTop.setText("\ue653");
        iconShareTop.setVisibility(INVISIBLE);
        titleText = findViewById(R.id.tv_name);
        scrollView = findViewById(R.id.nestedScrollView);
        coverImage = findViewById(R.id.iv_icon);
        bgImage = findViewById(R.id.iv_bg);
        bgView = findViewById(R.id.view_bg);
        alphaView = findViewById(R.id.view_alpha);
        progressBar = findViewById(R.id.progressBar);
        speedText = findViewById(R.id.tvSpeed);
        // The popup is created before the listener and callback wiring below, which dereferences
        // it.
        digestPopup = new MusicListPopup(activity);
        iconList.setOnClickListener(this);
        iconMusic.setOnClickListener(this);
        iconZan.setOnClickListener(this);
        iconShare.setOnClickListener(this);
        iconPlay.setOnClickListener(this);
        iconLeft.setOnClickListener(this);
        iconRight.setOnClickListener(this);
        iconLast.setOnClickListener(this);
        iconNext.setOnClickListener(this);
        speedText.setOnClickListener(this);
        timerText.setOnTouchListener(this);
        digestPopup.setOnDismissListener(this);
        scrollView.setOnScrollChangeListener(this);
        iconBack.setOnClickListener(this);
        digestPopup.callback = new MusicDetailCallback(this);
        shareHelper = new SharePopup(activity);
        digestAdapter = new me.drakeet.multitype.MultiTypeAdapter();
        MusicDigestAdapter adapter1 = new MusicDigestAdapter(activity);
        digestAdapter.register(MusicDigestDataBean.class, adapter1);
        digestRecycler.setNestedScrollingEnabled(false);
        digestRecycler.setHasFixedSize(true);
        ((SimpleItemAnimator) Objects.requireNonNull(digestRecycler.getItemAnimator())).setSupportsChangeAnimations(false);
        digestRecycler.setLayoutManager(new LinearLayoutManager(null, RecyclerView.VERTICAL, false));
        digestRecycler.setAdapter(digestAdapter);
        digestRecycler.addItemDecoration(new ItemSpacingDecoration(this));
        // mutate gives this view its own drawable state, so these alpha values (178 and 204 of
        // 255) do not leak into other users of the same drawable.
        bgView.getBackground().mutate().setAlpha(178);
        timerText.getBackground().mutate().setAlpha(204);
        playlist.clear();
        // The top bar is padded by the status bar height, and the fading overlay covers the status
        // bar plus a 44dp bar.
        int statusBarHeight = AppConfig.getStatusBarHeight(activity);
        topRoot.setPadding(0, statusBarHeight, 0, 0);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) alphaView.getLayoutParams();
        params.height = statusBarHeight + CommonUtils.dp2px(activity, 44);
        alphaView.setLayoutParams(params);
        // The status bar height in pixels is passed as a dp count; with 72 px on a density-3
        // screen the threshold becomes 216 px, giving alphaScale of about 1.18.
        int maxScroll = CommonUtils.dp2px(activity, statusBarHeight);
        scrollThreshold = maxScroll;
        alphaScale = 255f / scrollThreshold;
        applyTheme(true);
        popupMaxHeight = CommonUtils.dp2px(activity, 550);
        // Restores the speed stored under "video_speed", defaulting to 1.0.
        setSpeedTxt(AppConfig.cache.decodeDouble("video_speed", 1.0));
        currentIndex = activity.getIntent().getIntExtra("position", 0);
        // Enlarges the page so the first page contains the starting position: position 14 gives
        // pageSize 15, and position 25 is capped at 20.
        if (currentIndex > 9) {
            pageSize = currentIndex + 1;
            if (pageSize > 20) pageSize = 20;
        }
        // The seek bar only displays progress; seeking goes through the draggable timer label and
        // the 15-second buttons.
        seekBar.setClickable(false);
        seekBar.setEnabled(false);
        seekBar.setFocusable(false);
        ((MusicPlayerController) PlayerProvider.controller).service.playState = playbackListener;
    }

    /**
     * The speed number after the prefix gets the black40 colour span. For 1.5 the text becomes "倍速
     * 1.5" with only "1.5" coloured.
     */
    private void setSpeedTxt(double speed) {
        String speedValue = "倍速 " + speed;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(speedValue);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(context.getColor(R.color.black40)), "倍速 ".length(), speedValue.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        speedText.setText(spannableStringBuilder);
    }

    /**
     * Receives speeds from SpeedPopup. If the play button shows the glyph that setDuration uses
     * for "not playing", the view switches to the playing glyph and restarts progress polling.
     */
    public AmountCallback speedChangeListener = new AmountCallback() {
        @Override
        public void onAmount(double speed) {
            setSpeedTxt(speed);
            if ("\ue65e".contentEquals(iconPlay.getText())) {
                iconPlay.setText("\ue660");
                handler.post(progressUpdater);
            }
        }
    };

    /**
     * Multiplies before dividing so integer maths keeps precision: 40 percent of 300 s gives 120
     * s, whereas dividing first would give 0.
     */
    private void setSecondProgress(int progress) {
        bufferedSeconds = (progress * durationSeconds / 100);
        seekBar.setSecondaryProgress(bufferedSeconds);
    }

    /**
     * Always posts progressUpdater, even when isPlaying is false, and resets the buffered mark for
     * the new media.
     */
    public final void setDuration(int duration, boolean isPlaying) {
        bufferedSeconds = 0;
        durationSeconds = duration;
        seekBar.setMax(durationSeconds);
        updateProgressText();
        if (isPlaying) {
            iconPlay.setText("\ue660");
        } else {
            iconPlay.setText("\ue65e");
        }
        handler.post(progressUpdater);
    }


    /**
     * Parses the description as "summary#section|item|item#section|item". The summary loses its
     * newlines and turns '|' into line breaks, and items are numbered across all sections. For
     * "Intro|more#A|x|y#B|z" the summary is "Intro\nmore" and the items are "1、x" and "2、y" under
     * A and "3、z" under B. A parse exception is logged, and whatever was parsed before it is still
     * shown. An empty description leaves the previous digest in place.
     */
    public void setDetailData(boolean isNew) {
        String content = currentBean.getVoiceDesc();
        if (!TextUtils.isEmpty(content)) {
            digestList.clear();
            try {
                String[] strings = content.split("#");
                String title = strings[0];
                title = title.replaceAll("\n", "").replaceAll("\\|", "\n");
                digestText.setText(title);//设置精华摘要
                int totalNum = 1;
                for (int i = 1; i < strings.length; i++) {
                    String value = strings[i];
                    String[] voiceStrs = value.split("\\|");
                    String modelTitle = voiceStrs[0].replaceAll("\n", "");
                    for (int j = 1; j < voiceStrs.length; j++) {
                        String v = voiceStrs[j].replaceAll("\n", "");
                        digestList.add(new MusicDigestDataBean(modelTitle, totalNum + "、" + v));
                        totalNum++;
                    }
                }
            } catch (Exception e) {
                StringHelper.logErrorMessage(e, StringHelper.startBuilder("e = "), LOG_TAG);
            }
            digestAdapter.setItems(digestList);
            digestAdapter.notifyDataSetChanged();
        }
        // Only a new item refreshes the title, the blurred background (Glide BlurTransformation,
        // radius 50, sampling 2) and the cover. A missing cover URL falls back to the default
        // mipmap.
        if (isNew) {
            musicNameText.setText(currentBean.getTitle());
            titleText.setText(currentBean.getTitle());
            String coverUrl = currentBean.getCoverImgUrl();
            if (!AppApplication.instance.isActivityUnavailable(activity)) {
                com.bumptech.glide.Glide.with(activity).load(TextUtils.isEmpty(coverUrl) ? Integer.valueOf(R.mipmap.music_default_info_bg) : coverUrl)
                        .apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(new jp.wasabeef.glide.transformations.BlurTransformation(50, 2))).into(bgImage);
                ImageUtils.loadTransformedImage(context, TextUtils.isEmpty(coverUrl) ? Integer.valueOf(R.mipmap.music_default_info_bg) : coverUrl, coverImage, 8);
            }
            // After syncPlayerState the player already has this item, so only the glyph is
            // updated, and only when the service is prepared and playing.
            if (pendingPlayback) {
                pendingPlayback = false;
                if (!((MusicPlayerController) PlayerProvider.controller).service.prepared) return;
                if (((MusicPlayerController) PlayerProvider.controller).isPlaying()) iconPlay.setText("\ue660");
            } else {
                // Otherwise the service is told the new voice id, the URL is handed to the
                // controller, and the play glyph and polling start at once.
                MusicPlayerController playerController = (MusicPlayerController) PlayerProvider.controller;
                MusicPlayService playService = playerController.service;
                if (playService != null) {
                    playService.currentVoiceId = currentBean.getVoiceId();
                }
                playerController.setVoiceUrl(currentBean.getVoiceUrl());
                iconPlay.setText("\ue660");
                handler.post(progressUpdater);
            }
        }
    }


    public MusicDetailDataBean getBeanData() {
        return currentBean;
    }

    /**
     * Stores the status and defers the recolouring to message 12 on the handler's thread.
     */
    @Override
    public void updateThumb(String zanStatus) {
        this.zanStatus = zanStatus;
        Message message = Message.obtain();
        message.what = 12;
        handler.sendMessage(message);
    }

    /**
     * Repaints with whatever zanStatus is already held, through the same message 12.
     */
    @Override
    public void showEmpty() {
        Message message = Message.obtain();
        message.what = 12;
        handler.sendMessage(message);
    }

    /**
     * currentBean changes immediately, but the views update only when message 10 is handled.
     */
    @Override
    public void showDetail(MusicDetailDataBean beanData, boolean isNew) {
        this.currentBean = beanData;
        Message message = Message.obtain();
        message.what = 10;
        message.obj = isNew;
        handler.sendMessage(message);
    }



    /**
     * Every page is appended to playlist and advances pageIndex. Pages requested by playAdjacent
     * (loadPending) go to the popup as message 13, followed by 16 if a "next" move is waiting;
     * otherwise message 11 tries the first popup fill.
     */
    @Override
    public void showList(List<MusicDetailDataBean> listData, long totalCount) {
        pageIndex++;
        this.totalCount = totalCount;
        playlist.addAll(listData);
        if (loadPending) {
            Message message = Message.obtain();
            message.what = 13;
            message.obj = listData;
            handler.sendMessage(message);
            if (playNextPending) {
                playNextPending = false;
                Message nextMsg = handler.obtainMessage(16);
                handler.sendMessage(nextMsg);
            }
        } else {
            Message message = Message.obtain();
            message.what = 11;
            handler.sendMessage(message);
        }
    }

    /**
     * Scroll offset in pixels at which the header switches from the transparent style to the solid
     * style.
     */
    public int scrollThreshold;
    /**
     * Formats as current/duration, each passed through CommonUtils.formatSeconds.
     */
    private String getProgressText() {
        return StringHelper.joinThree(CommonUtils.formatSeconds(currentSeconds), "/", CommonUtils.formatSeconds(durationSeconds));
    }

    /**
     * Also re-measures the text width, because the label grows as the formatted time gets longer.
     */
    public final void updateProgressText() {
        String progressText = getProgressText();
        timerText.setText(progressText);
        progressTextWidth = timerText.getPaint().measureText(progressText) + CommonUtils.dp2px(context, 12);
    }

    /**
     * The formula reduces to current/duration × (bar width − label width), so the label's left
     * edge runs from 0 to the bar's end minus its own width. With width 1000, label 120, duration
     * 200 and current 50 the result is 250 − 30 = 220. A zero duration pins it at 0.
     */
    public final void updateProgressView() {
        updateProgressText();
        float translationX = durationSeconds > 0 ? ((float) currentSeconds * seekBar.getWidth() / durationSeconds)
                - progressTextWidth / durationSeconds * currentSeconds : 0;
        timerText.setTranslationX(translationX);
    }

    // 停止进度刷新并将播放位置归零
    public final void resetProgress() {
        handler.removeCallbacks(progressUpdater);
        currentSeconds = 0;
        durationSeconds = 0;
        ((MusicPlayerController) PlayerProvider.controller).seekTo(0);
        seekBar.setProgress(currentSeconds);
        updateProgressView();
    }

    /**
     * The light style suits the header over the cover: title hidden, white icons, white status bar
     * theme. The dark style shows the title with darker icons.
     */
    public final void applyTheme(boolean isLight) {
        if (isLight) {
            titleText.setVisibility(INVISIBLE);
            AppConfig.setStatusBarColor(activity, ThemeColor.WHITE);
            iconBack.setTextColor(context.getColor(R.color.white));
            iconShareTop.setTextColor(context.getColor(R.color.white));
        } else {
            titleText.setVisibility(VISIBLE);
            AppConfig.setStatusBarColor(activity, ThemeColor.BLACK);
            iconBack.setTextColor(context.getColor(R.color.music_icon_back));
            iconShareTop.setTextColor(context.getColor(R.color.music_icon_back));
        }
    }

    /**
     * Finds the current item by voice id. If it is not found, the index stays -1, so "next" goes
     * to item 0 and "last" shows the first-item toast. At the end of the loaded list it either
     * stops (the last item overall) or requests page pageIndex and returns, leaving showList to
     * post message 16. With 10 loaded, a total of 25 and the current item at 9, it loads more.
     */
    public final void playAdjacent(String mode, String source) {
        int targetIndex = -1;
        for (int i = 0; i < playlist.size(); i++) {
            if (playlist.get(i).getVoiceId().equals(currentBean.getVoiceId())) {
                targetIndex = i;
                break;
            }
        }
        if ("next".equals(mode)) {
            if (targetIndex >= playlist.size() - 1) {
                if (targetIndex >= totalCount - 1) {
                    CommonUtils.showToast(context, "已是最后一首");
                    if ("listener".equals(source)) activity.finish();
                    return;
                } else {
                    playNextPending = true;
                    loadPending = true;
                    if (presenter != null) {
                        BaseModel listModel = presenter.model;
                        if (listModel != null) {
                            ((MusicDetailModel) listModel).loadStockList(pageIndex, pageSize);
                        }
                    }
                    return;
                }
            } else {
                targetIndex++;
            }
        } else {
            if (targetIndex <= 0) {
                CommonUtils.showToast(context, "已是第一首");
                return;
            } else {
                targetIndex--;
            }
        }
        // After the move, the popup highlights the new item, progress is cleared, and
        // setDetailData(true) loads the media before the presenter is asked for the item's detail
        // with isNew false.
        currentIndex = targetIndex;
        currentBean = playlist.get(currentIndex);
        if (digestPopup != null) {
            digestPopup.adapter.playingBean = currentBean;
            digestPopup.adapter.notifyDataSetChanged();
        }
        resetProgress();
        setDetailData(true);
        if (presenter != null) {
            presenter.loadDetailPage(currentBean.getVoiceId(), currentBean.getInfoType(), false, pageIndex, pageSize);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // exitRequested is recorded before the activity finishes.
            case R.id.icon_back:
                exitRequested = true;
                activity.finish();
                break;
            // Ignored while the list tab is already selected; onDismiss reselects the music tab so
            // the list can be opened again. The height cap relies on the measure(0, 0) done in
            // loadDigestIfReady.
            case R.id.tv_list:
                if (iconList.isSelected()) break;
                iconList.setSelected(true);
                iconMusic.setSelected(false);
                listInfoText.setSelected(true);
                musicInfoText.setSelected(false);
                digestPopup.dimBackground(true);
                int measuredHeight = digestPopup.getContentView().getMeasuredHeight();
                if (measuredHeight >= popupMaxHeight) {
                    digestPopup.setHeight(popupMaxHeight);
                }
                digestPopup.recyclerView.scrollToPosition(digestPopup.selectedIndex);
                digestPopup.showAtLocation(v, Gravity.BOTTOM, 0, 0);
                break;
            // Only swaps which tab and label appear selected.
            case R.id.tv_music:
                if (iconMusic.isSelected()) break;
                iconList.setSelected(false);
                iconMusic.setSelected(true);
                listInfoText.setSelected(false);
                musicInfoText.setSelected(true);
                break;
            // The share fields are filled only when an item is loaded, so with no item an empty
            // map is passed. The link carries the item's voice id and info type as query
            // parameters.
            case R.id.tv_share:
                if (shareHelper == null) shareHelper = new SharePopup(activity);
                Map<String, String> map = new HashMap<>();
                if (currentBean != null) {
                    map.put("title", currentBean.getTitle());
                    map.put("content", digestText.getText().toString());
                    map.put("url", ApiUrls.MUSIC_SHARE_URL + "?infoId=" + currentBean.getVoiceId() + "&infoType=" + currentBean.getInfoType());
                    map.put("image", "music_share");
                    map.put("type", "url");
                    map.put("scene", "0");
                }
                shareHelper.showWithParams(map);
                break;
            // Does nothing until the service reports prepared. The glyph and polling follow the
            // button's previous glyph rather than a fresh player state.
            case R.id.icon_play:
                if (!((MusicPlayerController) PlayerProvider.controller).service.prepared) return;
                ((MusicPlayerController) PlayerProvider.controller).togglePlayPause();
                if ("\ue65e".contentEquals(iconPlay.getText())) {
                    iconPlay.setText("\ue660");
                    handler.post(progressUpdater);
                } else {
                    iconPlay.setText("\ue65e");
                    handler.removeCallbacks(progressUpdater);
                }
                break;
            // Rewinds 15 s, clamped at 0, seeks, then shows one second less on the bar: 40 gives
            // seek 25 and bar 24. ProgressBar clamps a resulting -1 to 0.
            case R.id.icon_left:
                if (!((MusicPlayerController) PlayerProvider.controller).service.prepared) return;
                currentSeconds -= 15;
                if (currentSeconds <= 0) {
                    currentSeconds = 0;
                }
                ((MusicPlayerController) PlayerProvider.controller).seekTo(currentSeconds);
                currentSeconds--;
                seekBar.setProgress(currentSeconds);
                updateProgressView();
                break;
            // Skips ahead 15 s, clamped at the duration: with a duration of 300 and a position of
            // 290 it seeks to 300 and the bar shows 299.
            case R.id.icon_right:
                if (!((MusicPlayerController) PlayerProvider.controller).service.prepared) return;
                currentSeconds += 15;
                if (currentSeconds >= durationSeconds) {
                    currentSeconds = durationSeconds;
                }
                ((MusicPlayerController) PlayerProvider.controller).seekTo(currentSeconds);
                currentSeconds--;
                seekBar.setProgress(currentSeconds);
                updateProgressView();
                break;
            case R.id.icon_last:
                playAdjacent("last", "click");
                break;
            case R.id.icon_next:
                playAdjacent("next", "click");
                break;
            // The speed popup is created once and reused, keeping speedChangeListener as its
            // callback.
            case R.id.tvSpeed:
                if (speedPopup == null) {
                    speedPopup = new SpeedPopup(activity, speedChangeListener);
                }
                speedPopup.show();
                break;
            // Guests are sent to the login screen. The status is flipped locally before the
            // request, which sends the info type, the new status, datasource "2" and the item id
            // on the io scheduler. The colours are not changed here but only when message 12 is
            // handled.
            case R.id.tv_zan:
                if (!AppApplication.instance.isLoggedIn()) {
                    CommonUtils.startActivityWithBundle(context, LoginActivity.class, null);
                    return;
                }
                if (presenter == null || currentBean == null) return;
                if ("0".equals(zanStatus)) {
                    zanStatus = "1";
                } else {
                    zanStatus = "0";
                }
                String voiceId = currentBean.getVoiceId();
                String infoType = currentBean.getInfoType();
                BaseModel baseModel = presenter.model;
                if (baseModel != null) {
                    MusicDetailModel detailModel = (MusicDetailModel) baseModel;
                    NetModel.RequestModel requestModel = StringHelper.setRequestUrl(new StringBuilder(), ApiUrls.baseUrl,
                            "/customer/app/stockDetail/updateThumbsupInfo", new NetModel.RequestModel())
                            .addParam("objectSource", infoType).addParam("status", zanStatus).addParam("datasource", "2")
                            .addParam("thumbupObjectId", voiceId);
                    StringHelper.queryWithMapper(BaseResponseBean.class, NetworkClient.INSTANCE, requestModel, null).subscribeOn(Schedulers.io())
                            .subscribe(new BaseResponseConsumer(detailModel), detailModel.errorConsumer, Functions.EMPTY_ACTION);
                }
                break;
        }
    }

    /**
     * Undims the screen and restores the music tab, which re-enables the list tab click.
     */
    @Override
    public void onDismiss() {
        digestPopup.dimBackground(false);
        iconList.setSelected(false);
        iconMusic.setSelected(true);
        listInfoText.setSelected(false);
        musicInfoText.setSelected(true);
    }

    /**
     * Below the threshold the overlay alpha grows with the scroll: with a threshold of 216 and a
     * scroll of 108, alpha is about 127. Beyond it the overlay is hidden and the bar gets a solid
     * background.
     */
    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        //定义渐变距离
        if (scrollY > scrollThreshold) {
            applyTheme(false);
            topRoot.setBackgroundColor(context.getColor(R.color.background));
            alphaView.setVisibility(GONE);
        } else {
            alphaView.setVisibility(VISIBLE);
            alphaView.getBackground().mutate().setAlpha((int) (alphaScale * scrollY));
            applyTheme(true);
            topRoot.setBackground(null);
        }
    }

    /**
     * Drags the timer label to seek. DOWN stops polling and keeps the parent scroll view from
     * intercepting the gesture; UP or CANCEL applies the final position, seeks, and resumes
     * polling. Returning true consumes every event.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                view.getParent().requestDisallowInterceptTouchEvent(true);
                isTouching = true;
                handler.removeCallbacks(progressUpdater);
                touchDownX = event.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                view.getParent().requestDisallowInterceptTouchEvent(false);
                moveProgressThumb(view, event);
                ((MusicPlayerController) PlayerProvider.controller).seekTo(currentSeconds);
                updateProgressView();
                isTouching = false;
                handler.post(progressUpdater);
                break;
            case MotionEvent.ACTION_MOVE:
                moveProgressThumb(view, event);
                break;
        }
        return true;
    }

    /**
     * Seconds come from the label's position before this move is applied, scaled over the usable
     * width: x 440, width 1000, label 120 and duration 200 give 440 × 200 / 880 = 100. The label
     * then moves by the finger's offset from its down point, clamped to [0, width − label width].
     */
    public final void moveProgressThumb(View view, MotionEvent event) {
        int width = seekBar.getWidth();
        currentSeconds = (int) (view.getX() * durationSeconds / (width - progressTextWidth));
        if (currentSeconds <= 0) {
            currentSeconds = 0;
        }
        if (currentSeconds >= durationSeconds) {
            currentSeconds = durationSeconds;
        }
        seekBar.setProgress(currentSeconds);
        updateProgressText();

        float viewX = view.getX();
        float value = viewX + (event.getX() - touchDownX);
        if (value <= 0) {
            value = 0;
        }
        if (value >= (width - progressTextWidth)) {
            value = width - progressTextWidth;
        }
        view.setTranslationX(value);
        view.postInvalidate();
    }

    /**
     * Fills the list popup only when both the playlist and the current item exist, whichever of
     * messages 10 and 11 arrives second. A call that finds digestLoaded true resets it, so the
     * call after that copies again. measure(0, 0) records the content's natural height for the
     * tv_list click.
     */
    private void loadDigestIfReady() {
        if (playlist.isEmpty() || currentBean == null || digestLoaded) {
            digestLoaded = false;
            return;
        }
        digestLoaded = true;
        //初始化数据
        digestPopup.totalCount = totalCount;
        digestPopup.musicList.addAll(playlist);
        digestPopup.currentBean = currentBean;
        MusicAdapter listAdapter = digestPopup.adapter;
        if (listAdapter != null) {
            listAdapter.playingBean = digestPopup.currentBean;
            listAdapter.beans.addAll(digestPopup.musicList);
            digestPopup.adapter.notifyDataSetChanged();
        }
        digestPopup.getContentView().measure(0, 0);
    }

    /**
     * Adopts the player's existing state: it reads the duration in ms and the playing flag, marks
     * pendingPlayback so the stream is not reloaded, and shows the buffer as full when the service
     * reports a playback error.
     */
    public final void syncPlayerState() {
        MusicPlayerController helper = (MusicPlayerController) PlayerProvider.controller;
        setDuration(((int) (helper.getDuration() / 1000L)), helper.isPlaying());
        pendingPlayback = true;
        if (helper.service.playbackError)
            setSecondProgress(100);
    }

    /**
     * Lets the audio list popup reach this detail view to play a picked item or load more.
     */
    public static class MusicDetailCallback implements MusicSelectCallback {
        /**
         * The view reference through which the popup acts on the screen.
         */
        public final MusicDetailView detailView;

        public MusicDetailCallback(MusicDetailView detailView) {
            this.detailView = detailView;
        }
    }
}
