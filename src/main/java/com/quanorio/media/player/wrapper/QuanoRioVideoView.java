/*
 * Hosts a SurfaceView and owns at most one QuanoRioPlayer, created fresh by each setVideoPath.
 * Listeners given to the view are stored so they carry over when the player is replaced, and they
 * are passed on at once when a player exists. Prepared, video-size and buffering callbacks are
 * wrapped so the view can track the frame size and buffer percentage. The surface callbacks keep
 * the player's display in step with the surface's life, and any change in view or video size
 * recomputes the surface's layout to fit or fill.
 */
package com.quanorio.media.player.wrapper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.quanorio.media.player.jdcplayer.IMediaPlayer;

/**
 * 视频播放视图：内含 SurfaceView 与一个 QuanoRioPlayer。setVideoPath 后异步准备，
 * 准备好即按配置开始播放；缩放方式 0 为完整显示（留黑边），其余为铺满裁剪。
 */
public class QuanoRioVideoView extends FrameLayout implements SurfaceHolder.Callback {

    private final SurfaceView surfaceView;
    private SurfaceHolder surfaceHolder;
    /**
     * Null before the first setVideoPath and after release; each control method checks for that
     * and does nothing or returns a default.
     */
    private QuanoRioPlayer player;
    /**
     * 0 fits the whole frame inside the view; any other value fills the view, with the surface
     * larger than the view on one side.
     */
    private int scalingMode;
    /**
     * Last percent reported by the current player, reset to 0 for each new source.
     */
    private int bufferPercentage;
    private int videoWidth;
    private int videoHeight;
    private IMediaPlayer.OnPreparedListener preparedListener;
    private IMediaPlayer.OnCompletionListener completionListener;
    private IMediaPlayer.OnErrorListener errorListener;
    private IMediaPlayer.OnInfoListener infoListener;

    public QuanoRioVideoView(Context context) {
        this(context, null);
    }

    public QuanoRioVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener listener) {
        // Not handed to the player: the wrapper set in setVideoPath reads this field when
        // preparation ends, so a listener set after setVideoPath is still called.
        this.preparedListener = listener;
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener listener) {
        this.completionListener = listener;
        if (player != null) {
            player.setOnCompletionListener(listener);
        }
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener listener) {
        this.errorListener = listener;
        if (player != null) {
            player.setOnErrorListener(listener);
        }
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener listener) {
        this.infoListener = listener;
        if (player != null) {
            player.setOnInfoListener(listener);
        }
    }

    /** 换一个地址：释放旧播放器，新建并开始准备 */
    public void setVideoPath(String path) {
        // Drops the old player but keeps the listeners so they pass to the new one.
        release(false);
        bufferPercentage = 0;
        player = new QuanoRioPlayer();
        player.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer mp) {
                if (preparedListener != null) {
                    preparedListener.onPrepared(mp);
                }
            }
        });
        player.setOnVideoSizeChangedListener(new IMediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen) {
                // Each size report stores the frame size and reruns the scaling.
                videoWidth = width;
                videoHeight = height;
                applyScaling();
            }
        });
        player.setOnBufferingUpdateListener(new IMediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(IMediaPlayer mp, int percent) {
                bufferPercentage = percent;
            }
        });
        player.setOnCompletionListener(completionListener);
        player.setOnErrorListener(errorListener);
        player.setOnInfoListener(infoListener);
        // An existing surface is attached now; otherwise surfaceCreated attaches it later.
        if (surfaceHolder != null) {
            player.setDisplay(surfaceHolder);
        }
        player.setScreenOnWhilePlaying(true);
        // Local copy so the check below can tell whether a callback during setDataSource cleared
        // or replaced the field.
        QuanoRioPlayer current = player;
        current.setDataSource(path);
        // A refused licence is reported inside setDataSource, and the error listener may release this player there.
        if (player == current) {
            current.prepareAsync();
        }
    }

    public void start() {
        if (player != null) {
            player.start();
        }
    }

    public void pause() {
        if (player != null) {
            player.pause();
        }
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public void seekTo(int msec) {
        if (player != null) {
            player.seekTo(msec);
        }
    }

    public long getCurrentPosition() {
        // Returns 0 with no player, while getDuration below returns -1 in that case.
        return player == null ? 0 : player.getCurrentPosition();
    }

    public long getDuration() {
        return player == null ? -1 : player.getDuration();
    }

    public int getBufferPercentage() {
        return bufferPercentage;
    }

    public void stopPlayback() {
        if (player != null) {
            player.stop();
        }
        // release(true) also clears the listeners, so a later setVideoPath starts with none until
        // they are set again.
        release(true);
    }

    /** 释放播放器；clearTargetState 为 true 时连同监听一起清掉 */
    public void release(boolean clearTargetState) {
        if (player != null) {
            player.reset();
            player.release();
            // Nulled after release so no method reaches the released player.
            player = null;
        }
        if (clearTargetState) {
            preparedListener = null;
            completionListener = null;
            errorListener = null;
            infoListener = null;
        }
    }

    public void setScalingMode(int mode) {
        this.scalingMode = mode;
        applyScaling();
    }

    private void applyScaling() {
        // Waits until both the frame size and a laid-out view size are known; the size callback
        // and onSizeChanged call it again.
        if (videoWidth <= 0 || videoHeight <= 0 || getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        float viewRatio = (float) getWidth() / getHeight();
        float videoRatio = (float) videoWidth / videoHeight;
        boolean fit = scalingMode == 0;
        int width;
        int height;
        // View 1080x1920 (0.5625) and video 1920x1080 (1.778): fit takes this branch and gives
        // 1080x607; fill takes the other and gives 3413x1920.
        if ((videoRatio > viewRatio) == fit) {
            width = getWidth();
            height = (int) (getWidth() / videoRatio);
        } else {
            height = getHeight();
            width = (int) (getHeight() * videoRatio);
        }
        // Centred, so in fill mode the overflow is split evenly on both sides.
        surfaceView.setLayoutParams(new LayoutParams(width, height, Gravity.CENTER));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Posted so the surface's new layout params are requested after the current layout pass
        // rather than during it.
        post(new Runnable() {
            @Override
            public void run() {
                applyScaling();
            }
        });
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Stored so a player created later in setVideoPath can be attached.
        surfaceHolder = holder;
        if (player != null) {
            player.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Detaches the player so it no longer draws into the destroyed surface; the next
        // surfaceCreated reattaches it.
        surfaceHolder = null;
        if (player != null) {
            player.setDisplay(null);
        }
    }
}
