package app.start;

import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/**
 * The host's part for what a phone gives and Robolectric doesn't. On a phone time passes while the
 * main thread works and frames come with the display's vsync, so a page that lays out again on every
 * frame (the VIP form and the coupon exchange resize their keyboard space on each layout) or a task
 * that re-posts itself at once (the audio detail waits so for the first second of playback) goes on
 * with the clock; Robolectric would run them forever inside one instant. And a phone's MediaPlayer
 * reads its source, where Robolectric's plays only a source whose media info it was told.
 */
public final class Host {
    /** The clock time each main-thread task takes. */
    static final Duration TASK = Duration.ofMillis(1);
    /** Robolectric's MediaPlayer reads no file: each source plays for this long and prepares in PREPARE ms. */
    static final int AUDIO_MS = 60_000, PREPARE = 100;

    /** Call before the app starts: frames follow the clock, and every media source has its media info. */
    public static void install() {
        ShadowChoreographer.setPaused(true);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(AUDIO_MS, PREPARE));
    }

    /** Runs the main thread for this much clock time, each task taking TASK. */
    public static void run(Duration time) {
        ShadowPausedLooper main = Shadow.extract(Looper.getMainLooper());
        long end = SystemClock.uptimeMillis() + time.toMillis();
        for (long now; (now = SystemClock.uptimeMillis()) < end; ) {
            if (!main.isIdle()) {
                main.runOneTask();
                ShadowSystemClock.advanceBy(TASK);
            } else {
                long next = main.getNextScheduledTaskTime().toMillis();
                ShadowSystemClock.advanceBy(Duration.ofMillis(Math.min(next > now ? next - now : 1, end - now)));
            }
        }
    }

    /** Runs the main thread 50 ms at a time, waiting as long in real time for the app's requests, until done or 10 s. */
    public static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            run(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }
}
