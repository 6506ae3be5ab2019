// Stand-in for the maker's jdcplayer SDK (an IjkPlayer-based native media player): the player interface and its listeners.
package com.quanorio.media.player.jdcplayer;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.quanorio.media.player.jdcplayer.misc.IMediaDataSource;
import com.quanorio.media.player.jdcplayer.misc.ITrackInfo;

import java.io.FileDescriptor;
import java.io.IOException;

public interface IMediaPlayer {
    int MEDIA_INFO_VIDEO_RENDERING_START = 3;
    int MEDIA_INFO_BUFFERING_START = 701;
    int MEDIA_INFO_BUFFERING_END = 702;

    interface OnPreparedListener {
        void onPrepared(IMediaPlayer mp);
    }

    interface OnCompletionListener {
        void onCompletion(IMediaPlayer mp);
    }

    interface OnBufferingUpdateListener {
        void onBufferingUpdate(IMediaPlayer mp, int percent);
    }

    interface OnSeekCompleteListener {
        void onSeekComplete(IMediaPlayer mp);
    }

    interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen);
    }

    interface OnErrorListener {
        boolean onError(IMediaPlayer mp, int what, int extra);
    }

    interface OnInfoListener {
        boolean onInfo(IMediaPlayer mp, int what, int extra);
    }

    interface OnTimedTextListener {
        void onTimedText(IMediaPlayer mp, String text);
    }

    interface OnPCMListener {
        void onPCM(IMediaPlayer mp, byte[] data, int sampleRate, int channels);
    }

    interface OnSEIMessageListener {
        void onSEIMessage(IMediaPlayer mp, byte[] message);
    }

    interface OnVideoRawDataPreparedListener {
        void onVideoRawDataPrepared(IMediaPlayer mp, byte[] data, int width, int height, int format);
    }

    void setDisplay(SurfaceHolder sh);

    void setSurface(Surface surface);

    void setDataSource(Context context, Uri uri) throws IOException;

    void setDataSource(Context context, Uri uri, java.util.Map<String, String> headers) throws IOException;

    void setDataSource(FileDescriptor fd) throws IOException;

    void setDataSource(FileDescriptor fd, long offset, long length) throws IOException;

    void setDataSource(String path);

    void setDataSource(IMediaDataSource source);

    String getDataSource();

    void prepareAsync();

    void start();

    void stop();

    void pause();

    void release();

    void reset();

    void seekTo(long msec);

    long getCurrentPosition();

    long getDuration();

    boolean isPlaying();

    boolean isPlayable();

    boolean isLooping();

    void setLooping(boolean looping);

    void setVolume(float leftVolume, float rightVolume);

    void setPlayerMute(boolean mute);

    boolean getMuteStatus();

    int getAudioSessionId();

    void setAudioStreamType(int streamType);

    void setScreenOnWhilePlaying(boolean screenOn);

    void setWakeMode(Context context, int mode);

    void setKeepInBackground(boolean keepInBackground);

    void setLogEnabled(boolean enabled);

    void setSpeed(float speed);

    int getVideoWidth();

    int getVideoHeight();

    int getVideoSarNum();

    int getVideoSarDen();

    boolean setMirror(boolean mirror);

    boolean setVideoRotation(int rotation);

    Bitmap takeSnapShot();

    MediaInfo getMediaInfo();

    String getContainerName();

    ITrackInfo[] getTrackInfo();

    int getSelectedTrack(int trackType);

    void selectTrack(int track);

    void deselectTrack(int track);

    void switchResolution(int stream);

    void startRecord(String location);

    void stopRecord();

    void stopPlayerInternalCache();

    void setHardwareDecoder(boolean hardwareDecoder);

    void setLiveStreamMaxCacheMs(int maxCacheMs, int maxCacheSize);

    void setNetworkAdaptive(boolean adaptive);

    void setReconnectTimeout(int timeout);

    void setOnPreparedListener(OnPreparedListener listener);

    void setOnCompletionListener(OnCompletionListener listener);

    void setOnBufferingUpdateListener(OnBufferingUpdateListener listener);

    void setOnSeekCompleteListener(OnSeekCompleteListener listener);

    void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener);

    void setOnErrorListener(OnErrorListener listener);

    void setOnInfoListener(OnInfoListener listener);

    void setOnTimedTextListener(OnTimedTextListener listener);

    void setOnPCMListener(OnPCMListener listener);

    void setOnSEIMessageListener(OnSEIMessageListener listener);

    void setOnVideoRawDataListener(OnVideoRawDataPreparedListener listener);
}
