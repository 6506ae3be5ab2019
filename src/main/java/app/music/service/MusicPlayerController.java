/*
 * Drives a bound MusicPlayService from UI code. The connection callback stores the service when
 * binding completes and clears it on disconnect, and every method then reads or changes the
 * service's fields directly. Methods that start with a null check do nothing when unbound.
 * getCurrentMusic, getDuration, getCoverUrl and getVoiceUrl have no such check and need a bound
 * service.
 */
package app.music.service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.ui.adapter.MusicListAdapter;
import app.util.CommonUtils;

import com.jd.jt2.app.bean.MusicDetailDataBean;

import java.util.List;

/**
 * 服务控制器
 */
public class MusicPlayerController implements PlayerController {

    public MusicPlayService service;

    /**
     * Must be a MusicListAdapter when set, because togglePlayPause and setVoiceUrl cast it to
     * refresh the list.
     */
    public AdapterCallback adapter;

    /**
     * 定制服务连接
     */
    public ServiceConnection connection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder iBinder) {
            MusicPlayService.LocalBinder binder = (MusicPlayService.LocalBinder) iBinder;
            // From here on the controller shares the service's player, list and index fields.
            MusicPlayerController.this.service = binder.service;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            MusicPlayerController.this.service = null;
        }
    };

    public void playNext() {
        // Only stops the current voice through stopVoice and does not move through the list.
        if (service == null) return;
        service.stopVoice();
    }

    /**
     * Plays the list's track step places from the current one (1 next, -1 previous); nothing past
     * either end.
     */
    public void playAdjacent(int step) {
        if (service == null) return;
        int index = service.findVoiceIndex() + step;
        // At index 0 with step -1, or on the last track with step 1, nothing changes.
        if (index < 0 || index >= service.voiceList.size()) return;
        // The id and the cached index are both recorded before playback starts, so listeners that
        // read them see the new track.
        service.currentVoiceId = service.voiceList.get(service.cachedVoiceIndex = index).getVoiceId();
        service.playUrl(service.voiceList.get(index).getVoiceUrl());
    }

    public MusicDetailDataBean getCurrentMusic() {
        // Returns null on an empty list; otherwise returns the entry at the service's current
        // index.
        return service.voiceList.size() <= 0 ? null : service.voiceList.get(service.findVoiceIndex());
    }

    public long getDuration() {
        // Returns 0 before a player exists; otherwise returns the player's own duration value.
        return service.mediaPlayer == null ? 0L : service.mediaPlayer.getDuration();
    }

    public String getCoverUrl() {
        // In single-URL mode this returns the voice tag, or "topic" if the tag is empty. In list
        // mode it returns the current item's cover, or "" for an empty list.
        return CommonUtils.isNotEmptyStr(service.currentUrl)
                ? (CommonUtils.isNotEmptyStr(service.currentVoiceTag) ? service.currentVoiceTag : "topic")
                : (service.voiceList.isEmpty() ? "" : service.voiceList.get(service.findVoiceIndex()).getCoverImgUrl());
    }

    public boolean isPlaying() {
        if (service == null) return false;
        return service.isPlaying();
    }

    public int getCurrentPosition() {
        if (service == null) return 0;
        // Reports 0 both when unbound and when no player exists yet.
        if (service.mediaPlayer != null) {
            return service.mediaPlayer.getCurrentPosition();
        } else {
            return 0;
        }
    }

    public boolean hasVoiceUrl() {
        // Pages resume before the service is bound (binding answers later), as isPlaying allows.
        return service != null && CommonUtils.isNotEmptyStr(service.currentUrl);
    }

    public String getVoiceUrl() {
        // A null URL is reported as "".
        return service.currentUrl == null ? "" : service.currentUrl;
    }

    public void togglePlayPause() {
        if (service == null) return;
        // Assumes mediaPlayer exists; only a prepared player resumes (one still preparing starts
        // when prepared), resuming also requests focus, and the web page is told of either change.
        if (service.mediaPlayer.isPlaying()) {
            service.mediaPlayer.pause();
            service.notifyWebContainer("voicePause", service.currentUrl);
        } else if (service.prepared) {
            service.mediaPlayer.start();
            service.requestFocus();
            service.notifyWebContainer("voiceResume", service.currentUrl);
        }
        // The list is redrawn after every call, even when neither branch changed the player.
        if (adapter != null) ((MusicListAdapter) adapter).notifyDataSetChanged();
    }

    public void setPlayList(long lastTime, List<MusicDetailDataBean> dataBeans, int totalPassage, int pageIndex, int voiceIndex) {
        if (service == null) return;
        // The list is replaced, not merged, so the old entries are dropped before the new page is
        // added.
        service.voiceList.clear();
        service.lastPlayTime = lastTime;
        service.voiceList.addAll(dataBeans);
        service.totalCount = totalPassage;
        service.pageIndex = pageIndex;
        service.cachedVoiceIndex = voiceIndex;
        // The cached index ends up as findVoiceIndex's result once the new list and index are in
        // place.
        service.cachedVoiceIndex = service.findVoiceIndex();
        // Prefetches when at most one track follows the chosen one. With 10 items, index 8 loads
        // the next page, while index 7 does not.
        if (service.voiceList.size() - 1 - voiceIndex <= 1)
            service.loadStockList(totalPassage, pageIndex);//列表加载下一页
    }

    public void setVoiceUrl(String url) {
        if (service == null) return;
        // Refreshes the list so the adapter can show which item is playing.
        service.playUrl(url);
        if (adapter != null) ((MusicListAdapter) adapter).notifyDataSetChanged();
    }

    public void seekTo(int sec) {
        if (service == null) return;
        // Takes seconds and seeks in milliseconds, so 90 seeks to 90000.
        if (service.mediaPlayer != null) service.mediaPlayer.seekTo(sec * 1000);
    }

    public interface AdapterCallback {

    }
}
