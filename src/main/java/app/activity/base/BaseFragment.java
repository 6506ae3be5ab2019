/*
 * Logs each lifecycle callback when debug logging is on, and on attach finishes the host activity
 * if its package name fails the UrlWhitelist host check. After the view is created it looks up the
 * title container, status view and title bar, and shows the status view only when all three exist.
 * It also tracks whether the user can actually see the fragment. onResume sets resumed, which
 * gates dispatch from onHiddenChanged and setUserVisibleHint. visibilityState records which of
 * those two callbacks fired last, so isUserVisible knows which flag to read. dispatchUserShown and
 * dispatchUserHidden then update userVisible and lastVisibleTime.
 */
package app.activity.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.web.whitelist.UrlWhitelist;
import app.util2.AppUtils;

import com.jd.jr.stock.core.view.titleBar.TitleBar;
import com.jd.jr.stock.frame.utils.LogUtils;
import com.ralrarix.stock.core.R;

import androidx.fragment.app.FragmentActivity;

public class BaseFragment extends Fragment {
    /**
     * 30 minutes in milliseconds (30 × 60 × 1000 = 1,800,000), compared in dispatchUserShown with
     * the time since lastVisibleTime.
     */
    private static final long TARGET_VISIBLE_DURATION = 30 * 60 * 1000;
    public FragmentActivity host;
    /**
     * Overwritten in every onViewCreated; when false, setStatusBarHidden does nothing.
     */
    public boolean titleViewsFound = true;

    public LinearLayout titleContainer;
    public View statusView;
    public TitleBar titleBar;

    /**
     * The no-argument constructor binds to the calling thread's Looper, while the other binds to
     * the Looper passed in.
     */
    public static class MainHandler extends Handler {
        public MainHandler() {
        }

        public MainHandler(Looper looper) {
            super(looper);
        }
    }

    /**
     * Created lazily and kept. Off the main thread the main Looper is passed explicitly, because a
     * no-argument Handler binds to the current thread's Looper. The handler therefore always posts
     * to the main thread.
     */
    public Handler getHandler() {
        if (handler == null) {
            if (!AppUtils.isMainThread()) {
                handler = new MainHandler(Looper.getMainLooper());
            } else {
                handler = new MainHandler();
            }
        }
        return handler;
    }

