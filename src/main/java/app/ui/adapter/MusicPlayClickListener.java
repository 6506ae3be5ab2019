/*
 * Handles a tap on a music row by driving the shared MusicPlayerController from PlayerProvider and
 * recording the tapped position in MusicListAdapter. A tap on a different row, or on any row while
 * nothing plays, loads that song and the adapter's list into the player. A tap on the row already
 * playing expands the float window if it exists, and otherwise toggles play and pause. Every path
 * ends by storing playingIndex and redrawing all rows.
 */
package app.ui.adapter;

import android.app.Activity;
import android.provider.Settings;
import android.view.View;

import app.dialog2.DialogUtils;
import app.dialog2.OverlayPermissionCallback;
import app.music.service.MusicPlayService;
import app.music.service.MusicPlayerController;
import app.music.service.PlayerProvider;
import app.util2.AppUtils;
import app.util.KeyValueStore;
import app.util.MusicFloatWindow;

import com.jd.jt2.AppApplication;
import com.jd.jt2.app.bean.MusicDetailDataBean;

import java.util.Objects;

public final class MusicPlayClickListener implements View.OnClickListener {
    public final MusicListAdapter adapter;
    public final int position;
    public final MusicDetailDataBean music;

    public MusicPlayClickListener(MusicListAdapter adapter, int position, MusicDetailDataBean music) {
        this.adapter = adapter;
        this.position = position;
        this.music = music;
    }

    @Override
    public final void onClick(View view) {
        MusicListAdapter adapter2 = this.adapter;
        int position2 = this.position;
        MusicDetailDataBean musicDetailDataBean = this.music;
        // Throws NullPointerException if the adapter is null, before the player is touched.
        Objects.requireNonNull(adapter2);
        MusicPlayerController player = (MusicPlayerController) PlayerProvider.controller;
        // The controller is shared, so each tap rebinds its adapter field to this list.
        player.adapter = adapter2;
        if (adapter2.playingIndex != position2 || !player.isPlaying()) {
            adapter2.playingSong = musicDetailDataBean;
            String voiceId = musicDetailDataBean.getVoiceId();
            MusicPlayService playService = player.service;
            if (playService != null) {
                // The service may be absent; then only the URL and playlist are set.
                playService.currentVoiceId = voiceId;
            }
            player.setVoiceUrl(adapter2.playingSong.getVoiceUrl());
            player.setPlayList(adapter2.lastTime, adapter2.songs, 1, 10, position2);
            Activity activity = adapter2.activity;
            // The overlay-permission dialog appears only on first start, when overlays are not
            // allowed and no "alert_window" value is cached.
            if (AppApplication.isFirstStart(activity) && !Settings.canDrawOverlays(activity) && AppUtils.isEmptyStr(KeyValueStore.cache.decodeString("alert_window", ""))) {
                DialogUtils.showConfirmDialog(activity, "为了更好的服务体验，需授权悬浮权限", "取消", "去设置", new OverlayPermissionCallback(activity));
            }
        } else if (MusicFloatWindow.INSTANCE.rootView != null) {
            MusicFloatWindow.INSTANCE.toggleExpanded(true);
        } else {
            player.togglePlayPause();
        }
        adapter2.playingIndex = position2;
        adapter2.notifyDataSetChanged();
    }
}
