/*
 * Sets up process-wide state in onCreate. It sets static references to itself and its context, and
 * initialises MMKV before the cached user is read back from user_bean. It also registers lifecycle
 * callbacks that feed activityStack, a crash handler that keeps the previous one, an RxJava error
 * handler and a default refresh footer. Services start from onCreate only when the agreement flag
 * is already stored; otherwise markFirstStart stores it and calls startServices, and the
 * servicesStarted flag keeps that to one run. The activity helpers index activityStack from the
 * top down and drop entries before finishing them. The user lives in memory and as JSON under
 * user_bean, while login state is the separate user_is_login flag.
 */
package com.jd.jt2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.config.ApiUrls;
import app.crash.CrashHandler;
import app.error.RxErrorHandler;
import app.music.service.MusicPlayService;
import app.music.service.MusicPlayerController;
import app.music.service.PlayerProvider;
import app.push.NotificationClickHandler;
import app.quote.cache.CacheConfig;
import app.sdkinit.ApplicationInitTask;
import app.sdkinit.SdkConfigHolder;
import app.util.AppConfig;
import app.util.JsonUtils;

import com.jd.jt2.app.activities.LoginActivity;
import com.jd.jt2.app.activities.NoActionBarWebContainer;
import com.jd.jt2.app.bean.UserBean;
import com.jd.jt2.lib.model.SystemConfig;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selroza.stock.utils.StockUtils;
import com.tencent.mmkv.MMKV;
import com.umeng.message.PushAgent;
import com.umeng.message.api.UPushRegisterCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

/**
 * The application: holds the open activities in start order, the signed-in user and the
 * agreement flag, and starts the app's services once the agreement has been accepted.
 */
public class AppApplication extends Application {
    /**
     * Null until onCreate runs, as is appContext.
     */
    public static AppApplication instance;
    public static Context appContext;

    /**
     * Every live activity, oldest first; an activity is held once however often it is added.
     */
    public static final List<Activity> activityStack = new CopyOnWriteArrayList<Activity>() {
        // Routing add through addIfAbsent makes a repeated add of the same activity return false
        // instead of appending it again.
        @Override
        public boolean add(Activity activity) {
            return addIfAbsent(activity);
        }
    };