    public MainHandler handler;
    public boolean initialized = true;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (LogUtils.DEBUG) {
            logLifeCycle("onActivityCreated");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (LogUtils.DEBUG) {
            logLifeCycle("onAttach");
        }
        // host stays null when the context is not a FragmentActivity, and the package check below
        // reads it.
        if (context instanceof FragmentActivity) {
            host = (FragmentActivity) context;
        }

        // 宿主应用需通过身份校验，否则关闭页面
        if (AppUtils.appContext == null) {
            // Only set once, and with the application context rather than the activity, so the
            // shared static field does not keep this activity alive.
            AppUtils.appContext = context.getApplicationContext();
        }
        // finish() only schedules the activity to close, so the rest of the fragment lifecycle can
        // still start running.
        if (!UrlWhitelist.isAllowedHost(host.getPackageName())) {
            LogUtils.e("宿主app 身份未识别");
            host.finish();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (LogUtils.DEBUG) {
            logLifeCycle("onCreate");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (LogUtils.DEBUG) {
            logLifeCycle("onCreateView");
        }

        // The base fragment has no UI of its own; subclasses return their own view.
        return null;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (LogUtils.DEBUG) {
            logLifeCycle("onViewCreated");
        }
        // All three views must be present. If any is missing, the earlier field values are kept
        // (null on the first pass) and only the flag is cleared.
        if (view.findViewById(R.id.titleLayout) != null
                && view.findViewById(R.id.statusLayout) != null
                && view.findViewById(R.id.tb_common_title_bar) != null) {
            titleViewsFound = true;
            titleContainer = view.findViewById(R.id.titleLayout);
            statusView = view.findViewById(R.id.statusLayout);
            titleBar = view.findViewById(R.id.tb_common_title_bar);
        } else {
            titleViewsFound = false;
        }
        // Runs after the lookup because setStatusBarHidden depends on titleViewsFound.
        showStatusBar();

    }

    @Override
    public void onStart() {
        super.onStart();
        if (LogUtils.DEBUG) {
            logLifeCycle("onStart");
        }
    }

    public boolean resumed;
    public long lastVisibleTime;

    @Override
    public void onResume() {
        super.onResume();
        if (LogUtils.DEBUG) {
            logLifeCycle("onResume");
        }
        // This class never clears the flag, so once resumed, every later hint or hidden change
        // dispatches a visibility event.
        resumed = true;
        if (isUserVisible()) {
            dispatchUserShown();
        }
    }

    /**
     * 0 means setUserVisibleHint fired last (and is also the initial state); 1 means
     * onHiddenChanged fired last.
     */
    public int visibilityState = 0;

    @Override
    public void onHiddenChanged(boolean hidden) {
        visibilityState = 1; // 由 onHiddenChanged 触发
        if (LogUtils.DEBUG) {
            logLifeCycle("onHiddenChanged " + hidden);
        }
        if (!resumed) { // 未 resume 前不分发可见状态
            return;
        }
        if (isUserVisible()) {
            dispatchUserShown();
        } else {
            dispatchUserHidden();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visibilityState = 0;
        if (LogUtils.DEBUG) {
            logLifeCycle("setUserVisibleHint " + isVisibleToUser);
        }

        if (!resumed) {
            return;
        }

        if (isUserVisible()) {
            dispatchUserShown();
        } else {
            dispatchUserHidden();
        }

        // onFirstVisible fires at most once, and only through a true hint after resume; the
        // onResume path never calls it. The flag is cleared before the call.
        if (isVisibleToUser && isUserVisible()) {
            if (firstShowPending) {
                firstShowPending = false;
                onFirstVisible();
            }
        }
    }

    /**
     * Empty hook for subclasses.
     */
    public void onFirstVisible() {
    }

    public boolean firstShowPending = true;

    public void dispatchUserHidden() {
        userVisible = false;
        // Stamps the moment of hiding, which dispatchUserShown measures against.
        lastVisibleTime = System.currentTimeMillis();
        if (LogUtils.DEBUG) {
            logLifeCycle("onHideUserVisible");
        }
    }

    public boolean userVisible = false;

    public void dispatchUserShown() {
        userVisible = true;
        if (LogUtils.DEBUG) {
            logLifeCycle("onShowUserVisible");
        }
        if (resumed) {
            // On the first show lastVisibleTime is still 0, so the elapsed time is the whole epoch
            // time and passes the threshold. A fragment hidden at t and shown again at t +
            // 1,800,000 ms also passes.
            long now = System.currentTimeMillis();
            long lastTime = lastVisibleTime;
            if (resumed && now - lastTime >= TARGET_VISIBLE_DURATION) {
                // 超过可见间隔，当前不做处理
                int sign = Long.signum(lastTime);
            }
            // Show and hide both overwrite this same field, so it holds the time of the most
            // recent change in either direction.
            lastVisibleTime = System.currentTimeMillis();
        }
    }


    /**
     * Example: after onHiddenChanged(false), visibilityState is 1, so isVisible() decides even if
     * an older user-visible hint is false.
     */
    public boolean isUserVisible() {
        if (visibilityState == 0) { // 由 setUserVisibleHint 触发
            return getUserVisibleHint();
        } else {
            return isVisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (LogUtils.DEBUG) {
            logLifeCycle("onPause");
        }
        // Sends a hidden event on every pause, even if the fragment was already hidden.
        dispatchUserHidden();
        lastVisibleTime = System.currentTimeMillis();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (LogUtils.DEBUG) {
            logLifeCycle("onStop");
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (handler != null) {
            // A null token removes every pending callback and message, so posted work does not run
            // against a destroyed view. The handler object itself is kept for reuse.
            handler.removeCallbacksAndMessages(null);
        }

        if (LogUtils.DEBUG) {
            logLifeCycle("onDestroyView");
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (LogUtils.DEBUG) {
            logLifeCycle("onDestroy");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (LogUtils.DEBUG) {
            logLifeCycle("onDetach");
        }
    }

    public void logLifeCycle(String msg) {
        // Uses the runtime subclass name, so each log line names the concrete fragment.
        LogUtils.d("LifeCycle", getClass().getSimpleName() + " -> " + msg);
    }

    public void showStatusBar() {
        setStatusBarHidden(false);
    }

    /**
     * Final, so subclasses cannot change this behaviour. Showing the view also sets its height to
     * the system status bar height; hiding it makes it GONE.
     */
    public final void setStatusBarHidden(boolean isHidden) {
        if (!titleViewsFound) {
            return;
        }
        if (!isHidden) {
            if (statusView != null) {
                statusView.setVisibility(View.VISIBLE);
                statusView.getLayoutParams().height = AppUtils.getStatusBarHeight();
            }

        } else {
            if (statusView != null) {
                statusView.setVisibility(View.GONE);
            }
        }
    }

}
