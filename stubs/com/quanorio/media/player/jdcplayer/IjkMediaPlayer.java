// Stand-in for the maker's jdcplayer SDK (an IjkPlayer-based native media player): plays through android.media.MediaPlayer; native-only statistics report 0 or "".
package com.quanorio.media.player.jdcplayer;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioAttributes;
import android.media.MediaDataSource;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.quanorio.media.player.jdcplayer.misc.IMediaDataSource;
import com.quanorio.media.player.jdcplayer.misc.ITrackInfo;

import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class IjkMediaPlayer implements IMediaPlayer {

    public interface OnNativeInvokeListener {
        boolean onNativeInvoke(int what, Bundle args);
    }

    private static final String TAG = "IjkMediaPlayer";
    private static int logLevel;

    private final MediaPlayer player = new MediaPlayer();
    private final Map<String, Long> options = new HashMap<>();
    private String dataSource;
    private boolean prepared;
    private boolean muted;
    private float leftVolume = 1f;
    private float rightVolume = 1f;
    private int uid;
    private long prepareStart;
    private long prepareDuration;
    private long firstFrameLatency;
    private long seekStart;
    private long seekLoadDuration;
    private int videoWidth;
    private int videoHeight;
    private OnPreparedListener onPrepared;
    private OnInfoListener onInfo;
    private OnSeekCompleteListener onSeekComplete;
    private OnVideoSizeChangedListener onVideoSizeChanged;

    public IjkMediaPlayer() {
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
                prepareDuration = SystemClock.elapsedRealtime() - prepareStart;
                Long startOnPrepared = options.get("start-on-prepared");
                if (startOnPrepared != null && startOnPrepared == 1) {
                    player.start();
                }
                if (onPrepared != null) {
                    onPrepared.onPrepared(IjkMediaPlayer.this);
                }
            }
        });
        player.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                if (what == MEDIA_INFO_VIDEO_RENDERING_START && firstFrameLatency == 0) {
                    firstFrameLatency = SystemClock.elapsedRealtime() - prepareStart;
                }
                return onInfo != null && onInfo.onInfo(IjkMediaPlayer.this, what, extra);
            }
        });
        player.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(MediaPlayer mp) {
                seekLoadDuration = SystemClock.elapsedRealtime() - seekStart;
                if (onSeekComplete != null) {
                    onSeekComplete.onSeekComplete(IjkMediaPlayer.this);
                }
            }
        });
        player.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                videoWidth = width;
                videoHeight = height;
                if (onVideoSizeChanged != null) {
                    // android.media.MediaPlayer gives no sample aspect ratio, so 1/1 is reported
                    // here where IjkPlayer passes the stream's own ratio; getVideoSarNum and
                    // getVideoSarDen return the same fixed values.
                    onVideoSizeChanged.onVideoSizeChanged(IjkMediaPlayer.this, width, height, 1, 1);
                }
            }
        });
    }

    /**
     * The level is only stored here, whereas IjkPlayer passes it to its native logging.
     */
    public static void native_setLogLevel(int level) {
        logLevel = level;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    /** 选项按名字保存；本播放器用到 start-on-prepared */
    public void setOption(int category, String name, long value) {
        // The category is ignored, so one name set under two IjkPlayer categories (such as format
        // and player) keeps only the last value, and start-on-prepared is the only name that has
        // any effect.
        options.put(name, value);
    }

    public void setTimedTextSource(String url) {
        try {
            player.addTimedTextSource(url, MediaPlayer.MEDIA_MIMETYPE_TEXT_SUBRIP);
        } catch (Exception e) {
            Log.w(TAG, "timed text: " + e);
        }
    }

    /**
     * The listener is dropped, so the native-event callbacks that IjkPlayer sends through it never
     * arrive here.
     */
    public void setOnNativeInvokeListener(OnNativeInvokeListener listener) {
    }

    @Override
    public void setDisplay(SurfaceHolder sh) {
        player.setDisplay(sh);
    }

    @Override
    public void setSurface(Surface surface) {
        player.setSurface(surface);
    }

    @Override
    public void setDataSource(Context context, Uri uri, Map<String, String> headers) throws IOException {
        dataSource = uri.toString();
        player.setDataSource(context, uri, headers);
    }

    @Override
    public void setDataSource(Context context, Uri uri) throws IOException {
        dataSource = uri.toString();
        player.setDataSource(context, uri);
    }

    @Override
    public void setDataSource(FileDescriptor fd) throws IOException {
        player.setDataSource(fd);
    }

    @Override
    public void setDataSource(FileDescriptor fd, long offset, long length) throws IOException {
        player.setDataSource(fd, offset, length);
    }

    @Override
    public void setDataSource(String path) {
        dataSource = path;
        try {
            player.setDataSource(path);
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "setDataSource: " + e);
        }
    }

    @Override
    public void setDataSource(final IMediaDataSource source) {
        player.setDataSource(new MediaDataSource() {
            @Override
            public int readAt(long position, byte[] buffer, int offset, int size) throws IOException {
                return source.readAt(position, buffer, offset, size);
            }

            @Override
            public long getSize() throws IOException {
                return source.getSize();
            }

            @Override
            public void close() throws IOException {
                source.close();
            }
        });
    }

    @Override
    public String getDataSource() {
        return dataSource;
    }

    @Override
    public void prepareAsync() {
        prepareStart = SystemClock.elapsedRealtime();
        firstFrameLatency = 0;
        player.prepareAsync();
    }

    @Override
    public void start() {
        player.start();
    }

    @Override
    public void stop() {
        player.stop();
        prepared = false;
    }

    @Override
    public void pause() {
        player.pause();
    }

    @Override
    public void release() {
        player.release();
        prepared = false;
    }

    @Override
    public void reset() {
        player.reset();
        prepared = false;
        dataSource = null;
    }

    @Override
    public void seekTo(long msec) {
        seekStart = SystemClock.elapsedRealtime();
        player.seekTo((int) msec);
    }

    @Override
    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return prepared ? player.getDuration() : 0;
    }

    @Override
    public boolean isPlaying() {
        return player.isPlaying();
    }

    @Override
    public boolean isPlayable() {
        return prepared;
    }

    @Override
    public boolean isLooping() {
        return player.isLooping();
    }

    @Override
    public void setLooping(boolean looping) {
        player.setLooping(looping);
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        this.leftVolume = leftVolume;
        this.rightVolume = rightVolume;
        if (!muted) {
            player.setVolume(leftVolume, rightVolume);
        }
    }

    @Override
    public void setPlayerMute(boolean mute) {
        muted = mute;
        player.setVolume(mute ? 0f : leftVolume, mute ? 0f : rightVolume);
    }

    @Override
    public boolean getMuteStatus() {
        return muted;
    }

    @Override
    public int getAudioSessionId() {
        return player.getAudioSessionId();
    }

    @Override
    public void setAudioStreamType(int streamType) {
        player.setAudioAttributes(new AudioAttributes.Builder().setLegacyStreamType(streamType).build());
    }

    @Override
    public void setScreenOnWhilePlaying(boolean screenOn) {
        player.setScreenOnWhilePlaying(screenOn);
    }

    @Override
    public void setWakeMode(Context context, int mode) {
        player.setWakeMode(context, mode);
    }

    @Override
    public void setKeepInBackground(boolean keepInBackground) {
    }

    @Override
    public void setLogEnabled(boolean enabled) {
    }

    @Override
    public void setSpeed(float speed) {
        if (prepared) {
            player.setPlaybackParams(new PlaybackParams().setSpeed(speed));
        }
    }

    @Override
    public int getVideoWidth() {
        return videoWidth;
    }

    @Override
    public int getVideoHeight() {
        return videoHeight;
    }

    @Override
    public int getVideoSarNum() {
        return 1;
    }

    @Override
    public int getVideoSarDen() {
        return 1;
    }

    @Override
    public boolean setMirror(boolean mirror) {
        return false;
    }

    @Override
    public boolean setVideoRotation(int rotation) {
        return false;
    }

    @Override
    public Bitmap takeSnapShot() {
        return null;
    }

    @Override
    public MediaInfo getMediaInfo() {
        // IjkPlayer also fills in decoder names and stream metadata, while this stub sets only the
        // player name.
        MediaInfo info = new MediaInfo();
        info.mMediaPlayerName = "android.media.MediaPlayer";
        return info;
    }

    @Override
    public String getContainerName() {
        return "";
    }

    @Override
    public ITrackInfo[] getTrackInfo() {
        // No tracks are listed and getSelectedTrack gives -1, where IjkPlayer reports the stream's
        // tracks from its native player; selectTrack and deselectTrack still go to MediaPlayer,
        // which takes indexes from its own track list.
        return new ITrackInfo[0];
    }

    @Override
    public int getSelectedTrack(int trackType) {
        return -1;
    }

    @Override
    public void selectTrack(int track) {
        player.selectTrack(track);
    }

    @Override
    public void deselectTrack(int track) {
        player.deselectTrack(track);
    }

    @Override
    public void switchResolution(int stream) {
    }

    @Override
    public void startRecord(String location) {
    }

    @Override
    public void stopRecord() {
    }

    @Override
    public void stopPlayerInternalCache() {
    }

    @Override
    public void setHardwareDecoder(boolean hardwareDecoder) {
    }

    @Override
    public void setLiveStreamMaxCacheMs(int maxCacheMs, int maxCacheSize) {
    }

    @Override
    public void setNetworkAdaptive(boolean adaptive) {
    }

    @Override
    public void setReconnectTimeout(int timeout) {
    }

    /**
     * This value and the cache, bit-rate, frame-rate and network statistics below are fixed at 0
     * or "", where IjkPlayer reads measured values from its native player.
     */
    public int getVideoDecoder() {
        return 0;
    }

    public String getVideoFormatName() {
        return "";
    }

    public long getAudioCachedBytes() {
        return 0;
    }

    public long getAudioCachedDuration() {
        return 0;
    }

    public long getVideoCachedBytes() {
        return 0;
    }

    public long getVideoCachedDuration() {
        return 0;
    }

    /** 本地文件的大小，网络流为 0 */
    public long getFileSize() {
        if (dataSource == null) {
            return 0;
        }
        File file = new File(dataSource.startsWith("file://") ? dataSource.substring(7) : dataSource);
        return file.isFile() ? file.length() : 0;
    }

    public String getRemoteIP() {
        return "";
    }

    public float getVideoOutputFramesPerSecond() {
        return 0;
    }

    public float getVideoDecodeFramesPerSecond() {
        return 0;
    }

    public long getFirstVideoFrameLatency() {
        return firstFrameLatency;
    }

    public long getPrepareDuration() {
        return prepareDuration;
    }

    public long getTcpSpeed() {
        return 0;
    }

    public long getDnsParseTime() {
        return 0;
    }

    public long getSeekLoadDuration() {
        return seekLoadDuration;
    }

    public long getBitRate() {
        return 0;
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        onPrepared = listener;
    }

    @Override
    public void setOnCompletionListener(final OnCompletionListener listener) {
        player.setOnCompletionListener(listener == null ? null : new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                listener.onCompletion(IjkMediaPlayer.this);
            }
        });
    }

    @Override
    public void setOnBufferingUpdateListener(final OnBufferingUpdateListener listener) {
        player.setOnBufferingUpdateListener(listener == null ? null : new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                listener.onBufferingUpdate(IjkMediaPlayer.this, percent);
            }
        });
    }

    @Override
    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        onSeekComplete = listener;
    }

    @Override
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        onVideoSizeChanged = listener;
    }

    @Override
    public void setOnErrorListener(final OnErrorListener listener) {
        player.setOnErrorListener(listener == null ? null : new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                return listener.onError(IjkMediaPlayer.this, what, extra);
            }
        });
    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
        onInfo = listener;
    }

    @Override
    public void setOnTimedTextListener(final OnTimedTextListener listener) {
        player.setOnTimedTextListener(listener == null ? null : new MediaPlayer.OnTimedTextListener() {
            @Override
            public void onTimedText(MediaPlayer mp, android.media.TimedText text) {
                listener.onTimedText(IjkMediaPlayer.this, text == null ? null : text.getText());
            }
        });
    }

    @Override
    public void setOnPCMListener(OnPCMListener listener) {
    }

    @Override
    public void setOnSEIMessageListener(OnSEIMessageListener listener) {
    }

    @Override
    public void setOnVideoRawDataListener(OnVideoRawDataPreparedListener listener) {
    }
}
