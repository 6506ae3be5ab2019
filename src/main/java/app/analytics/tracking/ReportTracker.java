/*
 * Builds automatic click reports for tracked views and caches them in shared preferences until an
 * upload is due. A view gets a key from its page name (activity plus fragment) and a path taken
 * from resource ids or the layout tree. reportClick fills an EventReportInfo from the view, adds
 * the static fsc and rec values through fillReportInfo and fillPreRecord, passes the JSON to any
 * report callback and then appends it with cacheEvent. cacheEvent and readAndClearCache both hold
 * the static lock, so no event can be appended between the read and the clearing of the cache.
 */
package app.analytics.tracking;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.albedor.PageLifecycleTracker;
import analysis.common.log.Logger;
import analysis.core.ActivityLifecycleTracker;
import analysis.core.ImageTracer;
import analysis.core.LogManager;
import analysis.core.StringCallback;
import analysis.core.WhiteListManager;
import analysis.core.upload.UploadScheduler;
import app.device.net.DeviceIdUtil;
import app.storage.PrefsHelper;

import com.jd.jr.autodata.R;
import com.jd.jr.autodata.api.QidianAnalysis;
import com.jd.jr.autodata.qidian.QiDianPageReport;
import com.jd.jr.autodata.storage.reportbean.EventReportInfo;
import com.jd.jr.autodata.storage.reportbean.PVReportInfo;
import com.jd.jr.autodata.storage.reportbean.ReportInfo;

