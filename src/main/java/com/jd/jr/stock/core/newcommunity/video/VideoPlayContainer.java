/*
 * Wraps a SimpleJdLiveVideoView in a FrameLayout with overlay controls: a top box, a bottom bar
 * with seek bar and times, loading and error layouts, and center, replay and voice icons. Three
 * fields drive these controls together: videoState, errorType and loading. startPlay starts a
 * PlayHandler loop that calls syncProgress every 100 ms to move the seek bars, keep audio focus in
 * step with the voice setting and detect stalls. The player's prepared, completion, error and info
 * callbacks switch the loading and error layouts. The host sends lifecycle, network and
 * orientation events in through handlePause, handleResume, onMobileNetToWifi, onWifiChangeTo4G and
 * setScreenOrientation, and ends with release.
 */
package com.jd.jr.stock.core.newcommunity.video;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jd.jr.stock.frame.utils.LogUtils;
import com.ralrarix.stock.core.R;

import java.util.List;

import stock.app.core.base.community.video.gesture.VideoGestureListener;

import tv.jdlive.media.player.IMediaPlayer;
import tv.jdlive.media.plugin.SimpleJdLiveVideoView;
import tv.jdlive.media.plugin.player.IProgrssChangeListener;
import tv.jdlive.media.plugin.player.IVideoViewOnTouchListener;
import tv.jdlive.media.plugin.player.NetUtils;
import tv.jdlive.media.plugin.player.VideoPlayUtil;
import tv.jdlive.media.plugin.player.VideoPlayView;
import tv.jdlive.media.plugin.player.VideoPlayerUtils;

/**
 * 视频播放器
 */
public class VideoPlayContainer extends FrameLayout implements View.OnClickListener, View.OnTouchListener {

    /**
     * The tag is taken from VideoPlayView, so this class logs under that class's simple name, not
     * its own.
     */
    public static final String TAG = VideoPlayView.class.getSimpleName();
    /**
     * Message codes handled by PlayHandler. SHOW_SLOW also appears as the literal 2 in showLoading
     * and hideLoading, where it acts as the 15 second loading timeout.
     */
    private static final int SHOW_PROGRESS = 1;
    private static final int SHOW_SLOW = 2;
    private static final int FADE_OUT = 3;
    private static final int LOOP_VIDEO = 4;
    /**
     * Values of videoState. Only PLAYING keeps the SHOW_PROGRESS and LOOP_VIDEO message chains
     * alive, and only the completion listener sets END.
     */
    private static final int STATE_IDLE = 330;
    private static final int STATE_PLAYING = 334;
    private static final int STATE_PAUSE = 335;
    private static final int STATE_END = 336;
    /**
     * Values of errorType. Any value other than -1 makes startPlay fall back to pausePlay and
     * makes syncProgress pause again on every tick.
     */
    private static final int ERROR_NET = 400;
    private static final int ERROR_LOAD = 401;
    private static final int ERROR_NET_CHANGE = 402;
    /**
     * For these media types the loading and error layouts are never made visible, but errorType
     * and the loading flag still change as usual.
     */
    private static final int MEDIA_TYPE_LIVE = 1;
    private static final int MEDIA_TYPE_SPACE = 4;
    public IProgrssChangeListener progressChangeListener;
    public boolean isLiveMode;
    public OrientationEventListener orientationListener;
    public int orientationDegrees;
    public Context context;
    public Activity activity;
    public SimpleJdLiveVideoView videoView;
    public LinearLayout loadingLayout;
    public LinearLayout errorLayout;
    public View topBox;
    public TextView titleView;
    public ImageButton closeButton;
    public ImageButton shareButton;
    public TextView shareIcon;
    public ImageView centerPlayIcon;
    public TextView replayIcon;
    public TextView voiceIcon;
    public ProgressBar bottomProgressBar;
    public View bottomBar;
    public TextView currentTimeView;
    public TextView endTimeView;
    public SeekBar seekBar;
    public ImageView playPauseButton;
    public ImageView fullscreenButton;
    public TextView errorTipText;
    public TextView retryButton;
    public ImageView loadErrorIcon;
    public TextView backButton;

    public int videoState = STATE_IDLE;
    public int errorType = -1;// 错误类型，-1 表示未出错
    public boolean loading = false;
    public boolean showShareButton = false;
    public boolean showShareIcon = false;
    /**
     * thisProgress holds the position read by the latest syncProgress, and oldProgress holds the
     * one from the tick before. updateProgressState compares the two to spot a stalled player.
     */
    public int thisProgress = 0;
    public int oldProgress = 0;
    /**
     * Buffer level scaled to the 0–1000 range of the seek bars; for example, 45 percent buffered
     * gives 450.
     */
    public int bufferPercent = 0;
    public boolean showLoadingOnPlay = true;
    /**
     * Written by handlePause: -1 until the first pause, 1 if playback was running then, 0
     * otherwise. handleResume restarts playback only for 1.
     */
    public int bgState = -1;
    public boolean showCenterIcon = true;
    public boolean released = false;
    public int iconToPortrait;
    public int iconToLandscape;
    public int mediaType = 0;
    /**
     * Becomes true once showNetChangeLayout has run. After that, the next setPlaySource, play
     * click or 4G switch goes ahead on a mobile network instead of prompting again.
     */
    public boolean userAllowedMobile = false;
    /**
     * Set only by the error listener, to choose between the load-error path and the network-error
     * path.
     */
    public int pendingErrorType = -1;
    /**
     * checkMobileOnPlay gates the mobile-network prompt in setPlaySource. abandonOnPause lets
     * pausePlay and the completion listener give up audio focus.
     */
    public boolean checkMobileOnPlay = true;
    public boolean abandonOnPause = true;
    /**
     * sourceSet is false only after setPlaySource was stopped by the mobile-network prompt. The
     * retry click then calls setPlaySource again with playSource and savedPosition. While the flag
     * is true, setPlaySource releases the old player before loading.
     */
    public boolean sourceSet = true;
    public boolean playStarted = true;

    /**
     * Counters of consecutive focus requests and abandons; calling either one resets the other.
     * syncProgress stops repeating a call once its count reaches 8. For example, after eight 100
     * ms ticks of playing with sound, requests stop until an abandon resets the counter.
     */
    public int audioPauseCount = 0;
    public int audioResumeCount = 0;

