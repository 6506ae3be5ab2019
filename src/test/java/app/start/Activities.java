package app.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import app.music.service.MusicPlayService;
import app.music.service.MusicPlayerController;
import app.music.service.PlayerProvider;

/**
 * Test helper: the activities a test sets up, destroyed at its end by closeAll() (call it in @After).
 * An activity left alive stays on the app's static buses (LiveEventBus): a logout in a later test
 * class reloads its home feed, and the reply lays out its stale views during that test.
 */
public final class Activities {
    private static final List<ActivityController<? extends Activity>> open = new ArrayList<>();

    public static <T extends Activity> T setup(Class<T> type) {
        // The application binds the music service at its start; Robolectric creates none, so hand it over as a phone does.
        Intent bind = new Intent(RuntimeEnvironment.getApplication(), MusicPlayService.class);
        ((MusicPlayerController) PlayerProvider.controller).connection.onServiceConnected(bind.getComponent(),
                Robolectric.buildService(MusicPlayService.class, bind).create().get().onBind(bind));
        return keep(Robolectric.buildActivity(type).setup()).get();
    }

    public static <T extends Activity> ActivityController<T> keep(ActivityController<T> controller) {
        open.add(controller);
        return controller;
    }

    /** Destroys, newest first, each kept activity not yet destroyed, and runs what that posts. */
    public static void closeAll() {
        for (int i = open.size() - 1; i >= 0; i--) {
            open.remove(i).close();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