import androidx.fragment.app.FragmentController;
import androidx.fragment.app.FragmentManager;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ReportTracker {
    /**
     * Shared monitor that keeps cacheEvent's counter update and append atomic with respect to
     * readAndClearCache's read-and-clear.
     */
    public static final Object lock = new Object();
    /**
     * View tag key whose String value, when present and non-empty, is appended to the key from
     * buildViewKey after an underscore.
     */
    public static final int viewTagKey = PageLifecycleTracker.nextId();
    /**
     * Gate for fillRecord and fillPreRecord; while false, neither method touches the rec value.
     */
    public static boolean enabled = false;
    /**
     * Static caches read and written only through getCachedValue and setCachedValue; an empty
     * string means nothing is cached.
     */
    public static String fscValue = "";
    public static String recValue = "";
    public static String preRecValue = "";
    /**
     * Created by the first ReportTracker constructor call and shared by every instance after that.
     */
    public static PrefsHelper prefs;
    /**
     * Held weakly so that tracking does not keep a detached view alive; getCurrentView returns
     * null once it has been collected.
     */
    public static WeakReference<View> currentView;
    public static WeakReference<View> previousView;

    /**
     * Holder class; INSTANCE is created when the holder is first used, and it shares all static
     * state with any other instance.
     */
    public static class SingletonHolder {
        public static final ReportTracker INSTANCE = new ReportTracker();
    }

    /**
     * Produces "page:path" with an optional "_tag" suffix, escaping each part so that a ':' inside
     * a part cannot be confused with the separator; for example
     * "MainActivity.HomeFragment:title#0_banner". The view must be non-null.
     */
    public static String buildViewKey(View view) {
        StringBuilder key = new StringBuilder();
        key.append(escapeField(getViewPageName(view)));
        key.append(":");
        key.append(escapeField(getViewPath(view, 0)));
        Object tag = view.getTag(viewTagKey);
        if (tag != null && tag instanceof String) {
            String path = (String) tag;
            if (!TextUtils.isEmpty(path)) {
                key.append("_");
                key.append(escapeField(path));
            }
        }

        return key.toString();
    }

    public static String getPageName(Context context, boolean withFragment) {
        String pageName = context.getClass().getSimpleName();
        if (!TextUtils.isEmpty(pageName) && context instanceof Activity) {
            String activityData = (String) QidianAnalysis.getActivityData((Activity) context);
            if (!TextUtils.isEmpty(activityData)) {
                pageName = pageName + "_" + activityData;
            }
        }

        // Because isEmpty(null) is true, this runs whenever the name contains a dot after its
        // first character; the name is then looked up as a class, and a failed lookup is only
        // logged and leaves the name as it was.
        if (TextUtils.isEmpty(null) && pageName.indexOf(".") > 0) {
            try {
                pageName = Class.forName(pageName).getSimpleName();
            } catch (Throwable e) {
                Logger.e(e, "found class crash");
            }
        }

        if (!TextUtils.isEmpty(null)) {
            pageName = null + "." + pageName;
        }

        // Only a FragmentActivity host contributes a fragment part. Any other Activity keeps the plain page
        // name.
        if (withFragment && context instanceof Activity) {
            // Holds the name of the first fragment in the manager's list that isVisible() reports
            // as visible; if none is, the page name gets no suffix.
            String fragmentPart = "";
            Activity host = (Activity) context;
            if (host instanceof androidx.fragment.app.FragmentActivity) {
                FragmentManager fragmentManager = ((androidx.fragment.app.FragmentActivity) host).getSupportFragmentManager();
                if (fragmentManager != null) {
                    List<Fragment> fragments = fragmentManager.getFragments();
                    if (fragments != null) {
                        // Use the first visible fragment
                        for (int i = 0; i < fragments.size(); ++i) {
                            Fragment fragment = fragments.get(i);
                            if (fragment != null && fragment.isVisible()) {
                                String fragmentName = fragment.getClass().getSimpleName();
                                String fragmentData = (String) QidianAnalysis.getFragmentData(fragment);
                                if (!TextUtils.isEmpty(fragmentData)) {
                                    fragmentName = fragmentName + "_" + fragmentData;
                                }

                                Logger.v("getFragment:" + fragmentName);
                                fragmentPart = fragmentName;
                                break;
                            }
                        }
                    }
                }
            }

            if (!TextUtils.isEmpty(fragmentPart)) {
                // For example, "MainActivity_abc" with a visible HomeFragment becomes
                // "MainActivity_abc.HomeFragment".
                pageName = pageName + "." + fragmentPart;
            }
        }

        Logger.v("page name:" + pageName);
        return pageName;
    }

    /**
     * Unlike getPageName, this picks the fragment that contains the view rather than the first
     * visible one, so the name matches where the clicked view actually sits.
     */
    public static String getViewPageName(View view) {
        Context context = view.getContext();
        String className = context.getClass().getSimpleName();
        if (!TextUtils.isEmpty(className) && context instanceof Activity) {
            String activityData = (String) QidianAnalysis.getActivityData((Activity) context);
            if (!TextUtils.isEmpty(activityData)) {
                className = className + "_" + activityData;
            }
        }

        if (context instanceof androidx.fragment.app.FragmentActivity) {
            ArrayList<Fragment> activeFragments = null;

            // Read the active fragments from the activity's fragment controller field
            try {
                Method getActiveFragments = FragmentController.class.getDeclaredMethod("getActiveFragments", List.class);
                Field controllerField = androidx.fragment.app.FragmentActivity.class.getDeclaredField("mFragments");
                controllerField.setAccessible(true);
                activeFragments = (ArrayList) getActiveFragments.invoke(controllerField.get(context), new Object[]{null});
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }

            Fragment owner = null;
            if (activeFragments != null && activeFragments.size() > 0) {
                View current = view;

                // Walk up the view tree until a fragment's root view is found
                while (current != null) {
                    int index;
                    for (index = 0; index < activeFragments.size(); ++index) {
                        owner = activeFragments.get(index);
                        if (owner != null && current == owner.getView()) {
                            break;
                        }

                        // Reset after every mismatch so that a finished loop with no match leaves
                        // owner null for the check below.
                        owner = null;
                    }

                    if (owner != null) {
                        break;
                    }

                    ViewParent parent = current.getParent();
                    if (parent instanceof View) {
                        current = (View) parent;
                    } else {
                        current = null;
                    }
                }
            }

            className = new StringBuilder(className)
                    .append(null != owner ? "." + owner.getClass().getSimpleName() : "")
                    .toString();
        }

        return className;
    }

    /**
     * Returns the fully qualified class name, not the simple name, and "" for a null or
     * non-Activity context. A FragmentActivity gets "." plus the fragment ctp recorded for that
     * name. An exception leaves whatever name was built before it.
     */
    public static String getActivityClassName(Context context) {
        if (context == null) {
            return "";
        } else {
            String name = "";

            try {
                Activity activity = null;
                if (context instanceof Activity) {
                    activity = (Activity) context;
                }

                if (null == activity) {
                    return name;
                }

                name = activity.getClass().getName();
                if (activity instanceof androidx.fragment.app.FragmentActivity) {
                    name = name
                            + "."
                            + QiDianPageReport.getInstance().getFragmentCtp(name);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return name;
        }
    }

    /** Collects visible, non-empty text views, ordered by descending text size. */
    public static void collectTextViews(ViewGroup group, LinkedList<TextView> textViews) {
        // Does an insertion sort as it goes: a text view goes in front of the first entry with a
        // strictly smaller text size, so equal sizes keep the order they were found in. For
        // example, sizes 14, 20, 14 in layout order give [20, 14, 14].
        for (int i = 0; i < group.getChildCount(); ++i) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && !TextUtils.isEmpty(((TextView) child).getText())
                    && child.getVisibility() == View.VISIBLE) {
                TextView textView = (TextView) child;
                int sizeBefore = textViews.size();
                if (textViews.size() != 0) {
                    for (int j = 0; j < textViews.size(); ++j) {
                        if (textView.getTextSize() > textViews.get(j).getTextSize()) {
                            textViews.add(j, textView);
                            break;
                        }
                    }

                    // An unchanged size means no smaller entry was found, so the view goes at the
                    // end.
                    if (sizeBefore == textViews.size()) {
                        textViews.add(textView);
                    }
                } else {
                    textViews.add(textView);
                }
            } else if (child instanceof ViewGroup) {
                collectTextViews((ViewGroup) child, textViews);
            }
        }
    }

    /**
     * Uses the resource entry name of the view's id, with "#index" added unless index is -1.
     * Without a resource entry, the class simple name is used instead. For a ViewGroup, that name
     * is replaced by the first child path that is non-empty, and that child path carries the
     * group's own position among its siblings, not the child's position.
     */
    public static String getViewPath(View view, int index) {
        String path;
        try {
            path = view.getContext().getResources().getResourceEntryName(view.getId());
            if (index != -1) {
                path = path + "#" + index;
            }
        } catch (Resources.NotFoundException e) {
            path = view.getClass().getSimpleName();
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                int childCount = group.getChildCount();
                int indexInParent = -1;
                ViewParent parent = view.getParent();
                // A position is computed only when the parent has more than one child and, for an
                // Activity context, is not the window's decor view; otherwise it stays -1 and no
                // "#" suffix is added.
                if (parent != null
                        && view.getParent() instanceof ViewGroup
                        && ((ViewGroup) view.getParent()).getChildCount() > 1) {
                    boolean inActivity = view.getContext() instanceof Activity;
                    boolean parentIsDecor = false;
                    if (inActivity) {
                        parentIsDecor = view.getParent().equals(((Activity) view.getContext()).getWindow().getDecorView());
                    }

                    if (!parentIsDecor) {
                        int siblingCount = ((ViewGroup) view.getParent()).getChildCount();
                        indexInParent = -1;

                        // The loop does not break, so if several children matched, the last
                        // matching position would be kept.
                        for (int i = 0; i < siblingCount; ++i) {
                            if (view.equals(((ViewGroup) view.getParent()).getChildAt(i))) {
                                indexInParent = i;
                            }
                        }
                    }
                }

                if (childCount > 0) {
                    for (int i = 0; i < childCount; ++i) {
                        // Example: a group with no id, at position 2 among its siblings, whose
                        // first child has id "title" yields "title#2". A group with one child
                        // passes -1, so it yields just "title".
                        path = getViewPath(group.getChildAt(i), childCount > 1 ? indexInParent : -1);
                        if (!TextUtils.isEmpty(path)) {
                            break;
                        }
                    }
                }
            }
        }

        return path;
    }

    /**
     * Joins the texts from collectTextViews, largest text first, with "^qd^" between them, for
     * example "Buy^qd^Now". A group with no qualifying text views gives "". The texts are not
     * passed through escapeField.
     */
    public static String getGroupText(ViewGroup group) {
        LinkedList<TextView> textViews = new LinkedList();
        collectTextViews(group, textViews);
        StringBuilder builder = new StringBuilder();

        for (int i = 0; i < textViews.size(); ++i) {
            TextView textView = (textViews.get(i));
            builder.append(textView.getText());
            if (i != textViews.size() - 1) {
                builder.append("^qd^");
            }
        }

        return builder.toString();
    }

    /**
     * Maps the three known keys to their static fields; any other key gives "".
     */
    public static String getCachedValue(String key) {
        return "qd_rec".equals(key) ? recValue : ("qd_pre_rec".equals(key) ? preRecValue : ("qd_fsc".equals(key) ? fscValue : ""));
    }

    /** Replaces separator characters with their full-width forms. */
    public static String escapeField(String value) {
        // Null or empty values are returned unchanged. Trimming happens after the replacements, so
        // a trailing newline is kept as "、Ｎ"; for example, "a:b\n" becomes "a：b、Ｎ".
        if (!TextUtils.isEmpty(value)) {
            value = value.replace("|", "｜");
            value = value.replace("*", "＊");
            value = value.replace(":", "：");
            value = value.replace("&", "＆");
            value = value.replace("\n", "、Ｎ");
            value = value.trim();
        }

        return value;
    }

    /**
     * Keys other than the three known ones are ignored.
     */
    public static void setCachedValue(String key, String value) {
        if ("qd_rec".equals(key)) {
            recValue = value;
        } else if ("qd_pre_rec".equals(key)) {
            preRecValue = value;
        } else if ("qd_fsc".equals(key)) {
            fscValue = value;
        }

    }

    public ReportTracker() {
        if (null == prefs) {
            prefs = new PrefsHelper(QidianAnalysis.getContext(), "qidian_sp", Boolean.valueOf(true));
        }

    }

    /**
     * Holds the lock for the whole update, so the counter in "cc" and the text in "ue" stay
     * consistent with each other. Nothing is stored while uploadCountLimit is 0 or less or while
     * prefs is null.
     */
    public void cacheEvent(CharSequence event) {
        synchronized (lock) {
            this.logCachedEvent(event);
            UploadScheduler.getInstance().updateUploadCountByNetwork();
            if (LogManager.uploadCountLimit > 0 && prefs != null) {
                int count = prefs.readInt("cc", 0);
                // Every event is added to "ue" with a "$:$" prefix. When the count reaches the
                // limit, an upload is requested; with a limit of 5, the fifth cached event
                // triggers it. The counter is not reset here; readAndClearCache resets it by
                // removing every key.
                prefs.putInt("cc", ++count);
                prefs.appendString("ue", "$:$" + event.toString());
                if (count >= LogManager.uploadCountLimit) {
                    Logger.v("-----点击条件满足上报：" + count);
                    UploadScheduler.getInstance().uploadPendingLogs(false);
                }
            }

        }
    }

    public View getCurrentView() {
        return null != currentView ? currentView.get() : null;
    }

    public Boolean isEnabled() {
        return enabled;
    }

    /**
     * Returns the accumulated "ue" text, or "" if reading fails, and then removes every key in the
     * preferences, "cc" included. The read and the removal happen under the same lock as
     * cacheEvent, so an event appended later is neither read nor removed by this call.
     */
    public String readAndClearCache() {
        Logger.v("----读取 SP：" + Thread.currentThread().getName());
        synchronized (lock) {
            String cached = "";
            try {
                cached = prefs.prefs.getString("ue", "");
            } catch (Exception e) {
                // keep the empty default
            }

            Map<String, ?> all = prefs.prefs.getAll();
            if (all != null && !all.isEmpty()) {
                SharedPreferences.Editor editor = prefs.prefs.edit();
                for (String key : all.keySet()) {
                    editor.remove(key);
                }
                // apply() updates the in-memory preferences at once and writes them to disk in the
                // background, so a later cacheEvent already sees the cleared counter.
                editor.apply();
            }
            return cached;
        }
    }

    /**
     * Checks PV infos by eventType 7 and event infos by eventType 5. Activity is only used for the
     * decor view tags in the PV branch; reportClick passes null with an EventReportInfo, so that
     * branch is not reached from there. Every exception is caught and printed.
     */
    public void fillReportInfo(Activity activity, ReportInfo info) {
        try {
            if (info instanceof PVReportInfo
                    && 7 == ((PVReportInfo) info).eventType) {
                PVReportInfo pvInfo = (PVReportInfo) info;
                String pageName = ActivityLifecycleTracker.getCurrentPageName();
                // The info's own page name overrides the tracker's current page name when it is
                // non-empty.
                if (!TextUtils.isEmpty(pvInfo.pageName)) {
                    pageName = pvInfo.pageName;
                }

                QiDianPageReport.getInstance().saveCtp(pvInfo.className, pageName);
            }

            if (info instanceof EventReportInfo) {
                EventReportInfo eventInfo = (EventReportInfo) info;
                if (5 == eventInfo.eventType) {
                    eventInfo.refPar = QiDianPageReport.getInstance().getRefPar();
                }
            }

            if (info instanceof PVReportInfo
                    && 7 == ((PVReportInfo) info).eventType) {
                PVReportInfo pvInfo = (PVReportInfo) info;
                // Only for manual reports (ucs "1") whose page name neither contains "WebFragment"
                // nor ends with "WEB". The page name and a true flag are then stored as tags on
                // the activity's decor view.
                if ("1".equals(pvInfo.ucs) && (pvInfo.pageName)
                        .lastIndexOf("WebFragment") == -1
                        && !pvInfo.pageName.endsWith("WEB")) {
                    ActivityLifecycleTracker.setDecorViewTag(activity, R.id.qidian_pv_pagename_ucs, pvInfo.pageName);
                    ActivityLifecycleTracker.setDecorViewTag(activity, R.id.qidian_pv_ucs_false, true);
                }
            }

            View view = SingletonHolder.INSTANCE.getCurrentView();
            // The first report after the current view is tagged for fsc, and has a business_id,
            // stores that id as fsc. The tag is then set to false, so later reports keep the
            // stored value but do not overwrite it.
            if (view != null && view.getTag(R.id.qidian_fsc_view) != null
                    && ((Boolean) view.getTag(R.id.qidian_fsc_view)).booleanValue() && !TextUtils.isEmpty(info.business_id)) {
                setCachedValue("qd_fsc", info.business_id);
                view.setTag(R.id.qidian_fsc_view, false);
            }

            String fsc = getCachedValue("qd_fsc");
            if (!TextUtils.isEmpty(fsc)) {
                if (info instanceof EventReportInfo) {
                    EventReportInfo eventInfo = (EventReportInfo) info;
                    // The marker "qd_fsc_default_value" is written as "", so a value can be cached
                    // but still report an empty fsc.
                    String value = "qd_fsc_default_value".equals(fsc) ? "" : fsc;
                    eventInfo.fsc = value;
                } else if (info instanceof PVReportInfo) {
                    PVReportInfo pvInfo = (PVReportInfo) info;
                    String value = "qd_fsc_default_value".equals(fsc) ? "" : fsc;
                    pvInfo.fsc = value;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Copies the cached pre-record value into the info's rec field, writing the
     * "qd_pre_rec_default_value" marker as "". It does nothing when tracking is disabled or
     * nothing is cached.
     */
    public void fillPreRecord(ReportInfo info) {
        try {
            if (!this.isEnabled()) {
                return;
            }

            String preRec = getCachedValue("qd_pre_rec");
            if (!TextUtils.isEmpty(preRec)) {
                if (info instanceof EventReportInfo) {
                    EventReportInfo eventInfo = (EventReportInfo) info;
                    String value = "qd_pre_rec_default_value".equals(preRec) ? "" : preRec;
                    eventInfo.rec = value;
                } else if (info instanceof PVReportInfo) {
                    PVReportInfo pvInfo = (PVReportInfo) info;
                    String value = "qd_pre_rec_default_value".equals(preRec) ? "" : preRec;
                    pvInfo.rec = value;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Stores rec as "qd_rec" only while enabled, when the current view is tagged for rec and rec
     * is not the default marker. The info's rec is then filled from "qd_pre_rec", not from the
     * value just stored.
     */
    public void fillRecord(String rec, ReportInfo info) {
        try {
            if (this.isEnabled()) {
                View view = SingletonHolder.INSTANCE.getCurrentView();
                if (view != null && view.getTag(R.id.qidian_rec_view) != null
                        && ((Boolean) view.getTag(R.id.qidian_rec_view)).booleanValue() && !"qd_pre_rec_default_value".equals(rec)) {
                    setCachedValue("qd_rec", rec);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.fillPreRecord(info);
    }

    /**
     * Replaces any earlier reference.
     */
    public void setCurrentView(View view) {
        currentView = new WeakReference(view);
    }

    /**
     * Labels the log entry by whether the JSON contains "ucs":"1", which marks a manual report, as
     * opposed to an automatic one.
     */
    public final void logCachedEvent(CharSequence event) {
        try {
            String message = "thread: " + Thread.currentThread().getName() + "\n" + event.toString();
            if (event.toString().contains("\"ucs\":\"1\"")) {
                Logger.v("----缓存一条：主动" + message);
            } else {
                Logger.v("----缓存一条：自动" + message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Runs when the view is null or its package is not white-listed, and only while
     * uploadCountLimit is positive. Reports are marked automatic with ucs "0". The JSON is passed
     * to the report callback before it is cached, and any exception is logged, so nothing is
     * cached when building fails.
     */
    public void reportClick(String eventId, int eventType, View view) {
        if (view == null || !WhiteListManager.getInstance().isInWhiteList(view.getContext().getPackageName())) {
            long currentTime = System.currentTimeMillis();
            if (LogManager.uploadCountLimit > 0) {
                String.valueOf(currentTime);

                try {
                    EventReportInfo reportInfo = new EventReportInfo(QidianAnalysis.getContext(), eventType);
                    reportInfo.ucs = "0";
                    String id = buildViewKey(view);
                    // Drops everything from the last "#" onward, so "Main:title#2" becomes
                    // "Main:title" and clicks at different positions share one path id. A "#"
                    // inside the tag suffix would also be cut there.
                    if (id.contains("#") && id.length() > id.lastIndexOf("#")) {
                        reportInfo.viewPathId = id.substring(0, id.lastIndexOf("#"));
                    } else {
                        reportInfo.viewPathId = id;
                    }

                    reportInfo.position = "0";
                    reportInfo.clickTime = DeviceIdUtil.currentTimestamp();
                    String reportPage = QiDianPageReport.getInstance().getReportPage();
                    // A non-empty report page from QiDianPageReport takes precedence over the name
                    // worked out from the view.
                    if (!TextUtils.isEmpty(reportPage)) {
                        reportInfo.pageName = reportPage;
                    } else {
                        reportInfo.pageName = getViewPageName(view);
                    }

                    reportInfo.seq_num = QiDianPageReport.sCurrentAccessSequence;
                    reportInfo.visitTimes = QiDianPageReport.mAccessCount;
                    reportInfo.cse = QiDianPageReport.getsCurrentCse();
                    reportInfo.interf_param = PageLifecycleTracker.qidianParams;
                    // Text views give their trimmed, escaped text, image views give an image name,
                    // and other groups give both their joined text and an image name found in the
                    // layout.
                    if (view instanceof TextView) {
                        CharSequence charSequence = ((TextView) view).getText();
                        if (charSequence != null) {
                            String value = charSequence.toString().trim();
                            if (value.length() > 0) {
                                reportInfo.viewText = escapeField(value);
                            }
                        }
                    } else if (view instanceof ImageView) {
                        reportInfo.imageUrl = ImageTracer.SingletonHolder.instance
                                .resolveImageName(((ImageView) view));
                    } else if (view instanceof ViewGroup) {
                        String groupText = getGroupText((ViewGroup) view);
                        reportInfo.viewText = groupText;
                        reportInfo.imageUrl = ImageTracer.SingletonHolder.instance.findImageNameInLayout((ViewGroup) view);
                    }

                    reportInfo.refPage = QiDianPageReport.getInstance().getRefPage();
                    // fillReportInfo runs first, so the fsc value it may cache from the current
                    // view is already included; fillPreRecord then adds rec before the info is
                    // serialized.
                    SingletonHolder.INSTANCE.fillReportInfo(null, reportInfo);
                    this.fillPreRecord(reportInfo);
                    String json = reportInfo.toJson();
                    StringCallback callback = QidianAnalysis.getInstance(null).getReportCallback();
                    if (callback != null) {
                        callback.onResult(json);
                    }

                    this.cacheEvent(json);
                } catch (Exception e) {
                    Logger.e(e, "NewUELog");
                }

            }
        }
    }
}
