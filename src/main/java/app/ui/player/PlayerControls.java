/*
 * Callbacks a player screen implements for playback state, progress, seek-bar touches, locking,
 * errors and an info panel. SeekBar arguments may be null.
 */
package app.ui.player;

import android.widget.SeekBar;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PlayerControls
{
    void onPlay();

    void onPause();

    void onReset();

    void onSeekTo(int position);

    void onComplete();

    void onPrepared();

    void onProgressUpdate(int percent);

    void onProgressChanged(@Nullable SeekBar seekBar, int progress);

    void onStartTrackingTouch(@Nullable SeekBar seekBar);

    void onStopTrackingTouch(@Nullable SeekBar seekBar);

    /**
     * All three info values are non-null strings.
     */
    void onShowInfo(@NotNull String vodDispId, @NotNull String participateQuestionTime, @NotNull String participateFans);

    void onError();

    void onLock();

    void onUnlock();

}
