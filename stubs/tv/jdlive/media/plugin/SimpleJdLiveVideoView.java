// Stand-in for the maker's live player SDK's SimpleJdLiveVideoView (tv.jdlive.media, private, not served): plays a video path with Android's MediaPlayer on a SurfaceView and reports to the IMediaPlayer listeners.
package tv.jdlive.media.plugin;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import tv.jdlive.media.player.IMediaPlayer;

/**
 * Plays one path with Android's MediaPlayer on a SurfaceView that it adds as its first child.
 * setVideoPath, or start with no player, opens the player and prepares it asynchronously; once
 * prepared, the stored volume, any pending seek (skipped in live mode) and the start request are
 * applied. suspend and release drop the player, and suspend keeps the position and whether it
 * should play. A newly created surface then reopens the saved path.
 */
public class SimpleJdLiveVideoView extends FrameLayout implements IMediaPlayer, SurfaceHolder.Callback {
    private MediaPlayer player;
    private SurfaceView surface;
    private SurfaceHolder holder;
    private String path;
    private boolean live;
    private boolean prepared;
    private boolean playWhenPrepared;
    private int pendingSeek = -1;
    private int bufferPercent;
    private float volume = 1f;
    private int aspectRatio;
    private OnPreparedListener onPrepared;
    private OnCompletionListener onCompletion;
    private OnErrorListener onError;
    private OnInfoListener onInfo;

    public SimpleJdLiveVideoView(Context context) {
        super(context);
    }

    public SimpleJdLiveVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Live streams have no duration and are not sought. */
    public void initVideoView(boolean liveMode, boolean useHardware) {
        live = liveMode;
    }

    /** 0 fits the video inside the view. */
    public void setAspectRatio(int ratio) {
        aspectRatio = ratio;
    }

    public void setOnPreparedListener(OnPreparedListener l) {
        onPrepared = l;
    }

    public void setOnCompletionListener(OnCompletionListener l) {
        onCompletion = l;
    }

    public void setOnErrorListener(OnErrorListener l) {
        onError = l;
    }

    public void setOnInfoListener(OnInfoListener l) {
        onInfo = l;
    }

    /** Adds a new surface for the picture; an open video moves onto it. */
    public void initRenders() {
        if (surface != null) removeView(surface);
        surface = new SurfaceView(getContext());
        surface.getHolder().addCallback(this);
        addView(surface, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setVideoPath(String videoPath) {
        path = videoPath;
        pendingSeek = -1;
        open();
    }

    private void open() {
        release(false);
        if (path == null) return;
        if (surface == null) initRenders();
        player = new MediaPlayer();
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
                mp.setVolume(volume, volume);
                if (pendingSeek > 0 && !live) mp.seekTo(pendingSeek);
                pendingSeek = -1;
                if (onPrepared != null) onPrepared.onPrepared(SimpleJdLiveVideoView.this);
                if (playWhenPrepared) mp.start();
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                playWhenPrepared = false;
                if (onCompletion != null) onCompletion.onCompletion(SimpleJdLiveVideoView.this);
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                playWhenPrepared = false;
                return onError != null && onError.onError(SimpleJdLiveVideoView.this, what, extra);
            }
        });
        player.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                return onInfo != null && onInfo.onInfo(SimpleJdLiveVideoView.this, what, extra);
            }
        });
        player.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                bufferPercent = percent;
            }
        });
        try {
            player.setDataSource(path);
            if (holder != null) player.setDisplay(holder);
            player.prepareAsync();
        } catch (Exception e) {
            if (onError != null) onError.onError(this, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    public void start() {
        playWhenPrepared = true;
        if (player == null) open();
        else if (prepared) player.start();
    }

    public void pause() {
        playWhenPrepared = false;
        if (player != null && prepared && player.isPlaying()) player.pause();
    }

    public boolean isPlaying() {
        return player != null && prepared && player.isPlaying();
    }

    public void seekTo(int position) {
        if (live) return;
        if (player != null && prepared) player.seekTo(position);
        else pendingSeek = position;
    }

    public int getDuration() {
        return player != null && prepared && !live ? player.getDuration() : 0;
    }

    public int getCurrentPosition() {
        return player != null && prepared ? player.getCurrentPosition() : 0;
    }

    public int getBufferPercentage() {
        return player != null ? bufferPercent : 0;
    }

    public void setVolume(float value) {
        volume = value;
        if (player != null) player.setVolume(value, value);
    }

    /** Lets the player go but keeps the path and position; the next surface opens it again. */
    public void suspend() {
        int position = getCurrentPosition();
        boolean playing = playWhenPrepared;
        release(false);
        pendingSeek = position;
        playWhenPrepared = playing;
    }

    public void release(boolean clearTargetState) {
        if (player != null) {
            player.reset();
            player.release();
            player = null;
        }
        prepared = false;
        bufferPercent = 0;
        if (clearTargetState) playWhenPrepared = false;
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        holder = surfaceHolder;
        if (player != null) player.setDisplay(surfaceHolder);
        else if (path != null) {
            int seek = pendingSeek;
            open();
            pendingSeek = seek;
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        if (holder == surfaceHolder) holder = null;
        if (player != null) player.setDisplay(null);
    }
}
