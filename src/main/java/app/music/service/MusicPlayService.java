/*
 * A bound service that plays audio URLs through one MediaPlayer and manages audio focus for it.
 * Clients get the instance from LocalBinder and call playUrl, which resets, loads and
 * asynchronously prepares a track; listener objects bound to this service handle preparation,
 * completion, buffering and errors. Focus is requested before each play, and focus losses pause
 * playback; the static sIsPermanentFocusLoss carries a permanent loss into the next requestFocus.
 * stopVoice tells the topmost NoActionBarWebContainer that the track closed, then either plays
 * from voiceList or posts a message that hides the floating music window. onDestroy releases and
 * nulls the player, and the other methods check for null.
 */
package app.music.service;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import androidx.annotation.Nullable;

import app.net.StringHelper;
import app.stock.optional.PlaybackListener;
import app.util.ApiClient;
import app.util.AppConfig;
import app.util.CommonUtils;
import app.util.MusicFloatWindow;

import com.jd.jt2.AppApplication;
import com.jd.jt2.app.activities.NoActionBarWebContainer;
import com.jd.jt2.app.bean.MusicDetailDataBean;
import com.jd.jt2.app.bean.MusicDetailListResponseBean;
import com.jd.jt2.lib.model.NetModel;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 音频播放服务
 */
@SuppressLint("HandlerLeak")
public class MusicPlayService extends Service implements AudioManager.OnAudioFocusChangeListener {

    public static final String TAG = MusicPlayService.class.getCanonicalName();
    public final IBinder binder = new LocalBinder();
    public PlaybackListener playState;
    public String currentVoiceId; // 当前音乐id
    public String currentVoiceName;
    public String currentVoiceTag;
    public String currentUrl; // 当前音乐url
    /**
     * This is the track list used when playingFromList is set; findVoiceIndex looks up
     * currentVoiceId in it.
     */
    public final List<MusicDetailDataBean> voiceList = new ArrayList<>(); // 音乐列表
    public boolean playingFromList;
    public MediaPlayer mediaPlayer; // 媒体播放器
    public boolean prepared; // 媒体播放器是否已经准备完毕
    public boolean playbackError; // 播放是否出错
    public long lastPlayTime;
    public int totalCount;
    public int pageIndex;

