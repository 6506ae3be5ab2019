package app.home.video;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.start.Activities;
import app.start.AppStart;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Test helper: runs the main looper while the stand-in answers, finds what a screen shows, follows what it opens. */
public final class Screens {
    public static void run(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    /** Waits (at most ten seconds) until a visible text shows this text, and returns the nearest view that takes a tap. */
    public static View shown(View root, String text) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            View view = AppStart.find(root, text);
            if (view != null) {
                while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
                    view = (View) view.getParent();
                }
                return view;
            }
            run(50);
        }
        throw new AssertionError("the screen shows no \"" + text + "\"");
    }

    /** Creates the activity that the app started last, as the system would, and lets it load. */
    public static Activity next() throws Exception {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the app started no activity", intent);
        Activity activity = Activities.keep(Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup()).get();
        run(1000);
        return activity;
    }
}
