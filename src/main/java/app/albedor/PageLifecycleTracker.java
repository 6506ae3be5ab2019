/*
 * Tracks activity lifecycle events so that each activity's decor view gets a page id, launch
 * parameters from intent extras are captured in a static string shared by all activities, and
 * page-enter, background and cleanup reports run at the matching callbacks. onActivityCreated
 * reads the parameters and posts a task that tags the root view with a page id. That id comes from
 * saved state or from the creation time, and onActivitySaveInstanceState writes it back so a
 * recreated activity keeps it. onActivityResumed posts a binding task, then on the main looper
 * reads the tags back, records the resume time and reports page entry. onActivityStopped reports
 * backgrounding, and onActivityDestroyed clears page records and detaches the layout listener that
 * binding registered.
 */
package app.albedor;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import app.device.net.DeviceIdUtil;
import app.tracking.click.BindHost;
import app.albedor.click.BindTask;
import app.tracking.click.BindCallback;
import app.tracking.click.ViewBinder;
import analysis.common.log.Logger;
import app.analytics.tracking.ReportTracker;
import app.visual.BurryViewManager;

import com.jd.jr.autodata.R;
import com.jd.jr.autodata.api.QidianAnalysis;
import com.jd.jr.autodata.qidian.QiDianPageReport;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