    /**
     * 处理停止播放消息，同时作为音频焦点回调的 Handler
     */
    public final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only MSG_WHAT_STOP_PLAY, posted by stopVoice, has an effect: it hides the floating
            // music window on this handler's thread.
            switch (msg.what) {
                case MSG_WHAT_STOP_PLAY: // 停止
                    MusicFloatWindow.INSTANCE.hide();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 声明AudioAttributes对象
     */
    public AudioAttributes audioAttributes = null;

    /**
     * 声明audiofocus请求
     */
    public AudioFocusRequest focusRequest = null;

    public AudioManager audioManager = null;

    /**
     * This is the message code for stopVoice's hide-window message; the handler ignores any other
     * code.
     */
    private static final int MSG_WHAT_STOP_PLAY = 1300;

    /**
     * 标志是否已经永久失去焦点
     */
    public static boolean sIsPermanentFocusLoss = false;

    /**
     * Returned from onBind; the controller takes the service from it.
     */
    public class LocalBinder extends Binder {
        /**
         * This refers to the enclosing service, so a bound client reaches the same instance that
         * owns the player.
         */
        public final MusicPlayService service = MusicPlayService.this;
    }

    public MusicPlayService() {
        mediaPlayer = new MediaPlayer();
        // The service's own context is not attached yet while the constructor runs, so the
        // AudioManager is taken from the application context.
        audioManager = (AudioManager) AppApplication.appContext.getSystemService(Context.AUDIO_SERVICE);
        Log.i(TAG, "Request audio focus");
        // AudioFocusRequest and the player's AudioAttributes are set up only on API 26 and above.
        // Below that, focusRequest stays null and requestFocus uses the stream-based call instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            audioAttributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build();
            // Focus changes are delivered to onAudioFocusChange on the handler's thread. Because
            // will-pause-when-ducked is set, the system does not lower the volume itself when
            // ducking.
            focusRequest =
                    new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN).setAudioAttributes(audioAttributes)
                            .setAcceptsDelayedFocusGain(true).setWillPauseWhenDucked(true)
                            .setOnAudioFocusChangeListener(this, handler).build();
            mediaPlayer.setAudioAttributes(audioAttributes);
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Every bind receives the same binder instance.
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public final void pausePlayback() {
        // Avoid playback getting paused when already paused
        if (isPlaying()) {
            mediaPlayer.pause();
            // Hiding the floating window is guarded, so a failure there is only logged and the
            // pause still stands.
            try {
                MusicFloatWindow.INSTANCE.hide();
            } catch (Exception e) {
                StringBuilder StringBuilder = StringHelper.startBuilder("e = ");
                StringHelper.logErrorMessage(e, StringBuilder, TAG);
            }
        }
    }

    public void stopVoice() {
        // The method returns early when there is no player (after onDestroy) or no current URL.
        // Since currentUrl is cleared at the end, repeated calls after a stop do nothing.
        if (mediaPlayer == null) {
            return;
        }
        if (CommonUtils.isEmptyStr(currentUrl)) {
            return;
        }
        // The web container is notified with currentUrl before that field is cleared below.
        notifyWebContainer("voiceClose", currentUrl);
        // stop is called only while playing. prepared is cleared because a stopped player must be
        // prepared again before it can start.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            prepared = false;
        }
        // In list mode the entry at findVoiceIndex is passed to playUrl, which resets the player.
        // Otherwise the handler is asked to hide the floating window.
        if (playingFromList) {
            if (voiceList.size() > 0) {
                voiceList.get(findVoiceIndex()).getFileName();
                playUrl(voiceList.get(findVoiceIndex()).getVoiceUrl());
            }
        } else {
            Message msg = Message.obtain();
            msg.what = MSG_WHAT_STOP_PLAY;
            handler.sendMessage(msg);
        }
        // This state is cleared after either branch, so list mode ends here even when a list track
        // was just started.
        playingFromList = false;
        currentUrl = null;
        currentVoiceTag = null;
        currentVoiceName = null;
    }

    public void notifyWebContainer(String varietyId, String varietyCode) {
        // 从栈顶开始查找最近的 NoActionBarWebContainer
        Activity noActionBarWebContainer = null;
        // The loop walks the app's activity stack from the last entry down, so the most recently
        // pushed web container is chosen. An empty stack leaves the result null, and nothing is
        // posted.
        List<Activity> list = AppApplication.activityStack;
        if (list.size() > 0) {
            for (int i = list.size() - 1; i >= 0; i--) {
                if (AppApplication.activityStack.get(i) instanceof NoActionBarWebContainer) {
                    noActionBarWebContainer = AppApplication.activityStack.get(i);
                    break;
                }
            }
        }
        if (noActionBarWebContainer instanceof NoActionBarWebContainer) {
            // WebContainerTask runs on that activity's UI thread and receives the event name and
            // value unchanged.
            noActionBarWebContainer.runOnUiThread(new WebContainerTask(noActionBarWebContainer, varietyId, varietyCode));
        }
    }

    /**
     * This remembers the position of currentVoiceId in voiceList.
     */
    public int cachedVoiceIndex = 0;

    public int findVoiceIndex() {
        // A search runs only while the cached index is 0 or below. For example, with ids [a, b, c]
        // and currentVoiceId b, it stores 1, and later calls return 1 without searching. A match
        // at 0, or no match, leaves the index at 0.
        if (cachedVoiceIndex <= 0) {
            for (int i = 0; i < voiceList.size(); i++) {
                if (voiceList.get(i).getVoiceId().equals(currentVoiceId)) {
                    cachedVoiceIndex = i;
                    break;
                }
            }
        }
        return cachedVoiceIndex;
    }

    public boolean isPlaying() {
        // The player is null after onDestroy, which is reported as not playing.
        if (mediaPlayer == null) {
            return false;
        }
        return mediaPlayer.isPlaying();
    }