    /**
     * screenOn records whether this view added FLAG_KEEP_SCREEN_ON, so clearScreenOn removes only
     * a flag it set itself. keepScreenOn false disables the whole feature.
     */
    public boolean screenOn = false;
    public boolean keepScreenOn = true;
    /**
     * Bound to the main looper, so the progress loop, the timeouts and the network-error post from
     * retryPlay's worker thread all run on the UI thread.
     */
    public Handler handler = new PlayHandler(Looper.getMainLooper());
    public GestureDetector gestureDetector;
    public final SeekBar.OnSeekBarChangeListener seekBarListener = new ProgressSeekListener();
    public List<Integer> pointPositions;
    public String playSource;
    /**
     * Last nonzero position seen before completion. retryPlay seeks here after reloading, and the
     * completion listener resets it to 0.
     */
    public int savedPosition;
    /**
     * Posted by setScreenOrientation 300 ms after an orientation request.
     */
    public Runnable enterFullScreenTask = new EnterFullScreenTask();
    public Runnable exitFullScreenTask = new ExitFullScreenTask();
    /**
     * duration caches the first positive value reported by the view, and normalVideoDuration
     * mirrors it for getNormalVideoDuration.
     */
    public int duration;
    public int normalVideoDuration;
    /**
     * Seek target computed while the user drags; it is applied only when the drag ends.
     */
    public int dragPosition;
    public int currentPosition;
    public boolean landscape;
    public boolean voiceOff;
    public boolean voiceAllowed;
    public boolean voiceEnabled;

    public IVideoViewOnTouchListener touchListener;
    public boolean resumeOnWifi;
    public boolean showBottomProgress;
    public boolean autoHideDisabled;
    public boolean hideTopBox;
    public boolean hideBottomBar;
    /**
     * The four player callbacks; initViews registers them on the video view.
     */
    public IMediaPlayer.OnPreparedListener preparedListener = new PlayerPreparedListener();
    public IMediaPlayer.OnCompletionListener completionListener = new PlayerCompletionListener();
    public IMediaPlayer.OnErrorListener errorListener = new PlayerErrorListener();
    public IMediaPlayer.OnInfoListener infoListener = new PlayerInfoListener();

    public VideoPlayContainer(Context context) {
        this(context, null);
    }

