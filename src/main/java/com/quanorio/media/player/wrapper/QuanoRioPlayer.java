/*
 * Wraps one IjkMediaPlayer so callers can drive it through the IMediaPlayer interface, mostly by
 * logging each call with a per-instance id and forwarding it to the inner player. Both
 * constructors call initPlayer, which creates the inner player, applies the stored PlayerConfig
 * and wrapper-level settings through configPlayer, and installs the wrapper's own native-invoke,
 * error and info listeners. The caller's error and info listeners are kept in fields and read back
 * through static accessors. Every setDataSource overload first checks the LicenseManager state
 * through isPlayerEnabled; when the player is not enabled, it reports an error to the stored error
 * listener instead of loading media. Volume and mute state live in the wrapper, so unmuting
 * restores the last requested volume, and a StatsHandler, when present, re-posts itself each
 * second until stop clears it.
 */
package com.quanorio.media.player.wrapper;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.jd.jt2.AppApplication;
import com.quanorio.media.common.bean.LogData;
import com.quanorio.media.player.jdcplayer.IMediaPlayer;
import com.quanorio.media.player.jdcplayer.IjkMediaPlayer;
import com.quanorio.media.player.jdcplayer.MediaInfo;
import com.quanorio.media.player.jdcplayer.misc.IMediaDataSource;
import com.quanorio.media.player.jdcplayer.misc.ITrackInfo;
import com.quanorio.media.player.wrapper.model.PlayerMonitor;
import com.quanorio.media.player.wrapper.util.AppUtil;
import com.quanorio.media.player.wrapper.util.ReflectUtil;

import media.sdk.core.license.LicenseManager;
import media.sdk.core.license.report.LogReporter;
import media.sdk.core.license.type.ProductType;

import java.io.FileDescriptor;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Simple MediaPlayer wrapper that makes IjkMediaPlayer work like
 * a system MediaPlayer.
 */

public class QuanoRioPlayer implements IMediaPlayer {
    /**
     * Read by configPlayer and initPlayer. initPlayer replaces a null config with a default
     * PlayerConfig, so this is non-null after construction; setHardwareDecoder also writes into
     * it.
     */
    private PlayerConfig config;
    /**
     * PID of the creating process, captured once in the constructor and only used in the release
     * log line.
     */
    private int processId;
    public static final int VIDEO_SCALING_MODE_NOSCALE_TO_FIT = 0;
    public static final int VIDEO_SCALING_MODE_SCALE_TO_FIT = 1;
    public static final int VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING = 2;

    /**
     * Last volume requested through setVolume, kept even while muted so setPlayerMute(false) can
     * restore it; both channels start at full volume 1.0.
     */
    private float leftVolume = 1.0f;
    private float rightVolume = 1.0f;
    /**
     * Wrapper-side mute flag. The inner player only ever sees volume 0 or the stored volumes, so
     * getMuteStatus reads this field rather than asking the player.
     */
    private boolean muted = false;
    /**
     * Shared by all instances; each constructor takes the next value, so ids run 1, 2, 3 in
     * creation order. The id prefixes every log line and is passed to the inner player through
     * setUid.
     */
    private static final AtomicInteger INSTANCE_COUNTER = new AtomicInteger(1);
    /**
     * What code of the self-rescheduling statistics message that StatsHandler handles.
     */
    private static final int STATS_MESSAGE_WHAT = 0x1001;
    /**
     * These cache limits, the reconnect timeout and the network-adaptive flag are stored so that
     * configPlayer can push them into the inner player; all start at 0 or false.
     */
    private int liveStreamMaxCacheMs = 0;
    private int liveStreamMaxCacheSize = 0;
    private boolean networkAdaptive = false;
    private int reconnectTimeout = 0;
    /**
     * Inner player that almost every call forwards to. It is set in initPlayer and not reassigned
     * elsewhere in this class, so it is non-null after construction; some methods still null-check
     * it and others call it directly.
     */
    private IjkMediaPlayer mediaPlayer;
    /**
     * Snapshot refreshed by getPlayerMonitor. initPlayer creates a fresh one and setMonitor can
     * replace it.
     */
    private PlayerMonitor monitor;