    public final void loadStockList(int pageNum, int pageSize) {
        NetModel.RequestModel model = new NetModel.RequestModel();
        // The request is built from ApiUrls.baseUrl plus the stock-list path, with funcCode, page
        // size and page number as parameters.
        NetModel.RequestModel requestModel = StringHelper.setRequestUrl(new StringBuilder(), app.config.ApiUrls.baseUrl, "/customer/app/stockDetail/getStockList", model)
                .addParam("funcCode", "100001001")
                .addParam("pageSize", pageSize)
                .addParam("pageNum", pageNum);
        // The response is mapped to MusicDetailListResponseBean, and the call runs on the IO
        // scheduler. Results and errors go to listener objects that hold this service, and
        // completion does nothing.
        StringHelper.queryWithMapper(
                MusicDetailListResponseBean.class,
                ApiClient.INSTANCE,
                requestModel,
                null
        )
                .subscribeOn(Schedulers.io())
                .subscribe(new PlayListResponseConsumer(this), new PlayListErrorHandler(this), Functions.EMPTY_ACTION);
    }

    public final void requestFocus() {
        // A new request is skipped only when focus was not lost permanently and playback is
        // running. After a permanent loss, the flag is reset and focus is requested again even
        // while playing.
        if (!sIsPermanentFocusLoss && isPlaying()) {
            // 未永久失去焦点且正在播放中不处理
            return;
        }
        sIsPermanentFocusLoss = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            audioManager.requestAudioFocus(focusRequest);
        } else {
            // On the pre-26 path, this service is the focus listener and focus is requested on the
            // music stream.
            audioManager.requestAudioFocus(MusicPlayService.this, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN);
        }
    }

    public void playUrl(String url) {
        try {
            if (mediaPlayer == null) {
                return;
            }
            // Focus is requested before the player is reset for the new source.
            requestFocus();
            playbackError = false;
            // reset returns the player to idle so a new data source can be set whatever was loaded
            // before. prepared is cleared to mark the new source as not yet prepared.
            mediaPlayer.reset();
            prepared = false;
            mediaPlayer.setDataSource(url);
            // prepareAsync returns at once; the outcome is reported later through the listeners
            // registered below.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new PlayerPreparedListener(this));
            mediaPlayer.setOnCompletionListener(new PlayerCompletionListener(this));
            mediaPlayer.setOnBufferingUpdateListener(new PlayerBufferingListener(this));
            mediaPlayer.setOnErrorListener(new PlayerErrorListener(this));
        } catch (Exception e) {
            Log.e(TAG, StringHelper.startBuilder("error error").append(e.getMessage()).toString());
            e.printStackTrace();
        }
    }

    /**
     * 音频 播放速度
     */
    public final boolean applyPlaybackSpeed() {
        try {
            // The speed comes from the cached "video_speed" value, or 1.0 when it is unset. For
            // example, a stored 1.5 plays at one and a half times normal speed.
            double speedRate = AppConfig.cache.decodeDouble("video_speed", (double) 1.0f);
            PlaybackParams playbackParams = mediaPlayer.getPlaybackParams();
            playbackParams.setSpeed((float) speedRate);
            mediaPlayer.setPlaybackParams(playbackParams);
            return true;
        } catch (Exception e) {
            Log.e(TAG, "setPlaySpeed: ", e);
            return false;
        }
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // A transient loss clears the permanent flag and pauses. A permanent loss sets the flag,
        // so the next requestFocus asks again even while playing. Other focus changes are ignored.
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            sIsPermanentFocusLoss = false;
            // pause
            pausePlayback();
        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            sIsPermanentFocusLoss = true;
            pausePlayback();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            // stop can throw IllegalStateException when the player is not in a stoppable state. It
            // is caught so that release still runs.
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                Log.e(TAG, "stop: ", e);
            }
            mediaPlayer.release();
            // Nulling the field lets the null checks in the other methods turn later calls into
            // no-ops.
            mediaPlayer = null;
        }
    }

}