    /**
     * Both constructors end in initViews, so every view reference and listener is set before the
     * object is returned.
     */
    public VideoPlayContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initViews(context);
    }

    /**
     * Uses the parameter only to initialise NetUtils with the application context; everything else
     * uses getContext(). It runs from the constructor after the field initialisers, so
     * autoHideDisabled and showShareButton are still false here. As a result the controls are
     * shown with a 5 second auto-hide and the share button starts gone.
     */
    public final void initViews(Context context) {
        this.context = getContext();
        NetUtils.init(context.getApplicationContext());
        inflate(this.context, R.layout.shhxj_video_play_view, this);
        RelativeLayout videoBox = this.findViewById(R.id.app_video_box);
        videoView = this.findViewById(R.id.video_view);
        loadingLayout = this.findViewById(R.id.loadingLayout);
        topBox = this.findViewById(R.id.app_video_top_box);
        bottomBar = this.findViewById(R.id.ll_bottom_bar);
        titleView = this.findViewById(R.id.app_video_title);
        ImageView coverView = this.findViewById(R.id.iv_corver);
        closeButton = this.findViewById(R.id.app_video_finish);
        closeButton.setBackgroundResource(R.drawable.shhxj_ic_video_close);
        shareButton = this.findViewById(R.id.app_video_share);
        shareButton.setBackgroundResource(R.drawable.video_player_share);
        shareIcon = this.findViewById(R.id.shareIcon);
        centerPlayIcon = this.findViewById(R.id.play_icon_center);
        replayIcon = this.findViewById(R.id.app_video_replay_icon);
        voiceIcon = this.findViewById(R.id.voiceIcon);
        bottomProgressBar = this.findViewById(R.id.app_video_bottom_progressbar);
        // Both bars use a 0–1000 range, so progress is per-mille of the duration. syncProgress and
        // the seek listener both convert with this scale.
        bottomProgressBar.setMax(1000);
        bottomProgressBar.setProgress(0);
        currentTimeView = bottomBar.findViewById(R.id.app_video_currentTime_full);
        endTimeView = bottomBar.findViewById(R.id.app_video_endTime_full);
        seekBar = bottomBar.findViewById(R.id.app_video_seekBar);
        playPauseButton = bottomBar.findViewById(R.id.app_video_play);
        fullscreenButton = bottomBar.findViewById(R.id.app_video_fullscreen);
        seekBar.setMax(1000);
        seekBar.setOnSeekBarChangeListener(seekBarListener);
        errorLayout = this.findViewById(R.id.errorLayout);
        errorTipText = this.findViewById(R.id.errorTipTv);
        retryButton = this.findViewById(R.id.retry);
        retryButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.video_player_fresh_icon, 0, 0, 0);
        loadErrorIcon = this.findViewById(R.id.loadErrorIv);
        backButton = this.findViewById(R.id.app_video_back);
        backButton.setOnClickListener(this);
        videoView.setOnTouchListener(this);
        this.setOnTouchListener(this);
        topBox.setOnTouchListener(this);
        bottomBar.setOnTouchListener(this);
        retryButton.setOnClickListener(this);
        playPauseButton.setOnClickListener(this);
        centerPlayIcon.setOnClickListener(this);
        fullscreenButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        shareIcon.setOnClickListener(this);
        replayIcon.setOnClickListener(this);
        voiceIcon.setOnClickListener(this);
        // Readings within 10 degrees of 0, 90, 180 or 270 snap to that angle, and all others are
        // dropped. For example, 85 becomes 90, while 45 and exactly 350 are ignored. This listener
        // is created here and disabled by release.
        orientationListener = new OrientationEventListener(this.context, SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int orientation) {
                if (orientation == ORIENTATION_UNKNOWN) {
                    return;
                }
                int orientationArea;
                if (orientation > 350 || orientation < 10) {
                    orientationArea = 0;
                } else if (orientation > 80 && orientation < 100) {
                    orientationArea = 90;
                } else if (orientation > 170 && orientation < 190) {
                    orientationArea = 180;
                } else if (orientation > 260 && orientation < 280) {
                    orientationArea = 270;
                } else {
                    return;
                }
                applyOrientationChange(VideoPlayContainer.this, orientationArea);
            }
        };
        // The seek bar and play button stay disabled until hideErrorLayout, which is the only
        // place that enables them.
        this.setControlsEnabled(false);
        if (autoHideDisabled) {
            this.hideControls();
        } else {
            this.showControls(true);
        }

        if (showShareButton) {
            shareButton.setVisibility(View.VISIBLE);
        } else {
            shareButton.setVisibility(View.GONE);
        }
        videoView.setAspectRatio(0);
        videoView.initVideoView(isLiveMode, true);
        videoView.setOnPreparedListener(preparedListener);
        videoView.setOnCompletionListener(completionListener);
        videoView.setOnInfoListener(infoListener);
        videoView.setOnErrorListener(errorListener);
        // Icon resources that setScreenOrientation applies to the fullscreen button.
        iconToPortrait = R.drawable.un_video_screen_h_to_v;
        iconToLandscape = R.drawable.un_video_screen_v_to_h;
    }

    /**
     * 设置播放地址
     */
    public VideoPlayContainer setPlaySource(String source, int pos) {
        // Stores the source first so the retry click can reload it. If showLoadingOnPlay and
        // checkMobileOnPlay are set, a mobile network is active and the user has not yet accepted
        // it, the method clears sourceSet, shows the prompt and returns without passing the path
        // to the view. Otherwise it shows loading, sets the path, releases the previous player
        // only if the last call was not blocked, seeks when pos is positive and marks the state as
        // playing. It never calls videoView.start.
        LogUtils.d(TAG, "setPlaySource:" + source + ",isSetSource:" + sourceSet);
        playSource = source;
        if (showLoadingOnPlay) {
            if (checkMobileOnPlay && VideoPlayUtil.isMobileNet() && !userAllowedMobile) {
                sourceSet = false;
                showNetChangeLayout();
                return this;
            }
            if (centerPlayIcon.getVisibility() == View.VISIBLE) {
                centerPlayIcon.setVisibility(GONE);
            }
            showLoading();
        }
        videoView.setVideoPath(source);
        if (sourceSet) {
            releasePlayer();
            videoView.initRenders();
        }
        // A pos of 0 or less leaves the player at its default start position.
        if (pos > 0) {
            videoView.seekTo(pos);
        }
        videoState = STATE_PLAYING;
        sourceSet = true;
        return this;
    }

    /**
     * 释放播放器
     */
    public void releasePlayer() {
        // Exceptions from the view's release are printed and swallowed, so release and
        // setPlaySource can carry on.
        try {
            videoView.release(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 请求音频焦点
     */
    public void requestAudioFocus() {
        // Calls VideoPlayUtil.muteAudioFocus with true and updates the counters that cap repeated
        // requests in syncProgress.
        VideoPlayUtil.muteAudioFocus(getActivity(), true);
        audioResumeCount = 0;
        audioPauseCount++;
    }

    /**
     * 释放音频焦点
     */
    public void abandonAudioFocus() {
        // Counterpart of requestAudioFocus, passing false. It resets the request counter so
        // syncProgress can request focus again later.
        VideoPlayUtil.muteAudioFocus(getActivity(), false);
        audioResumeCount++;
        audioPauseCount = 0;
    }

    /**
     * Intended for the host's pause callback. It records in bgState whether playback was running
     * and pauses only in that case, so a video the user paused stays paused after handleResume.
     */
    public void handlePause() {
        LogUtils.d(TAG, "onPause: isPlay" + videoView.isPlaying());
        if (videoState == STATE_PLAYING) {
            bgState = 1;
        } else {
            bgState = 0;
        }
        if (bgState == 1) {
            pausePlay();
        }
    }

    /**
     * Does nothing before the first handlePause. Otherwise it rebuilds the renders and restarts
     * playback only if playback was running at the pause. bgState is not reset here.
     */
    public void handleResume() {
        LogUtils.d(TAG, "onResume: bgState" + bgState);
        if (bgState != -1) {
            videoView.initRenders();
            if (bgState == 1) {
                startPlay();
            }
        }
    }

    public void setmActivity(Activity activity) {
        this.activity = activity;
    }

    private Activity getActivity() {
        // Uses the view's own context when it is an Activity; otherwise it falls back to the one
        // given to setmActivity, which may be null.
        return (context instanceof Activity) ? ((Activity) context) : activity;
    }

    public final void clearScreenOn() {
        // Acts only when this view added the flag earlier and an activity is available; otherwise
        // it leaves the window flags alone.
        if (keepScreenOn && screenOn) {
            Activity activity = getActivity();
            if (activity != null) {
                LogUtils.d(TAG, "setScreenOff");
                screenOn = false;
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        }
    }

    public VideoPlayContainer pausePlay() {
        // Removing LOOP_VIDEO, hiding loading and clearing the screen flag happen even when
        // playback is already paused. SHOW_PROGRESS is not removed, but the handler re-queues it
        // only while playing, so the progress loop ends after its next tick.
        LogUtils.d(TAG, "pausePlay");
        handler.removeMessages(LOOP_VIDEO);
        hideLoading();
        clearScreenOn();
        if (videoState == STATE_PAUSE) {
            return this;
        }
        videoState = STATE_PAUSE;
        // Refreshes the cached currentPosition before the view pauses; the returned value is not
        // used here.
        getCurrentPosition();
        videoView.pause();
        // When an error is set, audio focus is left alone. The error layouts set errorType before
        // calling this method, so they take that path.
        if (abandonOnPause) {
            if (errorType == -1) {
                abandonAudioFocus();
            }
        }
        if (!showCenterIcon && errorType == -1) {
            centerPlayIcon.setVisibility(View.VISIBLE);
        } else {
            centerPlayIcon.setVisibility(GONE);
        }
        updatePlayPauseIcon();
        return this;
    }

    public void onMobileNetToWifi() {
        // If playing, reloads at savedPosition through retryPlay. If paused without an error, sets
        // resumeOnWifi so the next startPlay goes through retryPlay. If the mobile prompt is
        // showing, hides it and sets the same flag. Other error states are left as they are.
        LogUtils.d(TAG, "mobileNetChangeToWifi");
        if (videoState == STATE_PLAYING) {//播放中处理
            videoView.pause();
            retryPlay();
        } else if (videoState == STATE_PAUSE && errorType == -1) {//暂停状态处理
            resumeOnWifi = true;
        } else if (errorType == ERROR_NET_CHANGE) {
            hideErrorLayout();
            resumeOnWifi = true;
        }
    }

    public final void hideErrorLayout() {
        // Clears errorType, which startPlay and syncProgress test, and re-enables the seek bar and
        // play button.
        errorLayout.setVisibility(View.GONE);
        errorType = -1;
        setControlsEnabled(true);
    }

    public final void showNetChangeLayout() {
        // errorType is set before pausePlay, so pausePlay keeps audio focus and hides the center
        // icon. Setting userAllowedMobile true lets the next attempt from the retry button pass
        // the mobile check. For live and space media the layout is skipped, but the pause and the
        // error state still apply.
        LogUtils.d(TAG, "showNetChangelayout hideLoading");
        hideLoading();
        if (mediaType != MEDIA_TYPE_LIVE && mediaType != MEDIA_TYPE_SPACE) {
            errorLayout.setVisibility(View.VISIBLE);
            errorTipText.setText(context.getResources().getString(R.string.video_player_no_wifi));
            loadErrorIcon.setVisibility(View.GONE);
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.video_player_play_icon);
            // Bounds are set explicitly because setCompoundDrawables, unlike the IntrinsicBounds
            // variant used in initViews, draws nothing for a drawable without bounds.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            retryButton.setCompoundDrawables(drawable, null, null, null);
            retryButton.setText(context.getResources().getString(R.string.video_player_continue_play));
            retryButton.setVisibility(View.VISIBLE);
        }
        errorType = ERROR_NET_CHANGE;
        pausePlay();
        userAllowedMobile = true;
        this.setControlsEnabled(false);
    }

    public final void showNetErrorLayout() {
        // Same sequence as showNetChangeLayout but with ERROR_NET and a refresh icon. It leaves
        // userAllowedMobile unchanged.
        LogUtils.d(TAG, "showNetErrorlayout hideLoading");
        hideLoading();
        if (mediaType != MEDIA_TYPE_LIVE && mediaType != MEDIA_TYPE_SPACE) {
            errorLayout.setVisibility(View.VISIBLE);
            errorTipText.setText(context.getResources().getString(R.string.video_player_net_error));
            loadErrorIcon.setVisibility(View.GONE);
            Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.video_player_fresh_icon);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            retryButton.setCompoundDrawables(drawable, null, null, null);
            retryButton.setText(context.getResources().getString(R.string.video_player_net_error_small));
            retryButton.setVisibility(View.VISIBLE);
        }
        errorType = ERROR_NET;
        pausePlay();
        this.setControlsEnabled(false);
    }

    public final void retryPlay() {
        // Clears the error and shows loading, which also starts the 15 second timeout. With no
        // network, a worker thread waits 200 ms and then posts showNetErrorLayout to the main
        // handler, which hides loading again. With a network, the view is suspended, its renders
        // rebuilt and it seeks to savedPosition.
        hideErrorLayout();
        LogUtils.d(TAG, "reTry showloading");
        this.showLoading();
        if (!NetUtils.isNetworkAvailable()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            showNetErrorLayout();
                        }
                    });
                }
            }).start();
            return;
        }
        LogUtils.d(TAG, "playPostion:" + savedPosition);
        videoView.suspend();
        videoView.initRenders();
        videoView.seekTo(savedPosition);
    }

    public final void setControlsEnabled(boolean visible) {
        // The parameter sets the enabled state, not visibility.
        this.seekBar.setEnabled(visible);
        this.playPauseButton.setEnabled(visible);
    }

    public void release() {
        // Runs only once; later calls do nothing. The completion listener, the error listener and
        // the SHOW_SLOW handler also check the released flag to ignore late callbacks. Removing
        // the handler messages stops the progress, timeout, auto-hide and loop chains before the
        // player is released.
        if (!released) {
            released = true;
            clearScreenOn();
            if (orientationListener != null) {
                orientationListener.disable();
            }
            handler.removeMessages(SHOW_PROGRESS);
            handler.removeMessages(SHOW_SLOW);
            handler.removeMessages(FADE_OUT);
            handler.removeMessages(FADE_OUT);
            handler.removeMessages(LOOP_VIDEO);
            VideoPlayUtil.clearAnimationCache();
            this.releasePlayer();
            this.abandonAudioFocus();
        }
    }

    public void onWifiChangeTo4G() {
        // While playing, prompts unless the user already accepted mobile data; if accepted, it
        // reloads at savedPosition. A video paused without an error gets resumeOnWifi, so the next
        // startPlay reloads through retryPlay.
        LogUtils.d(TAG, "wifiChangeTo4G");
        if (videoState == STATE_PLAYING) {
            if (!userAllowedMobile) {
                showNetChangeLayout();
            } else {
                videoView.pause();
                retryPlay();
            }
        } else if (videoState == STATE_PAUSE && errorType == -1) {//暂停状态处理
            resumeOnWifi = true;
        }
    }

    public void showControls(boolean isHide) {
        // The voice icon, top box and bottom bar animate in only if they are hidden and their
        // flags allow it. Any pending FADE_OUT is dropped first, so each call with isHide true
        // restarts the 5 second auto-hide unless autoHideDisabled is set. When showBottomProgress
        // is set, the thin bottom progress bar is hidden while the full bar shows.
        LogUtils.d(TAG, "show");
        if (voiceEnabled && voiceAllowed) {
            if (voiceIcon.getVisibility() != View.VISIBLE) {
                Animation voiceFadeIn = VideoPlayUtil.getAnimation(this.context, R.anim.vd_option_entry_from_bottom, null);
                voiceIcon.clearAnimation();
                voiceIcon.startAnimation(voiceFadeIn);
                voiceIcon.setVisibility(View.VISIBLE);
            }
        }
        if (!hideTopBox) {
            if (topBox.getVisibility() != View.VISIBLE) {
                topBox.setVisibility(View.VISIBLE);
                Animation fadeIn = VideoPlayUtil.getAnimation(this.context, R.anim.vd_option_entry_from_top, null);
                topBox.clearAnimation();
                topBox.startAnimation(fadeIn);
            }
        }
        if (!hideBottomBar) {
            if (bottomBar.getVisibility() != View.VISIBLE) {
                Animation fadeIn = VideoPlayUtil.getAnimation(this.context, R.anim.vd_option_entry_from_bottom, null);
                bottomBar.setVisibility(View.VISIBLE);
                bottomBar.clearAnimation();
                bottomBar.startAnimation(fadeIn);
            }
        }
        handler.removeMessages(FADE_OUT);
        if (isHide && !autoHideDisabled) {
            handler.sendMessageDelayed(handler.obtainMessage(VideoPlayContainer.FADE_OUT), 5000);
        }
        if (showShareIcon && shareIcon.getVisibility() != View.VISIBLE) {
            Animation shareFadeIn = VideoPlayUtil.getAnimation(this.context, R.anim.vd_option_entry_from_bottom, null);
            shareIcon.clearAnimation();
            shareIcon.startAnimation(shareFadeIn);
            shareIcon.setVisibility(View.VISIBLE);
        }
        if (showBottomProgress) {
            bottomProgressBar.setVisibility(View.GONE);
        }
    }

    public void hideControls() {
        // Cancels a pending auto-hide, then animates out whatever is visible. The thin bottom
        // progress bar is restored by outListener, which is attached only to the top box
        // animation. It therefore updates only when the top box was visible and its fade-out ran.
        LogUtils.d(TAG, "hide");
        handler.removeMessages(FADE_OUT);
        Animation.AnimationListener outListener = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                LogUtils.d(TAG, "isShowBottomProgressBar:" + showBottomProgress);
                if (showBottomProgress) {
                    bottomProgressBar.setVisibility(View.VISIBLE);
                } else {
                    bottomProgressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        };
        if (voiceEnabled && voiceAllowed) {
            if (voiceIcon.getVisibility() == View.VISIBLE) {
                Animation voiceFadeOut = VideoPlayUtil.getAnimation(this.context, R.anim.vd_option_leave_from_bottom, null);
                voiceIcon.clearAnimation();
                voiceIcon.startAnimation(voiceFadeOut);
                voiceIcon.setVisibility(View.GONE);
            }
        }
        Animation fadeOut = VideoPlayUtil.getAnimation(this.context, R.anim.vd_option_leave_from_top, outListener);
        if (topBox.getVisibility() == View.VISIBLE) {
            topBox.clearAnimation();
            topBox.startAnimation(fadeOut);
            topBox.setVisibility(View.GONE);
        }
        if (bottomBar.getVisibility() == View.VISIBLE) {
            bottomBar.clearAnimation();
            Animation fadeOutBottom = VideoPlayUtil.getAnimation(this.context, R.anim.vd_option_leave_from_bottom, null);
            bottomBar.startAnimation(fadeOutBottom);
            bottomBar.setVisibility(View.GONE);
        }
        if (showShareIcon && shareIcon.getVisibility() == View.VISIBLE) {
            Animation fadeOutShare = VideoPlayUtil.getAnimation(this.context, R.anim.vd_option_leave_from_bottom, null);
            shareIcon.clearAnimation();
            shareIcon.startAnimation(fadeOutShare);
            shareIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches on view id. The play button and the center icon share one toggle: it pauses
        // when the view is playing and starts otherwise. If a mobile network is active and not yet
        // accepted, it shows the prompt instead of starting.
        if (view.getId() == R.id.app_video_fullscreen) {
            setScreenOrientation(-1);
        } else if (view.getId() == R.id.app_video_play
                || view.getId() == R.id.play_icon_center) {
            String log = view.getId() == R.id.app_video_play ? "1" : "";
            if (videoView.isPlaying()) {
                pausePlay();
            } else {
                if (VideoPlayUtil.isMobileNet() && !userAllowedMobile) {//在移动网络下
                    centerPlayIcon.setVisibility(GONE);
                    showNetChangeLayout();
                } else {
                    startPlay();
                }
            }
        } else if (view.getId() == R.id.app_video_finish) {
            this.getActivity().finish();
        } else if (view.getId() == R.id.app_video_back) {
            this.getActivity().finish();
        } else if (view.getId() == R.id.app_video_share
                || view.getId() == R.id.shareIcon) {
            // share clicks are not handled here
        } else if (view.getId() == R.id.retry) {
            // Retry has three cases. A source blocked by the mobile prompt is loaded again with
            // setPlaySource. When playStarted is false, playback is simply started. Anything else
            // is reloaded at savedPosition by retryPlay.
            if (!sourceSet) {
                hideErrorLayout();
                setPlaySource(playSource, savedPosition);
                return;
            }
            if (!playStarted) {
                hideErrorLayout();
                startPlay();
                return;
            }
            retryPlay();
        } else if (view.getId() == R.id.app_video_replay_icon) {
            // Replay seeks to 0 before startPlay; the completion listener has already set
            // savedPosition to 0.
            videoView.seekTo(0);
            startPlay();
        } else if (view.getId() == R.id.voiceIcon) {
            // The first tap while voiceAllowed is false, for media other than live, hides the icon
            // again if the bottom bar is gone. It then sets voiceAllowed, so the icon follows
            // showControls and hideControls from then on.
            voiceOff = !voiceOff;
            if (!voiceAllowed) {
                if (mediaType != MEDIA_TYPE_LIVE) {
                    if (bottomBar.getVisibility() == View.GONE) {
                        voiceIcon.setVisibility(View.GONE);
                    }
                    voiceAllowed = true;
                }
            }
            updateVoiceState();
        }
    }

    /**
     * Maps the 0–1000 seek bar to milliseconds while the user drags and only records the target;
     * the actual seek happens when the finger lifts.
     */
    public class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (!fromUser) {
                return;
            }
            // Positions within 1 s of the end snap to the end, and the end itself becomes 500 ms
            // before it, so a drag to the end lands just short of completion. Example: with a
            // 60000 ms duration and progress 990, the position is 59400 ms. That leaves 600 ms, so
            // it snaps to 60000, the target becomes 59500 and the bar is reset to 991.
            int dragDuration = getDuration();
            float totalDuration = dragDuration;
            int seekPosition = (int) (progress * totalDuration / 1000f);
            if (dragDuration - seekPosition < 1000) {
                seekPosition = dragDuration;
            }
            int targetPosition;
            if (seekPosition >= dragDuration) {
                targetPosition = dragDuration - 500;
            } else {
                targetPosition = seekPosition;
            }
            LogUtils.d(TAG, "OnSeekBarChangeListener position:" + targetPosition);
            // The bar is set back to the adjusted target; a setProgress from code reports fromUser
            // false, so it does not recurse. The time label shows seekPosition, which can differ
            // from the target by 500 ms.
            int seekProgress = (int) (targetPosition * 1000f / totalDuration);
            VideoPlayContainer.this.seekBar.setProgress(seekProgress);
            refreshBottomProgress(false);
            if (showBottomProgress) {
                bottomProgressBar.setProgress(seekProgress);
                refreshBottomProgress(true);
            }
            if (progressChangeListener != null) {
                progressChangeListener.onProgressChange(seekProgress, 1000);
            }
            dragPosition = targetPosition;
            if (currentTimeView != null) {
                String time = VideoPlayUtil.generateTime(seekPosition);
                currentTimeView.setText(time);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // Stops the progress loop, auto-hide and loop chain during the drag, so syncProgress
            // does not move the thumb under the finger.
            handler.removeMessages(SHOW_PROGRESS);
            handler.removeMessages(FADE_OUT);
            handler.removeMessages(LOOP_VIDEO);
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Applies the recorded target, syncs once, restarts the progress and loop messages and
            // schedules the auto-hide in 5 s. The restarted chains continue only while the state
            // is PLAYING.
            LogUtils.d(TAG, "dragPosition:" + dragPosition);
            videoView.seekTo(dragPosition);
            updatePointPositions(dragPosition, true);
            syncProgress();
            handler.sendEmptyMessage(SHOW_PROGRESS);
            handler.sendEmptyMessage(LOOP_VIDEO);
            handler.sendMessageDelayed(handler.obtainMessage(FADE_OUT), 5000);
        }
    }

    /**
     * Posted 300 ms after a portrait request; clears fullscreen mode through VideoPlayerUtils
     * using the video view.
     */
    public class ExitFullScreenTask implements Runnable {

        @Override
        public void run() {
            VideoPlayerUtils.setActivityNotFullScreen(videoView);
        }

    }

    /**
     * Posted 300 ms after a landscape request; sets fullscreen mode through VideoPlayerUtils using
     * the video view.
     */
    public class EnterFullScreenTask implements Runnable {

        @Override
        public void run() {
            VideoPlayerUtils.setActivityFullScreen(videoView);
        }

    }

    public void setScreenState(boolean isContinue) {
        // true requests landscape (type 1), and false requests portrait (type 0).
        if (isContinue) {
            setScreenOrientation(1);
        } else {
            setScreenOrientation(0);
        }
    }

    /**
     * type: -1 切换横竖屏, 0 竖屏, 1 横屏, 2 反向横屏, 3 反向竖屏
     */
    public final void setScreenOrientation(int type) {
        // Type -1 toggles relative to the activity's requested orientation. A landscape or reverse
        // landscape request becomes portrait, and portrait or reverse portrait becomes landscape.
        // Any other requested value only refreshes the icon. The share button is hidden in
        // landscape and shown again in portrait only when showShareButton is set.
        int requestedOrientation = getActivity().getRequestedOrientation();
        boolean toPortrait = (type == -1
                && (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                || requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE))
                || type == 0
                || type == 3;//竖屏逻辑
        boolean toLandscape = (type == -1
                && (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                || requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT))
                || type == 1
                || type == 2;//横屏逻辑
        if (toPortrait) {
            if (type == 3) {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
            } else {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            landscape = false;
            if (showShareButton) {
                shareButton.setVisibility(View.VISIBLE);
            }
            handler.postDelayed(exitFullScreenTask, 300);
        } else if (toLandscape) {
            if (type == 2) {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
            } else {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
            landscape = true;
            shareButton.setVisibility(View.INVISIBLE);
            handler.postDelayed(enterFullScreenTask, 300);
        }

        // The icon choice reads the request back: iconToLandscape is used only for plain
        // LANDSCAPE, so reverse landscape gets iconToPortrait.
        if (getActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            fullscreenButton.setBackgroundResource(iconToLandscape);
        } else {
            fullscreenButton.setBackgroundResource(iconToPortrait);
        }
    }


    public static void applyOrientationChange(VideoPlayContainer videoPlayView, int orientation) {
        // Called by the orientation listener with a snapped angle. orientationDegrees remembers
        // the last angle, so repeated readings in the same sector do nothing. The mapping is 0 to
        // portrait, 90 to reverse landscape, 180 to reverse portrait and 270 to landscape. A
        // request is made only when the activity does not already ask for that orientation.
        if (videoPlayView.orientationDegrees != orientation) {
            int screenOrientation = videoPlayView.getActivity().getRequestedOrientation();
            LogUtils.d("h-v", orientation + "---orientation   screenOrientation--" + screenOrientation);
            videoPlayView.orientationDegrees = orientation;
            if (orientation == 0) {
                if (screenOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    videoPlayView.setScreenOrientation(0);
                }
            } else if (90 == orientation) {
                if (screenOrientation != ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                    videoPlayView.setScreenOrientation(2);
                }
            } else if (180 == orientation) {
                if (screenOrientation != ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT) {
                    videoPlayView.setScreenOrientation(3);
                }
            } else {
                if (screenOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    videoPlayView.setScreenOrientation(1);
                }
            }
        }
    }

    public void showLoading() {
        // The loading flag starts the spinner and the 15 s SHOW_SLOW timeout only on the first
        // call, so repeated calls do not push the timeout back. If hideLoading does not run within
        // 15 s, the handler turns the wait into a load error.
        if (!loading) {
            if (mediaType != MEDIA_TYPE_LIVE && mediaType != MEDIA_TYPE_SPACE) {
                loadingLayout.setVisibility(View.VISIBLE);
            }
            handler.sendEmptyMessageDelayed(2, 15000);
        }
        loading = true;
    }

    public void hideLoading() {
        // Cancels the timeout only if loading was on, but clears the flag in every case.
        if (loading) {
            if (mediaType != MEDIA_TYPE_LIVE && mediaType != MEDIA_TYPE_SPACE) {
                loadingLayout.setVisibility(View.GONE);
            }
            handler.removeMessages(2);
        }
        loading = false;
    }

    public final void refreshBottomProgress(boolean isFull) {
        // Only invalidates the thin bottom bar; false does nothing.
        if (isFull) {
            bottomProgressBar.invalidate();
        }
    }

    public final void updatePointPositions(int position, boolean updatePos) {
        if (pointPositions != null) {
            int pointSize = pointPositions.size();

        }
    }

    public void setPointPositions(List<Integer> pointPositions) {
        // Null and empty lists are ignored, so the previous list is kept. A non-empty list is
        // stored as the same reference.
        if (pointPositions != null && pointPositions.size() != 0) {
            this.pointPositions = pointPositions;
        }
    }

    public VideoPlayContainer startPlay() {
        // With an error set, this only pauses, so the error layout stays until a retry. A pending
        // resumeOnWifi from a network switch reloads through retryPlay instead of starting.
        if (errorType != -1) {
            pausePlay();
            return this;
        }

        if (resumeOnWifi) {
            resumeOnWifi = false;
            retryPlay();
            return this;
        }

        // PLAYING is set before updateVoiceState, so audio focus gets requested. oldProgress is
        // reset so stall detection starts again from 0.
        videoState = STATE_PLAYING;
        this.updateVoiceState();
        oldProgress = 0;
        // In live mode the view seeks to 0 before each start.
        if (isLiveMode) {
            videoView.seekTo(0);
        }

        LogUtils.d(TAG, "startPlay showloading");
        centerPlayIcon.setVisibility(GONE);
        replayIcon.setVisibility(GONE);
        videoView.start();
        // The keep-screen-on flag is added only once, then both handler chains start from this
        // call.
        if (keepScreenOn && !screenOn) {
            Activity activity = getActivity();
            if (activity != null) {
                LogUtils.d(TAG, "setScreenOn");
                screenOn = true;
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        }
        playStarted = true;
        updatePlayPauseIcon();
        handler.sendEmptyMessage(SHOW_PROGRESS);
        handler.sendEmptyMessage(LOOP_VIDEO);
        return this;
    }

    /**
     * Runs on every SHOW_PROGRESS tick and once after a drag. While playing, it re-requests audio
     * focus, or abandons it when voice is off, at most 8 times in a row. Progress is the position
     * in per-mille of the duration; for example, 30000 ms of 120000 ms gives 250. Returns the
     * position read from the view.
     */
    public final long syncProgress() {
        if (errorType != -1) {
            pausePlay();
        }
        if (!voiceOff && videoState == STATE_PLAYING && audioPauseCount < 8) {
            this.requestAudioFocus();
        } else if (voiceOff && videoState == STATE_PLAYING && audioResumeCount < 8) {
            this.abandonAudioFocus();
        }
        int position = videoView.getCurrentPosition();
        int duration = getDuration();
        LogUtils.d(TAG, "syncProgress position:" + position);
        LogUtils.d(TAG, "syncProgress duration:" + duration);
        if (seekBar != null) {
            // With a duration of 0 or less, the bars and savedPosition are left alone, but the
            // buffer level and the time labels still update.
            if (duration > 0) {
                int progress = (int) (position * 1000f / duration);
                seekBar.setProgress(progress);
                refreshBottomProgress(false);
                updatePointPositions(position, true);
                if (progress == 0) {
                    seekBar.invalidate();
                }
                LogUtils.d(TAG, "syncProgress setProgress:" + progress);
                if (showBottomProgress) {
                    bottomProgressBar.setProgress(progress);
                    refreshBottomProgress(true);
                    updatePointPositions(position, true);
                    if (progress == 0) {
                        bottomProgressBar.invalidate();
                    }
                }
                thisProgress = position;
                // A 0 reading does not overwrite the resume point. After completion, the 0 set by
                // the completion listener is kept.
                if (position != 0) {
                    if (videoState != STATE_END) {
                        savedPosition = position;
                    }
                }
                LogUtils.d(TAG, "syncProgress thisProgress:" + thisProgress);
            }
            // The view's 0–100 percentage is multiplied by 10 to match the bars' 0–1000 range.
            int percent = videoView.getBufferPercentage();
            bufferPercent = percent * 10;
            seekBar.setSecondaryProgress(bufferPercent);
            LogUtils.d(TAG, "percent:" + percent);
            if (showBottomProgress) {
                bottomProgressBar.setSecondaryProgress(bufferPercent);
            }
        }
        this.updateProgressState();
        currentTimeView.setText(VideoPlayUtil.generateTime(position));
        endTimeView.setText(VideoPlayUtil.generateTime(duration));
        return position;
    }

    public final void updateProgressState() {
        // Stall detection for non-live playback, run on each tick. If the view is playing, the
        // position has not moved since the previous tick (100 ms earlier) and loading is off, it
        // shows the network error layout when offline and the spinner otherwise. Once the position
        // moves again while loading, the spinner is hidden. oldProgress then takes the current
        // value.
        LogUtils.d(TAG, "oldProgress:" + oldProgress);
        LogUtils.d(TAG, "thisProgress:" + thisProgress);
        if (!isLiveMode) {
            if (videoView.isPlaying() && bufferPercent != 1090) {
                if (oldProgress == thisProgress && !loading) {
                    if (!NetUtils.isNetworkAvailable()) {
                        showNetErrorLayout();
                    } else {
                        LogUtils.d(TAG, "ProgressState showloading");
                        showLoading();
                    }
                } else if ((oldProgress != thisProgress) && loading) {
                    LogUtils.d(TAG, "ProgressState hideLoading");
                    hideLoading();
                }
            }
            oldProgress = thisProgress;
        }
    }

    public int getVideoState() {
        return videoState;
    }

    public int getBufferPercentage() {
        // Returns -1 when the view is null. Otherwise it returns the view's raw percentage, unlike
        // the bufferPercent field, which is scaled by 10.
        return videoView != null ? videoView.getBufferPercentage() : -1;
    }

    public int getCurrentPosition() {
        // Returns -1 in live mode; the result is also cached in currentPosition.
        if (!isLiveMode) {
            currentPosition = videoView.getCurrentPosition();
        } else {
            currentPosition = -1;
        }
        return currentPosition;
    }

    public int getNormalVideoDuration() {
        return normalVideoDuration;
    }

    public int getDuration() {
        // Queries the view only until it reports a positive value. After that, the cached value is
        // returned, and normalVideoDuration holds the same value.
        if (duration <= 0) {
            normalVideoDuration = duration = videoView.getDuration();
        }
        return duration;
    }

    public void setVoiceState(boolean isMute) {
        // true sets the volume to 1 and false sets it to 0; updateVoiceState passes false when
        // voiceOff is set.
        float volume = isMute ? 1f : 0f;
        videoView.setVolume(volume);
    }

    public final void updateVoiceState() {
        // Applies voiceOff to the volume and the icon. Audio focus changes only while the state is
        // PLAYING.
        LogUtils.d(TAG, "changeVoiceState:" + voiceOff);
        if (voiceOff) {
            setVoiceState(false);
            if (videoState == STATE_PLAYING) {
                abandonAudioFocus();
            }
        } else {
            setVoiceState(true);
            if (videoState == STATE_PLAYING) {
                requestAudioFocus();
            }
            LogUtils.d(TAG, "changeVoiceState: pauseOtherVoice");
        }
        if (voiceOff) {
            voiceIcon.setBackgroundResource(R.drawable.video_player_voice_off);
        } else {
            voiceIcon.setBackgroundResource(R.drawable.video_player_voice_on);
        }
    }

    public final void updatePlayPauseIcon() {
        // The button shows the pause image while PLAYING and the play image in every other state,
        // each with a matching accessibility description.
        if (videoState == STATE_PLAYING) {
            playPauseButton.setImageResource(R.drawable.shhxj_ic_video_control_pause);
            playPauseButton.setContentDescription(getResources().getString(R.string.un_video_screen_pause));
        } else {
            playPauseButton.setImageResource(R.drawable.shhxj_ic_video_control_play);
            playPauseButton.setContentDescription(getResources().getString(R.string.un_video_screen_start));
        }
    }

    public class PlayerPreparedListener implements IMediaPlayer.OnPreparedListener {

        /**
         * Caches the duration as soon as the player is prepared, using the same rule as
         * getDuration.
         */
        @Override
        public void onPrepared(IMediaPlayer mediaPlayer) {
            LogUtils.d(TAG, "onPrepared what : ");
            if (duration <= 0) {
                normalVideoDuration = duration = videoView.getDuration();
            }
        }
    }

    public class PlayerCompletionListener implements IMediaPlayer.OnCompletionListener {

        @Override
        public void onCompletion(IMediaPlayer mediaPlayer) {
            // Loading is hidden in every case. The end-state block runs only when no LOOP_VIDEO
            // message is queued. While playing, the LOOP_VIDEO chain keeps one queued, and
            // pausePlay and release remove it. That block clears the screen flag, resets
            // savedPosition to 0 and sets STATE_END, which stops syncProgress from updating
            // savedPosition.
            hideLoading();
            if (!handler.hasMessages(LOOP_VIDEO)) {
                if (released || context == null) {
                    return;
                }
                LogUtils.d(TAG, "playerCompletion");
                clearScreenOn();
                savedPosition = 0;
                videoState = STATE_END;
            }

            if (abandonOnPause) {
                abandonAudioFocus();
            }
        }
    }

    public class PlayerErrorListener implements IMediaPlayer.OnErrorListener {

        @Override
        public boolean onError(IMediaPlayer mediaPlayer, int what, int extra) {
            // Returns false after release. When offline, the network error layout appears at once
            // with errorType ERROR_NET. When online, SHOW_SLOW is sent immediately, so the load
            // error appears without waiting for the 15 s timeout. Both of those paths return true.
            if (released || context == null) {
                return false;
            }
            if (!NetUtils.isNetworkAvailable()) {
                pendingErrorType = ERROR_NET_CHANGE;//无网络情况下缓冲错误
            } else {
                pendingErrorType = ERROR_LOAD;//有网络情况下缓冲错误,即加载错误
            }
            if (pendingErrorType == ERROR_LOAD) {
                handler.sendEmptyMessage(SHOW_SLOW);
            } else {
                showNetErrorLayout();
            }
            return true;
        }
    }

    public class PlayerInfoListener implements IMediaPlayer.OnInfoListener {

        @Override
        public boolean onInfo(IMediaPlayer mediaPlayer, int type, int extra) {
            // Buffering start shows loading and starts its timeout; buffering end and the first
            // rendered frame hide it. The method returns false for every type.
            switch (type) {
                case IMediaPlayer.MEDIA_INFO_BUFFERING_START://开始缓冲
                    showLoading();
                    break;
                case IMediaPlayer.MEDIA_INFO_BUFFERING_END://结束缓冲
                    hideLoading();
                    break;
                case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START://视频开始渲染
                    hideLoading();
                    break;
            }
            return false;
        }
    }

    public class PlayHandler extends Handler {

        public PlayHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            // SHOW_PROGRESS re-queues itself every 100 ms and LOOP_VIDEO every 2000 ms, both only
            // while the state is PLAYING, so leaving that state ends both chains. LOOP_VIDEO does
            // no other work; only the completion listener reads whether one is queued.
            LogUtils.d(TAG, "what:" + msg.what);
            switch (msg.what) {
                case SHOW_PROGRESS:
                    syncProgress();
                    if (videoState == STATE_PLAYING) {
                        msg = obtainMessage(SHOW_PROGRESS);
                        sendMessageDelayed(msg, 100);
                    }
                    break;
                case SHOW_SLOW://加载超时，显示加载错误
                    // Reached from the 15 s loading timeout or directly from the error listener.
                    // ERROR_LOAD is set before pausePlay, and this layout hides the retry button.
                    if (released || context == null) {
                        return;
                    }
                    LogUtils.d(TAG, "showErrorDiaLog hideLoading");
                    hideLoading();
                    if (mediaType != MEDIA_TYPE_LIVE && mediaType != MEDIA_TYPE_SPACE) {
                        errorLayout.setVisibility(View.VISIBLE);
                        errorTipText.setText(context.getResources().getString(R.string.video_player_load_error));
                        loadErrorIcon.setVisibility(View.VISIBLE);
                        retryButton.setVisibility(View.GONE);
                    }
                    errorType = ERROR_LOAD;
                    pausePlay();
                    setControlsEnabled(false);
                    break;
                case FADE_OUT:
                    hideControls();
                    break;
                case LOOP_VIDEO:
                    if (videoState == STATE_PLAYING) {//播放
                        msg = obtainMessage(LOOP_VIDEO);
                        sendMessageDelayed(msg, 2000);
                    }
                    break;
            }
        }
    }

    public void setVideoViewOnTouchListener(IVideoViewOnTouchListener onTouchListener) {
        touchListener = onTouchListener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Touches on the top box and bottom bar are consumed, so they neither toggle the controls
        // nor reach the gesture detector. An external touch listener replaces all built-in
        // handling. In live mode each ACTION_DOWN toggles the controls. Otherwise a lazily created
        // GestureDetector with VideoGestureListener handles the event.
        int id = v.getId();
        if (id == R.id.app_video_top_box) {
            return true;
        }
        if (id == R.id.ll_bottom_bar) {
            return true;
        }
        if (touchListener != null) {
            return touchListener.onTouch(v, event);
        } else if (isLiveMode) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (bottomBar.getVisibility() != View.VISIBLE) {
                    showControls(true);
                } else {
                    hideControls();
                }
            }
        } else {
            if (gestureDetector == null) {
                gestureDetector = new GestureDetector(context, new VideoGestureListener(this));
            }
            gestureDetector.onTouchEvent(event);
        }
        return true;
    }

}
