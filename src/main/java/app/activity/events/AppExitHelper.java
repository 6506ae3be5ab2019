package app.activity.events;

import app.music.service.MusicPlayerController;
import app.music.service.PlayerProvider;
import app.util.MusicFloatWindow;

import com.jd.jt2.AppApplication;

/**
 * Called when a page is left with the back key: leaving the last open page ends the audio and
 * hides the floating player.
 */
public class AppExitHelper {

    public static void exit() {
        if (AppApplication.activityStack.isEmpty()) {
            MusicFloatWindow.INSTANCE.hide();
            MusicPlayerController controller = (MusicPlayerController) PlayerProvider.controller;
            if (controller.isPlaying()) {
                controller.service.pausePlayback();
            }
        }
    }
}