    /**
     * Caller's error listener. It is not registered on the inner player, which gets a
     * PlayerErrorListener in initPlayer; the setDataSource overloads call it directly when the
     * player is disabled.
     */
    private IMediaPlayer.OnErrorListener errorListener;
    /**
     * Created only by the PlayerConfig constructor, so it stays null after the no-argument
     * constructor. stop removes its pending messages and nulls it.
     */
    private StatsHandler messageHandler;

    private static final String TAG = "QuanoRioPlayer";
    private final int instanceId;
    private IMediaPlayer.OnInfoListener infoListener;
    /**
     * Surface passed to setSurface while no inner player exists; initPlayer applies it to the new
     * player.
     */
    private Surface pendingSurface;

    public QuanoRioPlayer() {
        // The default config must exist before initPlayer, because configPlayer reads its fields.
        config = new PlayerConfig();
        instanceId = INSTANCE_COUNTER.getAndIncrement();
        processId = android.os.Process.myPid();

        // Must follow the instanceId assignment, since initPlayer passes instanceId to the inner
        // player through setUid.
        initPlayer();


        if (LicenseManager.getInstance().callback != null) {
            if (isPlayerEnabled()) {
                String type = ProductType.PLAYER.getType();
                if (!ProductType.PLAYER.getType().equals(type)) {
                    ProductType.LIVE.getType().equals(type);
                }
            } else {
                String type = ProductType.PLAYER.getType();
                if (!ProductType.PLAYER.getType().equals(type)) {
                    ProductType.LIVE.getType().equals(type);
                }
            }
        }
        Log.i(TAG, "[" + instanceId + "] constructor");
    }

    /**
     * Unlike the no-argument constructor, this one also creates the StatsHandler. A null config is
     * accepted, because initPlayer swaps it for a default PlayerConfig.
     */
    public QuanoRioPlayer(PlayerConfig config) {
        instanceId = INSTANCE_COUNTER.getAndIncrement();
        processId = android.os.Process.myPid();
        this.config = config;
        pendingSurface = null;
        // The no-argument Handler constructor binds to the calling thread's Looper. This
        // constructor must therefore run on a thread that has one, and statistics messages are
        // handled on that thread.
        messageHandler = new StatsHandler();
        initPlayer();
        Log.i(TAG, "[" + instanceId + "] constructor");
    }

    public static String getSDKVersion() {
        return "1.0";
    }

    public void addTimedTextSource(String url) {
        Log.i(TAG, "[" + instanceId + "] addTimedTextSource(" + url + ")");
        mediaPlayer.setTimedTextSource(url);
    }

    /**
     * Pushes the config and the wrapper-level settings into the inner player and does nothing when
     * there is no inner player. With checkExit true, start-on-prepared ends up as 1 whatever
     * config.mAutoPlay says.
     */
    public void configPlayer(boolean checkExit) {
        if (mediaPlayer != null && mediaPlayer instanceof IjkMediaPlayer) {
            IjkMediaPlayer player = mediaPlayer;
            //设置读取网络媒体流的超时时间，5s
            player.setOption(1, "rw_timeout", 5 * 1000 * 1000);
            player.setHardwareDecoder(config.mHardwareDecoder);
            // The reconnect timeout is only applied here, so a value given to setReconnectTimeout
            // reaches the player only on a later configPlayer call.
            player.setReconnectTimeout(reconnectTimeout);

            player.setLiveStreamMaxCacheMs(liveStreamMaxCacheMs, liveStreamMaxCacheSize);
            player.setNetworkAdaptive(networkAdaptive);
            if (config.mAutoPlay) {//从默认配置中选择是否自动播放
                player.setOption(4, "start-on-prepared", 1);
            } else {
                player.setOption(4, "start-on-prepared", 0);
            }
            // This comes after the auto-play branch, so checkExit=true overrides mAutoPlay=false.
            // With checkExit false, the config alone decides.
            if (checkExit) { //是否强制开启
                player.setOption(4, "start-on-prepared", 1);
            }
            // A static call not tied to this instance, so the level applies to the native library
            // as a whole.
            IjkMediaPlayer.native_setLogLevel(config.mNativeLogLevel);

            // Player types 0 and 1 get analyzeduration 100 and a probesize of 10 * 1024 = 10,240
            // bytes. Any other type gets 4 * 1024 * 1000 = 4,096,000 bytes and keeps the default
            // analyzeduration.
            int playType = config.mPlayerType;
            if (playType == 1 || playType == 0) {
                player.setOption(1, "analyzeduration", 100);
                player.setOption(1, "probesize", 10 * 1024);
            } else {
                player.setOption(1, "probesize", 4 * 1024 * 1000);
            }

            // The boolean is passed as an integer option: true becomes 1 and false becomes 0.
            player.setOption(4, "enable-accurate-seek", config.mEnableAccurateSeek ? 1 : 0);
        }
    }