    public UserBean userBean = new UserBean();
    public SystemConfig systemConfig;
    /**
     * Guards startServices so push registration and the service binding happen at most once per
     * process.
     */
    public boolean servicesStarted;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();
        app.util2.AppUtils.appContext = this;
        // MMKV must be ready before NetworkClient's static init reads it.
        MMKV.initialize(this);
        // An empty default means nothing was saved, so the UserBean from the field initializer
        // stays.
        String savedUser = AppConfig.cache.decodeString("user_bean", "");
        if (!savedUser.isEmpty()) {
            userBean = JsonUtils.fromJson(savedUser, UserBean.class);
        }
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                // Registered before any activity exists, so the stack order is creation order.
                activityStack.add(activity);
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                // Removing an activity that removeActivity already dropped simply finds nothing.
                activityStack.remove(activity);
            }
        });
        CrashHandler crashHandler = new CrashHandler();
        // The previous default handler is stored on the CrashHandler before it is replaced, so it
        // stays reachable through defaultHandler.
        crashHandler.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
        CrashHandler.instance = crashHandler;
        // Errors RxJava cannot deliver to a subscriber go to RxErrorHandler.
        RxJavaPlugins.setErrorHandler(new RxErrorHandler(this));
        // Refresh layouts whose screens give no footer get this one, so a load-more can finish.
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context, null));
        // On a fresh install the flag is false, so services wait for markFirstStart. On later
        // launches they start here.
        if (isFirstStart(this)) {
            startServices();
        }
    }

    /**
     * Push, the stock SDK and the music service start only after the user accepted the agreement.
     */
    public void startServices() {
        if (servicesStarted) {
            return;
        }
        // Set before anything starts, so a second call, for example markFirstStart after onCreate
        // already started services, returns at once.
        servicesStarted = true;
        PushAgent pushAgent = PushAgent.getInstance(this);
        pushAgent.setNotificationClickHandler(new NotificationClickHandler(this));
        pushAgent.register(new UPushRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                // The device token is stored only on success. A failure leaves ApiUrls.deviceToken
                // as it was.
                ApiUrls.deviceToken = deviceToken;
            }

            @Override
            public void onFailure(String errCode, String errDesc) {
            }
        });
        // Uses the userId of the user restored in onCreate, or of the empty UserBean when none was
        // saved.
        StockUtils.onAppInit(this, userBean.userId);
        CacheConfig.getInstance().dataSource = new ApplicationInitTask(SdkConfigHolder.instance);
        // BIND_AUTO_CREATE creates the music service if it isn't running. The connection belongs
        // to the shared PlayerProvider controller.
        bindService(new Intent(this, MusicPlayService.class),
                ((MusicPlayerController) PlayerProvider.controller).connection, BIND_AUTO_CREATE);
    }

    /**
     * True once the user has accepted the agreement on the splash screen.
     */
    public static boolean isFirstStart(Context context) {
        // Static, so it can be checked without an instance; it stays false until markFirstStart
        // has stored true.
        return context.getSharedPreferences("app_start", MODE_PRIVATE).getBoolean("agreement_accepted", false);
    }

    public void markFirstStart() {
        // apply() writes asynchronously, so services start without waiting for the flag to reach
        // disk.
        getSharedPreferences("app_start", MODE_PRIVATE).edit().putBoolean("agreement_accepted", true).apply();
        startServices();
    }

    // <editor-fold desc="Activities">

    public static Activity getTopActivity() {
        // Depth 1 is the last element, so an empty stack gives null.
        return getActivity(1);
    }

    public static Activity getRootActivity() {
        // Index 0 holds the oldest activity still alive.
        return activityStack.isEmpty() ? null : activityStack.get(0);
    }

    /**
     * 1 is the top activity, 2 the one below it, and so on; null past the bottom.
     */
    public static Activity getActivity(int depth) {
        // With 3 activities, depth 1 gives index 2 (the top) and depth 3 gives index 0 (the root).
        // Depth 4 gives index -1 and null, and depth 0 or below is also null.
        int index = activityStack.size() - depth;
        return index >= 0 && depth > 0 ? activityStack.get(index) : null;
    }

    public static void removeActivity(Activity activity, boolean finish) {
        // Removed before finishing, so the later destroy callback finds nothing. With finish false
        // the activity stays open but is no longer tracked.
        activityStack.remove(activity);
        if (finish && !activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * Finishes every activity above the root one.
     */
    public static void finishOtherActivities() {
        // Walks down from the top, so each removal leaves the lower indices unchanged. It stops at
        // index 1, so the root survives, and with one activity or none nothing happens.
        for (int i = activityStack.size() - 1; i > 0; i--) {
            removeActivity(activityStack.get(i), true);
        }
    }

    /**
     * After a login, closes the screens opened from the login screen and the login screen itself.
     */
    public static void finishActivitiesUntilLogin() {
        // Closes from the top down, including the first LoginActivity it meets, then stops. With
        // no LoginActivity above the root, every activity except the root is closed.
        for (int i = activityStack.size() - 1; i > 0; i--) {
            Activity activity = activityStack.get(i);
            removeActivity(activity, true);
            if (activity instanceof LoginActivity) {
                return;
            }
        }
    }

    /**
     * The web containers in stack order, up to and including the given activity (all when null).
     */
    public static ArrayList<Activity> getWebContainerActivities(Activity until) {
        ArrayList<Activity> containers = new ArrayList<>();
        // Oldest first. until is included when it is a web container, and a null or absent until
        // returns every container.
        for (Activity activity : activityStack) {
            if (activity instanceof NoActionBarWebContainer) {
                containers.add(activity);
            }
            if (activity == until) {
                break;
            }
        }
        return containers;
    }

    public boolean isActivityUnavailable(Activity activity) {
        // Null, finishing and destroyed activities all count as unavailable.
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    // </editor-fold>

    public static Context getAppContext() {
        return appContext;
    }

    public static boolean hasStoragePermission(Activity activity) {
        // Checks only WRITE_EXTERNAL_STORAGE; other storage permissions are not consulted.
        return activity.checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestPermission(Activity activity, String permission) {
        // The activity's onRequestPermissionsResult receives request code 100 for this request.
        activity.requestPermissions(new String[]{permission}, 100);
    }

    // <editor-fold desc="User">

    public UserBean getUserBean() {
        return userBean;
    }

    public void setUserBean(UserBean userBean) {
        // Null is ignored. Otherwise the bean replaces the in-memory user and is saved as JSON, so
        // onCreate restores it on the next launch.
        if (userBean != null) {
            this.userBean = userBean;
            AppConfig.cache.encode("user_bean", JsonUtils.toJson(userBean));
        }
    }

    public boolean isLoggedIn() {
        // Reads only the user_is_login flag, not userBean; LoginActivity.onLoginSucceeded sets it.
        return AppConfig.cache.decodeBool("user_is_login", false);
    }

    /**
     * True when signed in; otherwise opens the login screen and returns false.
     */
    public boolean requireLogin(Context context) {
        if (isLoggedIn()) {
            return true;
        }
        Intent intent = new Intent(context, LoginActivity.class);
        // A context that is not an activity, such as the application, needs FLAG_ACTIVITY_NEW_TASK
        // to start an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return false;
    }

    public void logout() {
        // Clears the token, login flag and saved-user keys, then resets the in-memory user.
        // Started services and the activity stack are left untouched.
        MMKV cache = AppConfig.cache;
        cache.remove("token");
        cache.remove("user_is_login");
        cache.remove("system_user_id");
        cache.remove("user");
        cache.remove("user_bean");
        userBean = new UserBean();
    }

    // </editor-fold>
}
