// Stand-in for the maker's live player SDK's VideoPlayUtil (tv.jdlive.media, private, not served): time text, cached animations, mobile network check and audio focus.
package tv.jdlive.media.plugin.player;

import android.content.Context;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.SparseArray;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.util.Locale;

public class VideoPlayUtil {
    private static final SparseArray<Animation> ANIMATIONS = new SparseArray<>();

    /** Milliseconds as "mm:ss", or "hh:mm:ss" from one hour. */
    public static String generateTime(long millis) {
        long total = Math.max(0L, millis / 1000);
        long hours = total / 3600, minutes = total / 60 % 60, seconds = total % 60;
        return hours > 0 ? String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    /** The animation for the resource, loaded once; the listener replaces any earlier one. */
    public static Animation getAnimation(Context context, int resId, Animation.AnimationListener listener) {
        Animation animation = ANIMATIONS.get(resId);
        if (animation == null) {
            animation = AnimationUtils.loadAnimation(context, resId);
            ANIMATIONS.put(resId, animation);
        }
        animation.setAnimationListener(listener);
        return animation;
    }

    public static void clearAnimationCache() {
        ANIMATIONS.clear();
    }

    public static boolean isMobileNet() {
        NetworkInfo info = NetUtils.activeNetwork();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /** Takes audio focus for playback (mute = true) or gives it back. */
    public static boolean muteAudioFocus(Context context, boolean mute) {
        if (context == null) return false;
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (am == null) return false;
        int result = mute ? am.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                : am.abandonAudioFocus(null);
        return result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }
}
