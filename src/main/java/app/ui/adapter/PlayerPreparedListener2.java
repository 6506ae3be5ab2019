/*
 * Shared prepared listener for PagerSnapAdapter2 pages. Once a player is prepared, it unlocks the
 * adapter's static playerCallback controls if one is set. A null player fails the non-null check
 * first.
 */
package app.ui.adapter;

import app.util2.AppUtils;
import app.ui.player.PlayerControls;

import com.quanorio.media.player.jdcplayer.IMediaPlayer;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerPreparedListener2 implements IMediaPlayer.OnPreparedListener {
    public static final PlayerPreparedListener2 INSTANCE = new PlayerPreparedListener2();

    @Override
    public final void onPrepared(IMediaPlayer iMediaPlayer) {
        Intrinsics.checkNotNullExpressionValue(iMediaPlayer, "iMediaPlayer");
        iMediaPlayer.getDuration();
        AppUtils.formatDuration(iMediaPlayer.getDuration());
        PlayerControls playerControls = PagerSnapAdapter2.playerCallback;
        if (playerControls != null) {
            playerControls.onUnlock();
        }
    }
}
