// Stand-in for the maker's live player SDK's VideoPlayerUtils (tv.jdlive.media, private, not served): hides or shows the status bar of the view's window.
package tv.jdlive.media.plugin.player;

import android.view.View;
import android.view.WindowManager;
import android.app.Activity;

public class VideoPlayerUtils {
    public static void setActivityFullScreen(View view) {
        if (view.getContext() instanceof Activity) {
            ((Activity) view.getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public static void setActivityNotFullScreen(View view) {
        if (view.getContext() instanceof Activity) {
            ((Activity) view.getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}