@TargetApi(14)
public class PageLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    public static final String TAG = PageLifecycleTracker.class.getSimpleName();

    /**
     * Counter behind nextId; it starts at 1 and stays within 1..0xFFFFFF.
     */
    public static final AtomicInteger idCounter = new AtomicInteger(1);
    /**
     * Shared by every instance and activity; holds the last parameters read, and empty means none
     * were found.
     */
    public static String qidianParams = "";

    public BindHost listenerHelper;
    /**
     * Not set by the constructor; created lazily on the main looper by onActivityCreated or
     * onActivityResumed.
     */
    public Handler handler;

    /**
     * Computed once at class initialisation, so with the counter at 1 it is 0x10000001; the
     * nonzero top byte satisfies View.setTag(int, Object), which rejects keys without one.
     */
    public static final int pageIdTagKey = nextId();

    public PageLifecycleTracker(Handler handler, BindCallback collectionItemClickListener) {
        // The handler argument goes only to the ViewBinder and is not stored in this.handler.
        listenerHelper = new ViewBinder(handler, collectionItemClickListener);
    }

    /**
     * Lock-free compare-and-set loop: if another thread changes the counter between get and set,
     * it retries. The current value is returned with bit 28 set, so 5 yields 0x10000005, and after
     * 0xFFFFFF the counter wraps back to 1.
     */
    public static int nextId() {
        for (;;) {
            int result = idCounter.get();
            int newValue = result + 1;
            if (newValue > 0xFFFFFF) newValue = 1;
            if (idCounter.compareAndSet(result, newValue)) {
                return 0x10000000 | result;
            }
        }
    }

    /**
     * 非rn在这里获取
     */
    public final String readQidianParams(Activity activity) {
        // A null activity or intent returns empty without touching the shared value.
        if (activity == null) {
            return "";
        }
        Intent intent = activity.getIntent();
        if (intent == null) {
            return "";
        }

        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            // With no extras the previous shared value is returned unchanged, not reset.
            return qidianParams;
        }
        // Set before any read so the bundle unparcels with the activity's class loader.
        bundle.setClassLoader(activity.getClassLoader());

        String productId = "";
        String param = "";
        String jumpUrl = "";
        int jumpType = -1;

        String jumpUrlRn = "";
        try {
            productId = bundle.getString("qidian_product_id", "");
            param = bundle.getString("qidian_param", "");
            jumpUrlRn = bundle.getString("qidian_jumpurl_rn", "");
            jumpUrl = bundle.getString("qidian_jumpurl", "");
            jumpType = bundle.getInt("qidian_jumptype", -1);
        } catch (Throwable ex) {
            Logger.instance.e("接收参数异常！" + ex);
        }

        try {
            // A non-empty RN jump URL takes precedence and is used verbatim; the other four keys
            // are then ignored.
            if (!TextUtils.isEmpty(jumpUrlRn)) {
                qidianParams = jumpUrlRn;
            } else {
                JSONObject jsonObject = new JSONObject();
                if (!TextUtils.isEmpty(productId)) {
                    jsonObject.put("productId", productId);
                }
                if (!TextUtils.isEmpty(param)) {
                    jsonObject.put("param", param);
                }
                if (!TextUtils.isEmpty(jumpUrl)) {
                    jsonObject.put("jumpurl", jumpUrl);
                }
                if (-1 != jumpType) {
                    jsonObject.put("jumptype", jumpType);
                }
                // 创建的json对象是空json对象{}的情况，则表示没有获取到有效参数
                if (TextUtils.isEmpty(productId) && TextUtils.isEmpty(param) && TextUtils.isEmpty(jumpUrl) && -1 == jumpType) {
                    qidianParams = "";
                } else {
                    // 这里需要将json串中的\"转换成"
                    qidianParams = jsonObject.toString().replace("\\\"", "\"");
                }

            }
            // Stores the result under the same id that onActivityResumed later reads from the
            // decor view.
            QidianAnalysis.getInstance(activity).setActivityTag(activity, R.id.qidian_pv_par, qidianParams);
        } catch (JSONException e) {
            Logger.instance.e("接收参数异常！" + e);
        }

        // If a JSONException was caught, this may still be the value from an earlier call.
        return qidianParams;
    }

    @Override
    public void onActivityCreated(final Activity activity, Bundle savedInstanceState) {
        Logger.instance.d(TAG, "onActivityCreated," + activity.getClass().getSimpleName());

        final Long now = System.currentTimeMillis();
        String pageId;
        // A restored id keeps the page identity across recreation; otherwise the creation time in
        // milliseconds becomes the id.
        if (savedInstanceState != null && savedInstanceState.containsKey("_page_id_")) {
            pageId = savedInstanceState.getString("_page_id_");
        } else {
            pageId = String.valueOf(now);
        }

        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }

        // 原生埋点接收参数
        readQidianParams(activity);

        final String pageId2 = pageId;
        // Posted because the decor view may not exist yet during creation. If it is still null
        // when this runs, no id tag is set.
        handler.post(new Runnable() {
            @Override
            public void run() {
                View rootView = activity.getWindow().peekDecorView();
                Logger.instance.d(TAG, activity.getClass().getName() + ", handler post run,rootView = " + rootView);
                if (rootView != null) {
                    rootView.setTag(pageIdTagKey, pageId2);
                }
            }
        });
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        try {
            // 离开页面时清空原来的参数
            QiDianPageReport.getInstance().clearPageId(activity);
            QiDianPageReport.getInstance().clearPageEnterTime(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startMs = System.currentTimeMillis();
        WeakReference<Activity> weakActivity = new WeakReference<>(activity);
        ViewBinder binder = (ViewBinder) listenerHelper;
        try {
            // A null activity or window here throws, and the catch below absorbs it along with
            // anything else.
            View rootView = weakActivity.get().getWindow().peekDecorView();
            if (rootView != null) {
                // The key must match the one binding used when it filled listenerCache, or the
                // listener stays attached.
                String key = binder.viewKey(rootView);
                // 移除绑定时注册的布局监听
                if (binder.listenerCache.containsKey(key)) {
                    Logger.instance.d("remove global listener");
                    rootView.removeOnLayoutChangeListener(binder.listenerCache.get(key));
                }
            }
        } catch (Throwable t) {
            Logger.instance.e(t, "onDestroy crash");
        }
        Logger.instance.d("activity(%s) onDestroy waste %d ms ", activity.getClass().getSimpleName(), System.currentTimeMillis() - startMs);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Logger.instance.d(TAG, "onActivityPaused," + activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityResumed(final Activity activity) {
        // 原生埋点接收参数
        try {
            // Re-read only when empty, so a non-empty value left by another activity is kept until
            // the posted task below replaces it from this activity's tag.
            if (TextUtils.isEmpty(qidianParams)) {
                qidianParams = readQidianParams(activity);
            }
        } catch (Exception e) {
            Logger.instance.e("接收参数异常！" + e);
        }
        long startMs = System.currentTimeMillis();
        WeakReference<Activity> weakActivity = new WeakReference<>(activity);
        ViewBinder binder = (ViewBinder) listenerHelper;
        // Binding runs later on the binder's handler, so the logged time covers only the post, not
        // the binding.
        binder.handler.post(new BindTask(binder, weakActivity));
        Logger.instance.d("activity(%s) onBind waste %d ms ", activity.getClass().getSimpleName(), System.currentTimeMillis() - startMs);

        String simpleName = activity.getClass().getSimpleName();
        String alias = ReportTracker.getPageName(activity, false);

        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        try {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        View rootView = activity.getWindow().peekDecorView();
                        String pageId = "";
                        if (rootView != null) {
                            pageId = (String) rootView.getTag(pageIdTagKey);
                            Object extras = rootView.getTag(R.id.qidian_pv_par);
                            if (extras != null) {
                                // Makes the resumed activity's own parameters the current shared
                                // value.
                                qidianParams = extras.toString();
                            }
                            String time = DeviceIdUtil.currentTimestamp();
                            //页面onresume时间节点
                            QidianAnalysis.getInstance(activity).setViewTag(rootView, R.id.qidian_page_time, time);
                            // Reported after the resume-time tag is set on the root view.
                            QiDianPageReport.getInstance().enterPage(activity);

                            // Remembers the currently resumed activity without keeping it alive.
                            BurryViewManager.BurryViewManagerHolder.instance.activityRef = new WeakReference<>(activity);
                        }
                    } catch (Throwable ignore) {
                        ignore.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Logger.instance.d(TAG, "onActivitySaveInstanceState," + activity.getClass().getSimpleName());

        // push pageId
        if (outState != null && activity.getWindow().peekDecorView() != null) {
            // Written back for onActivityCreated to restore. If the tag is unset, null is stored,
            // and the restore branch then yields a null id rather than a timestamp.
            outState.putString("_page_id_", (String) activity.getWindow().peekDecorView().getTag(pageIdTagKey));
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Logger.instance.d(TAG, "onActivityStarted," + activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Logger.instance.d(TAG, "onActivityStopped," + activity.getClass().getSimpleName());
        //页面stop,qidian页面耗时记录
        QiDianPageReport.getInstance().backgroundPage(activity);

    }
}