    @Override
    public boolean isPlaying() {
        // Reports false instead of failing when there is no inner player.
        if (mediaPlayer != null) {
            return mediaPlayer.isPlaying();
        }

        return false;
    }

    @Override
    public void pause() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    @Override
    public void prepareAsync() {
        Log.i(TAG, "[" + instanceId + "] prepareAsync");
        if (mediaPlayer != null) {
            mediaPlayer.prepareAsync();
        }
    }

    @Override
    public void release() {
        Log.i(TAG, "[" + instanceId + "] release from pid " + processId);
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        Log.i(TAG, "[" + instanceId + "] release done");
    }

    @Override
    public void reset() {
        Log.i(TAG, "[" + instanceId + "] reset");
        if (mediaPlayer != null) {
            mediaPlayer.reset();
        }
    }

    @Override
    public void seekTo(long msec) {
        Log.i(TAG, "[" + instanceId + "] seekTo: " + msec);
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(msec);
        }
    }

    @Override
    public void setAudioStreamType(int streamtype) {
        mediaPlayer.setAudioStreamType(streamtype);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void setDataSource(Context context, Uri uri, Map<String, String> headers)
            throws IOException {
        // The license check runs on every call, so a change in LicenseManager state takes effect
        // on the next data source. When the player is disabled and no error listener is set, the
        // call returns without loading anything.
        if (isPlayerEnabled()) {
            Log.i(TAG, "[" + instanceId + "] setDataSource(" + uri.toString() + ") with headers.");
            mediaPlayer.setDataSource(context, uri, headers);
        } else if (errorListener != null) {
            // player not enabled for this app
            errorListener.onError(mediaPlayer, -40003, 0);
        }
    }


    @Override
    public void setDataSource(Context context, Uri uri) throws IOException {
        if (isPlayerEnabled()) {
            Log.i(TAG,
                    "[" + instanceId + "] setDataSource(" + uri.toString() + ")");
            mediaPlayer.setDataSource(context, uri);
            Log.i(TAG, "[" + instanceId + "] setDataSource done, appName: " + context.getPackageName());
        } else if (errorListener != null) {
            // The same report as in the header overload. The listener receives the inner player as
            // its source, not this wrapper.
            errorListener.onError(mediaPlayer, -40003, 0);
        }
    }

    @Override
    public void setDataSource(FileDescriptor fd) throws IOException {
        if (isPlayerEnabled()) {
            Log.i(TAG,
                    "[" + instanceId + "] setDataSource(" + fd.toString() + ")");
            mediaPlayer.setDataSource(fd);
        } else if (errorListener != null) {
            errorListener.onError(mediaPlayer, -40003, 0);
        }
    }

    @Override
    public void setDataSource(FileDescriptor fd, long offset, long length)
            throws IOException {
        if (isPlayerEnabled()) {
            Log.i(TAG,
                    "[" + instanceId + "] setDataSource(" + fd.toString() + ", " + offset + ", " + length + ")");
            mediaPlayer.setDataSource(fd, offset, length);
        } else if (errorListener != null) {
            errorListener.onError(mediaPlayer, -40003, 0);
        }
    }

    @Override
    public void setDataSource(String path) {
        if (isPlayerEnabled()) {
            Log.i(TAG,
                    "[" + instanceId + "] setDataSource(" + path + ")");
            mediaPlayer.setDataSource(path);
        } else if (errorListener != null) {
            errorListener.onError(mediaPlayer, -40003, 0);
        }
    }

    @Override
    public void setDataSource(IMediaDataSource callback) {
        if (isPlayerEnabled()) {
            mediaPlayer.setDataSource(callback);
        } else if (errorListener != null) {
            errorListener.onError(mediaPlayer, -40003, 0);
        }
    }

    @Override
    public void setDisplay(SurfaceHolder sh) {
        Log.i(TAG, "[" + instanceId + "] setDisplay");
        mediaPlayer.setDisplay(sh);
    }

    @Override
    public void setHardwareDecoder(boolean hardwareDecoder) {
        this.hardwareDecoder = hardwareDecoder;
        config.mHardwareDecoder = hardwareDecoder;
        if (mediaPlayer != null) {
            mediaPlayer.setHardwareDecoder(hardwareDecoder);
        }
    }

    @Override
    public void setKeepInBackground(boolean keepInBackground) {
        mediaPlayer.setKeepInBackground(keepInBackground);
    }

    @Override
    public void setLiveStreamMaxCacheMs(int maxCacheMs, int maxCacheSize) {
        Log.i(TAG, "[" + instanceId + "] setLiveStreamMaxCacheMs(" + maxCacheMs + ", " + maxCacheSize + ")");
        this.liveStreamMaxCacheMs = maxCacheMs;
        this.liveStreamMaxCacheSize = maxCacheSize;
        if (mediaPlayer != null) {
            mediaPlayer.setLiveStreamMaxCacheMs(maxCacheMs, maxCacheSize);
        }
    }

    @Override
    public void setLogEnabled(boolean enabled) {
        mediaPlayer.setLogEnabled(enabled);
    }

    @Override
    public void setOnBufferingUpdateListener(
            IMediaPlayer.OnBufferingUpdateListener listener) {
        Log.i(TAG, "[" + instanceId + "] setOnBufferingUpdateListener()");
        mediaPlayer.setOnBufferingUpdateListener(listener);
    }

    @Override
    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener listener) {
        Log.i(TAG, "[" + instanceId + "] setOnCompletionListener()");
        mediaPlayer.setOnCompletionListener(listener);
    }

    @Override
    public void setOnErrorListener(IMediaPlayer.OnErrorListener listener) {
        Log.i(TAG, "[" + instanceId + "] setOnErrorListener()");
        errorListener = listener;
    }

    @Override
    public void setOnInfoListener(IMediaPlayer.OnInfoListener listener) {
        Log.i(TAG, "[" + instanceId + "] setOnInfoListener()");
        infoListener = listener;
    }

    @Override
    public void setOnPCMListener(IMediaPlayer.OnPCMListener mOnPCMListener) {
        Log.i(TAG, "[" + instanceId + "] setOnPCMListener()");
        mediaPlayer.setOnPCMListener(mOnPCMListener);
    }

    @Override
    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener listener) {
        Log.i(TAG, "[" + instanceId + "] setOnPreparedListener()");
        mediaPlayer.setOnPreparedListener(listener);
    }

    @Override
    public void setOnSEIMessageListener(IMediaPlayer.OnSEIMessageListener listener) {
        mediaPlayer.setOnSEIMessageListener(listener);
    }

    @Override
    public void setOnSeekCompleteListener(IMediaPlayer.OnSeekCompleteListener listener) {
        Log.i(TAG, "[" + instanceId + "] setOnSeekCompleteListener()");
        mediaPlayer.setOnSeekCompleteListener(listener);
    }

    @Override
    public void setOnTimedTextListener(IMediaPlayer.OnTimedTextListener listener) {
        mediaPlayer.setOnTimedTextListener(listener);
    }

    @Override
    public void setOnVideoRawDataListener(IMediaPlayer.OnVideoRawDataPreparedListener listener) {
        mediaPlayer.setOnVideoRawDataListener(listener);
    }

    @Override
    public void setOnVideoSizeChangedListener(IMediaPlayer.OnVideoSizeChangedListener listener) {
        Log.i(TAG, "[" + instanceId + "] setOnVideoSizeChangedListener()");
        mediaPlayer.setOnVideoSizeChangedListener(listener);
    }

    @Override
    public void setPlayerMute(boolean mute) {
        if (mediaPlayer != null && this.muted != mute) {
            this.muted = mute;
            if (mute) {
                mediaPlayer.setVolume(0.0f, 0.0f);
            } else {
                // restore the last volume set while unmuted
                mediaPlayer.setVolume(leftVolume, rightVolume);
            }
        }
    }

    @Override
    public void setReconnectTimeout(int timeout) {
        Log.i(TAG, "[" + instanceId + "] setReconnectTimeout(" + timeout + ")");
        this.reconnectTimeout = timeout;
    }

    @Override
    public void setScreenOnWhilePlaying(boolean screenOn) {
        if (mediaPlayer != null) {
            mediaPlayer.setScreenOnWhilePlaying(screenOn);
        }
    }

    @Override
    public boolean isPlayable() {
        return false;
    }

    @Override
    public boolean setVideoRotation(int rotation) {
        return false;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void setSurface(Surface surface) {
        Log.i(TAG, "[" + instanceId + "] setSurface()");
        // The deferred path matters only while mediaPlayer is null. A surface kept here is applied
        // only when initPlayer runs.
        if (mediaPlayer == null) {
            // applied once the player is created
            this.pendingSurface = surface;
            return;
        }
        mediaPlayer.setSurface(surface);
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        Log.i(TAG, "[" + instanceId + "] setVolume, leftVolume: " + leftVolume + ", rightVolume: " + rightVolume);
        this.leftVolume = leftVolume;
        this.rightVolume = rightVolume;
        boolean suc = mediaPlayer != null;
        // Both operands are plain booleans, so the non-short-circuit & gives the same result as
        // &&.
        if (!muted & suc) {
            mediaPlayer.setVolume(leftVolume, rightVolume);
        }
    }

    @Override
    public void setWakeMode(Context context, int mode) {
        mediaPlayer.setWakeMode(context, mode);
    }

    @Override
    public void start() {
        Log.i(TAG, "[" + instanceId + "] start");
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    @Override
    public void stop() {
        Log.i(TAG, "[" + instanceId + "] stop");
        if (mediaPlayer != null) {
            mediaPlayer.stop(); //停止播放
        }

        Log.i(TAG, "[" + instanceId + "] stop done");
        if (messageHandler != null) {
            messageHandler.removeCallbacksAndMessages(null);
            messageHandler = null;
        }
    }

    @Override
    public void stopPlayerInternalCache() {
        Log.i(TAG, "[" + instanceId + "] stopPlayerInternalCache\uff08\uff09");
        if (mediaPlayer != null) {
            mediaPlayer.stopPlayerInternalCache();
        }
    }

    @Override
    public void stopRecord() {
        Log.i(TAG, "[" + instanceId + "] stopRecord\uff08\uff09");
        if (mediaPlayer != null) {
            mediaPlayer.stopRecord();
        }
    }

    @Override
    public boolean getMuteStatus() {
        return this.muted;
    }

    @Override
    public int getAudioSessionId() {
        return mediaPlayer.getAudioSessionId();
    }

    @Override
    public MediaInfo getMediaInfo() {
        return mediaPlayer.getMediaInfo();
    }

    @Override
    public long getCurrentPosition() {
        // Returns 0 when there is no inner player.
        if (mediaPlayer != null) {
            return mediaPlayer.getCurrentPosition();
        }

        return 0;
    }

    @Override
    public String getDataSource() {
        return mediaPlayer.getDataSource();
    }

    @Override
    public long getDuration() {
        // Returns -1 when there is no inner player, unlike getCurrentPosition, which returns 0 in
        // the same case.
        return mediaPlayer == null ? -1 : mediaPlayer.getDuration();
    }


    @Override
    public String getContainerName() {
        return mediaPlayer.getContainerName();
    }

    @Override
    public int getSelectedTrack(int trackType) {
        return mediaPlayer.getSelectedTrack(trackType);
    }

    @Override
    public ITrackInfo[] getTrackInfo() {
        return mediaPlayer.getTrackInfo();
    }

    @Override
    public void selectTrack(int track) {
        mediaPlayer.selectTrack(track);
    }

    @Override
    public void deselectTrack(int track) {
        mediaPlayer.deselectTrack(track);
    }

    /**
     * Holds the last setHardwareDecoder value; config.mHardwareDecoder is the copy that
     * configPlayer reads.
     */
    private boolean hardwareDecoder = true;

    /**
     * True only when LicenseManager's isEnablePlayer is set and its enableTypeList is non-null and
     * contains the PLAYER type. A null list, an empty list or a list holding only other types all
     * give false, and the shared instance is read fresh on each call.
     */
    private boolean isPlayerEnabled() {
        if (LicenseManager.getInstance().isEnablePlayer) { //如果开启播放器权限
            List<String> enableTypeList = LicenseManager.getInstance().enableTypeList;
            if (enableTypeList != null && enableTypeList.contains(ProductType.PLAYER.getType())) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public void setSpeed(float speed) {
        Log.i(TAG, "[" + instanceId + "] setSpeed: " + speed);
        mediaPlayer.setSpeed(speed);
    }

    @Override
    public int getVideoSarNum() {
        return mediaPlayer.getVideoSarNum();
    }

    @Override
    public int getVideoSarDen() {
        return mediaPlayer.getVideoSarDen();
    }

    @Override
    public int getVideoWidth() {
        return mediaPlayer.getVideoWidth();
    }

    @Override
    public int getVideoHeight() {
        return mediaPlayer.getVideoHeight();
    }

    @Override
    public void startRecord(String location) {
        Log.i(TAG, "[" + instanceId + "] startRecord(" + location + ")");
        if (mediaPlayer != null) {
            mediaPlayer.startRecord(location);
        }
    }

    @Override
    public boolean isLooping() {
        return mediaPlayer.isLooping();
    }

    @Override
    public Bitmap takeSnapShot() {
        return mediaPlayer.takeSnapShot();
    }


    @Override
    public void setLooping(boolean looping) {
        Log.i(TAG, "[" + instanceId + "] setLooping " + looping);
        mediaPlayer.setLooping(looping);
    }

    @Override
    public boolean setMirror(boolean mirror) {
        // Returns false without an inner player; otherwise returns the inner player's own result.
        if (mediaPlayer != null) {
            return mediaPlayer.setMirror(mirror);
        }
        return false;
    }

    @Override
    public void setNetworkAdaptive(boolean adaptive) {
        Log.i(TAG, "[" + instanceId + "] setNetworkAdaptive(" + adaptive + ")");
        this.networkAdaptive = adaptive;
        if (mediaPlayer != null) {
            mediaPlayer.setNetworkAdaptive(adaptive);
        }
    }

    @Override
    public void switchResolution(int stream) {
        Log.i(TAG, "[" + instanceId + "] switchResolution(" + stream + ")");
        if (mediaPlayer != null) {
            mediaPlayer.switchResolution(stream);
        }
    }

    /**
     * Calls made on the returned player bypass this wrapper's logging, license checks and stored
     * volume and mute state.
     */
    public IMediaPlayer getInternalMediaPlayer() {
        return mediaPlayer;
    }

    /**
     * Refreshes the monitor from the inner player's current counters on each call and returns the
     * same object. With no inner player or no monitor, it returns the existing monitor, possibly
     * null, without updating it.
     */
    public PlayerMonitor getPlayerMonitor() {
        if (mediaPlayer != null && monitor != null) {
            monitor.setHttpUrl(mediaPlayer.getDataSource());
            monitor.setVdec(mediaPlayer.getVideoDecoder());
            monitor.setAudioBufferByteSize(mediaPlayer.getAudioCachedBytes());
            monitor.setAudioBufferDuration(mediaPlayer.getAudioCachedDuration());
            monitor.setVideoBufferDuration(mediaPlayer.getVideoCachedDuration());
            monitor.setVideoBufferByteSize(mediaPlayer.getVideoCachedBytes());
            monitor.setFilesize(mediaPlayer.getFileSize());
            monitor.setRemoteIp(mediaPlayer.getRemoteIP());
            monitor.setVideoRefreshFPS(mediaPlayer.getVideoOutputFramesPerSecond());
            monitor.setVideoDecodeFPS(mediaPlayer.getVideoDecodeFramesPerSecond());
            // Derived from the two byte sizes set above, so it must come after both setters; for
            // example, 300,000 video bytes plus 40,000 audio bytes give 340,000.
            monitor.setTotalBufferSize(monitor.getVideoBufferByteSize() + monitor.getAudioBufferByteSize());
            monitor.setFirstVideoFrameLatency(mediaPlayer.getFirstVideoFrameLatency());
            monitor.setPrepareDuration(mediaPlayer.getPrepareDuration());
            monitor.setTcpSpeed(mediaPlayer.getTcpSpeed());
            monitor.setDnsParseDuration(mediaPlayer.getDnsParseTime());
            monitor.setSeekLoadDuration(mediaPlayer.getSeekLoadDuration());
            monitor.setBitRate(mediaPlayer.getBitRate());
            monitor.setVideoWidth(mediaPlayer.getVideoWidth());
            monitor.setVideoHeight(mediaPlayer.getVideoHeight());
            monitor.setVideoDecoder(mediaPlayer.getVideoFormatName());
        }
        return monitor;
    }


    /**
     * The order matters. The default config must exist before configPlayer reads it, and
     * mediaPlayer must be assigned before configPlayer, which returns early on null. The pending
     * surface reaches the new player before configuration.
     */
    private void initPlayer() {
        IjkMediaPlayer ijkMediaPlayer = null;
        ijkMediaPlayer = new IjkMediaPlayer();
        // The per-instance id is passed to the native player as its uid.
        ijkMediaPlayer.setUid(instanceId);

        if (config == null) {
            config = new PlayerConfig();
        }
        // Each call creates a fresh monitor, replacing any set through setMonitor.
        monitor = new PlayerMonitor();
        mediaPlayer = ijkMediaPlayer;
        if (pendingSurface != null) {
            ijkMediaPlayer.setSurface(pendingSurface);
        }
        configPlayer(false);
        // The wrapper's own listeners are installed last, and each receives this wrapper as its
        // argument.
        mediaPlayer.setOnNativeInvokeListener(new NativeInvokeListener(this));
        mediaPlayer.setOnErrorListener(new PlayerErrorListener(this));
        mediaPlayer.setOnInfoListener(new PlayerInfoListener(this));
    }

    /**
     * A non-static inner class, so it holds a reference to its QuanoRioPlayer. Each message
     * reports statistics and schedules the next one 1 * 1000 = 1000 ms later, so once started it
     * repeats every second while the inner player exists.
     */
    public class StatsHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            if (getMediaPlayer(QuanoRioPlayer.this) != null) {
                reportStreamStatistics(QuanoRioPlayer.this);
                getStatsHandler(QuanoRioPlayer.this).sendEmptyMessageDelayed(STATS_MESSAGE_WHAT, 1 * 1000);
            }
        }
    }

    /**
     * These static accessors give code that holds a player reference access to its private
     * listeners, handler, monitor and inner player.
     */
    public static IMediaPlayer.OnErrorListener getErrorListener(QuanoRioPlayer player) {
        return player.errorListener;
    }

    public static StatsHandler getStatsHandler(QuanoRioPlayer player) {
        return player.messageHandler;
    }

    public static IMediaPlayer.OnInfoListener getInfoListener(QuanoRioPlayer player) {
        return player.infoListener;
    }

    public static PlayerMonitor getMonitor(QuanoRioPlayer player) {
        return player.monitor;
    }

    public static IjkMediaPlayer getMediaPlayer(QuanoRioPlayer player) {
        return player.mediaPlayer;
    }

    public static void reportStreamStatistics(QuanoRioPlayer player) {
        player.sendStreamStatistics();
    }

    /**
     * Replaces the monitor and returns the same object passed in. A later initPlayer call would
     * replace it again.
     */
    public static PlayerMonitor setMonitor(QuanoRioPlayer player, PlayerMonitor monitor) {
        player.monitor = monitor;
        return monitor;
    }

    private void sendStreamStatistics() {

        // Builds a log record under a fixed track name, with the inner player's current TCP speed
        // stored under the key tcpSpeed. It is reached from StatsHandler only after that handler's
        // non-null check, so mediaPlayer is used here without one.
        LogData data = new LogData();
        data.setTrack("jdplayer_streamStatistics");
        HashMap map = new HashMap();
        map.put("tcpSpeed", mediaPlayer.getTcpSpeed());
        data.setXdata(map);

        if (LogReporter.INSTANCE.getCallback() != null) {
            List<Activity> activities = AppApplication.activityStack;
        }
    }

    // builds a report of a native invoke event and its arguments
    private void buildNativeInvokeReport(int what, Bundle args) throws JSONException {
        // Gets the application Context reflectively from the framework's
        // ActivityThread.currentApplication static method, so no Context has to be passed in.
        Context context = (Context) ReflectUtil.invokeStaticMethod("android.app.ActivityThread",
                "currentApplication", null, null);
        JSONObject object = new JSONObject();
        object.put("app_name", AppUtil.getAppName(context));
        // Each event code selects which Bundle strings are copied into the JSON object; codes not
        // listed add only app_name.
        if (what == 131073) {
            // For this code and the one at the DNS branch, only the code itself is stored, under
            // its key, and args is not read; every other listed branch reads args.
            object.put("CTRL_WILL_TCP_OPEN", what);
        } else if (what == 131074) {
            // Bundle.getString returns null for an absent key, and JSONObject.put with a null
            // value removes the key, so missing arguments are left out of the object.
            object.put("ARG_ERROR", args.getString("ARG_ERROR"));
            object.put("ARG_FAMILIY", args.getString("ARG_FAMILIY"));
            object.put("ARG_IP", args.getString("ARG_IP"));
            object.put("ARG_PORT", args.getString("ARG_PORT"));
            object.put("ARG_FD", args.getString("ARG_FD"));
        } else if (what == 131075) {
            object.put("ARG_URL", args.getString("ARG_URL"));
            object.put("ARG_SEGMENT_INDEX", args.getString("ARG_SEGMENT_INDEX"));
            object.put("ARG_RETRY_COUNTER", args.getString("ARG_RETRY_COUNTER"));
        } else if (what == 131077) {
            object.put("ARG_URL", args.getString("ARG_URL"));
            object.put("ARG_RETRY_COUNTER", args.getString("ARG_RETRY_COUNTER"));
        } else if (what == 131079) {
            object.put("ARG_URL", args.getString("ARG_URL"));
            object.put("ARG_SEGMENT_INDEX", args.getString("ARG_SEGMENT_INDEX"));
            object.put("ARG_RETRY_COUNTER", args.getString("ARG_RETRY_COUNTER"));
        } else if (what == 131080) {
            object.put("CTRL_WILL_DNS_PARSE", what);
        } else if (what == 131081) {
            object.put("ARG_ERROR", args.getString("ARG_ERROR"));
            object.put("ARG_IP", args.getString("ARG_IP"));
        } else if (what == 1) {
            object.put("ARG_URL", args.getString("ARG_URL"));
        } else if (what == 2) {
            object.put("ARG_URL", args.getString("ARG_URL"));
            object.put("ARG_ERROR", args.getString("ARG_ERROR"));
            object.put("ARG_HTTP_CODE", args.getString("ARG_HTTP_CODE"));
        } else if (what == 3) {
            object.put("ARG_URL", args.getString("ARG_URL"));
            object.put("ARG_OFFSET", args.getString("ARG_OFFSET"));
        } else if (what == 4) {
            object.put("ARG_URL", args.getString("ARG_URL"));
            object.put("ARG_OFFSET", args.getString("ARG_OFFSET"));
            object.put("ARG_ERROR", args.getString("ARG_ERROR"));
            object.put("ARG_HTTP_CODE", args.getString("ARG_HTTP_CODE"));
            object.put("ARG_FILE_SIZE", args.getString("ARG_FILE_SIZE"));
        }
    }
}
