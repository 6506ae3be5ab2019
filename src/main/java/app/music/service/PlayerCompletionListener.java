/*
 * Decides what happens when a track ends. A registered play state listener gets the event. In
 * single-URL mode playback stops. In list mode the next item plays, the visible list is updated
 * and more items are fetched when needed.
 */
package app.music.service;

import android.app.Activity;
import android.media.MediaPlayer;

import app.util.CommonUtils;
import app.util.MusicFloatWindow;

import com.jd.jt2.AppApplication;
import com.jd.jt2.app.activities.MainActivity;
import com.jd.jt2.app.activities.MusicListActivity;
import com.jd.jt2.app.bean.MusicDetailDataBean;

/**
 * 播放完成监听器
 */
public final class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {

    public final MusicPlayService service;

    public PlayerCompletionListener(final MusicPlayService argService) {
        this.service = argService;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // Completions arriving before preparation finished are ignored.
        if (!service.prepared) return;
        if (service.playState != null) service.playState.onCompletion(mediaPlayer);
        else {
            if (CommonUtils.isNotEmptyStr(service.currentUrl)) {
                service.stopVoice();
            } else {
                // On the last item the player is paused and the floating window is hidden, with no
                // wraparound to the first item.
                if (service.cachedVoiceIndex >= service.voiceList.size() - 1) {
                    if (service.mediaPlayer != null) service.mediaPlayer.pause();
                    MusicFloatWindow.INSTANCE.hide();
                    return;
                }
                // Pre-increments the index, stores the new id, and tells the web page which voice
                // is now playing.
                service.notifyWebContainer("setPlaying", service.currentVoiceId = service.voiceList.get(++service.cachedVoiceIndex).getVoiceId());
                MusicDetailDataBean nextVoice = service.voiceList.get(service.cachedVoiceIndex);
                // Only the top activity is refreshed, and only if it is one of the two list
                // screens; the update runs on the UI thread.
                Activity activity = AppApplication.getTopActivity();
                if (activity instanceof MainActivity) {
                    activity.runOnUiThread(new UpdateVoiceAdapterTask(activity, nextVoice));
                } else if (activity instanceof MusicListActivity) {
                    activity.runOnUiThread(new UpdateMusicListTask(activity, nextVoice));
                }
                service.playUrl(service.voiceList.get(service.cachedVoiceIndex).getVoiceUrl());
                // Fetches more when lastPlayTime exceeds the loaded count and two or fewer items
                // follow. With 10 items, index 7 loads and index 6 does not.
                if (service.lastPlayTime > service.voiceList.size()) {
                    service.voiceList.size();
                    if (service.voiceList.size() - 1 - service.cachedVoiceIndex <= 2) {
                        service.loadStockList(service.totalCount, service.pageIndex);
                    }
                }
            }
        }
    }
}
