package app.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import standin.StandInServer;

/**
 * The start command: the app in its host. Robolectric creates the manifest's Application; this
 * launches the launcher activity as a phone's home screen would, runs the main looper in step with
 * the clock while the app's requests go to the stand-in server, starts each activity the app starts
 * (and stops or destroys the ones it leaves or finishes), and prints each screen once it has
 * settled: the top activity and any dialog over it, as the visible views' texts.
 * <p>
 * {@code mvn -q test -Dtest=AppStart -Dapp.data=example/data -Dapp.tap=同意,取消}
 * <p>
 * app.data is the stand-in's data folder (default example/data). app.tap lists, comma-separated,
 * texts a person taps in turn, each once a settled screen shows it (同意 accepts the agreement).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    static final long STEP = 50;
    /** The stand-in the app talks to (a test may set its own). */
    public static StandInServer server;
    boolean print;
    String printed = "";

    /** The live activities, oldest first. */
    public final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

    @BeforeClass
    public static void startStandIn() throws Exception {
        server = new StandInServer(new File(System.getProperty("app.data", "example/data")));
        System.setProperty("app.baseUrl", server.baseUrl());
    }

    @Test
    public void start() throws Exception {
        LinkedList<String> taps = new LinkedList<>();
        for (String tap : System.getProperty("app.tap", "").split(",")) {
            if (!tap.trim().isEmpty()) {
                taps.add(tap.trim());
            }
        }
        print = true;
        Host.install();
        launch();
        while (true) {
            show(runUntilSettled());
            if (taps.isEmpty() || !tap(taps.peek())) {
                break;
            }
            System.out.println("-- tapped \"" + taps.poll() + "\"\n");
        }
        for (int i = stack.size() - 2; i >= 0; i--) {
            System.out.println("(below it) " + screen(stack.get(i).get()));
        }
        System.out.println("== requests the stand-in received");
        for (StandInServer.Received r : server.received()) {
            System.out.println(r.method + " " + r.path + (r.file != null ? "" : "   (no file: 404)"));
        }
    }

    /**
     * Resolves the launcher from the package manager and starts it as the home screen does. Robolectric
     * creates no service for bindService, so each service of the manifest is created here and its binder
     * handed to whoever binds it, as a phone does.
     */
    public void launch() throws Exception {
        ShadowDexListing.newProcess();
        Application app = RuntimeEnvironment.getApplication();
        for (ServiceInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES).services) {
            ComponentName name = new ComponentName(app, info.name);
            Intent bind = new Intent().setComponent(name);
            Service service = Robolectric.buildService(Class.forName(info.name).asSubclass(Service.class), bind).create().get();
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, name, service.onBind(bind));
        }
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        open(intent);
    }

    /**
     * Runs the app until its screen has stayed the same for two seconds of clock time with
     * no new request (at most a minute), and returns that screen.
     */
    public String runUntilSettled() throws InterruptedException {
        String screen = "";
        int requests = -1;
        long same = 0;
        for (long t = 0; t < 60_000 && same < 2000; t += STEP) {
            Host.run(Duration.ofMillis(STEP));
            Thread.sleep(STEP);
            follow();
            if (stack.isEmpty()) {
                return "== (no activity left: the app has closed)\n";
            }
            String now = screen(top());
            int received = server.received().size();
            same = now.equals(screen) && received == requests ? same + STEP : 0;
            screen = now;
            requests = received;
        }
        return screen;
    }

    /** Taps the visible view showing this text on the top screen; false when none shows it. */
    public boolean tap(String text) {
        if (stack.isEmpty()) {
            return false;
        }
        List<View> roots = roots(top());
        for (int i = roots.size() - 1; i >= 0; i--) {
            View view = find(roots.get(i), text);
            if (view != null) {
                // As a finger's touch does, the tap goes to the nearest clickable view around the text.
                View target = view;
                while (!target.isClickable() && target.getParent() instanceof View) {
                    target = (View) target.getParent();
                }
                (target.isClickable() ? target : view).performClick();
                return true;
            }
        }
        return false;
    }

    public Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    /** The live activity of this class, or null. */
    public <T extends Activity> T find(Class<T> type) {
        for (ActivityController<? extends Activity> controller : stack) {
            if (type.isInstance(controller.get())) {
                return type.cast(controller.get());
            }
        }
        return null;
    }

    /** Starts the activities the app asked for and finishes off the ones it finished. */
    void follow() {
        Application app = RuntimeEnvironment.getApplication();
        LinkedList<Intent> started = new LinkedList<>();
        for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
            started.addFirst(intent);
        }
        for (Intent intent : started) {
            ComponentName target = intent.resolveActivity(app.getPackageManager());
            if (target == null || !target.getPackageName().equals(app.getPackageName())) {
                System.out.println("-- the app opened " + intent + " (outside the app, not followed)\n");
            } else {
                open(intent.setComponent(target));
            }
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = stack.get(i);
            if (controller.get().isFinishing()) {
                if (i == stack.size() - 1) {
                    show(screen(controller.get()));
                    controller.pause().stop();
                    stack.remove(i);
                    if (!stack.isEmpty()) {
                        stack.get(stack.size() - 1).restart().resume();
                    }
                } else {
                    stack.remove(i);
                }
                controller.destroy();
            }
        }
    }

    void open(Intent intent) {
        ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null) {
            show(screen(below.get()));
            below.pause();
        }
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            stack.add(Activities.keep(Robolectric.buildActivity(type, intent).setup()));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        if (below != null && below.get().isFinishing()) {
            stack.remove(below);
            below.stop().destroy();
        } else if (below != null) {
            below.stop();
        }
    }

    /** Prints a screen unless it is the one printed last. */
    void show(String screen) {
        if (print && !screen.equals(printed)) {
            System.out.println(screen);
            printed = screen;
        }
    }

    /** The activity's name, then the texts of its visible views and, when it is on top, of the dialogs over it. */
    public String screen(Activity activity) {
        StringBuilder out = new StringBuilder("== " + activity.getClass().getSimpleName() + "\n");
        List<View> roots = activity == top() ? roots(activity) : Arrays.asList(activity.getWindow().getDecorView());
        for (View root : roots) {
            if (root != activity.getWindow().getDecorView()) {
                out.append("   -- dialog\n");
            }
            texts(root, out);
        }
        return out.toString();
    }

    /** The activity's window and the dialogs showing over it. */
    static List<View> roots(Activity activity) {
        List<View> roots = new ArrayList<>();
        roots.add(activity.getWindow().getDecorView());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                roots.add(dialog.getWindow().getDecorView());
            }
        }
        return roots;
    }

    static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String id = view.getId() == View.NO_ID || (view.getId() & 0xff000000) == 0 ? "" : view.getResources().getResourceEntryName(view.getId());
            out.append("   ").append(id.isEmpty() ? "" : "[" + id + "] ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    public static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
