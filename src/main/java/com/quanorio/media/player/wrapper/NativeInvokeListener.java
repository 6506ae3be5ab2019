/*
 * Receives native invoke callbacks from IjkMediaPlayer, writes the event code and its argument
 * bundle to the debug log under the QuanoRioPlayer tag, and handles none of them.
 */
package com.quanorio.media.player.wrapper;

import android.os.Bundle;
import android.util.Log;

import com.quanorio.media.player.jdcplayer.IjkMediaPlayer;

/**
 * 内核的连接、DNS、重试等事件：记入日志，交回内核按默认方式处理
 */
public class NativeInvokeListener implements IjkMediaPlayer.OnNativeInvokeListener {

    private final QuanoRioPlayer player;

    public NativeInvokeListener(QuanoRioPlayer player) {
        this.player = player;
    }

    @Override
    public boolean onNativeInvoke(int what, Bundle args) {
        Log.d("QuanoRioPlayer", "native invoke " + what + " " + args);
        return false;
    }
}
