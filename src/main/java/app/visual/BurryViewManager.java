/*
 * Tracks which views on tracked activities have been highlighted for visual tagging. It paints
 * each view with a foreground that shows whether a tagging config is already stored for its view
 * path. trackView builds a key from the view path and a short text, records it once per activity,
 * then posts markBurriedView to that activity's UI thread. markBurriedView checks the enabled
 * flag, the ignored classes and visibility, lazily creates the shared QidianDirectory, and queries
 * stored ConfigInfo rows when internal storage has room. The single instance lives in the nested
 * holder.
 */
package app.visual;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.StatFs;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.net.StringHelper;
import analysis.common.log.Logger;
import app.analytics.tracking.ReportTracker;

import com.jd.jr.autodata.R;
import com.jd.jr.autodata.api.QidianAnalysis;
import com.jd.jr.autodata.storage.dao.DaoManager;
import com.jd.jr.autodata.storage.reportbean.ConfigInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 可视化埋点时页面中 view 的管理
 */
public class BurryViewManager {

    // 截图
    public static Bitmap screenshot;

    //可忽略要处理的view
    public static List<String> ignoredViewClasses;

    public WeakReference<Activity> activityRef;
    /**
     * Off by default: trackView and markBurriedView both do nothing until this is set, and the
     * tagging page sets it back to false.
     */
    public boolean enabled = false;
    // key是activityHashcode,value是key是viewPathId+viewText, value是View
    public Map<String, HashMap<String, WeakReference<View>>> viewsByActivity = new HashMap<String, HashMap<String, WeakReference<View>>>();

    /**
     * Also resets the static ignore list. Only the holder calls this constructor, so the list
     * exists before any method that takes an instance can run.
     */
    private BurryViewManager() {
        ignoredViewClasses = new ArrayList<String>();
    }

    public static class BurryViewManagerHolder{
        public static final BurryViewManager instance = new BurryViewManager();
    }

    /**
     * 标记已埋点view
     */
    public static void markBurriedView(BurryViewManager burryViewManager, View view, String viewPathId) {

        boolean status = burryViewManager.enabled;

        if (view == null) {
            return;
        }

        // Matches by simple class name, so a class with that short name is skipped in any package.
        String viewClazzName = view.getClass().getSimpleName();
        //判断忽略的view
        if (!status || ignoredViewClasses.contains(viewClazzName)) {
            return;
        }

        if (view.getVisibility() != View.VISIBLE) {
            return;
        }

        Context context = view.getContext();

        QidianDirectory qidianDirectory;
        // The class lock makes concurrent callers share one directory object. That object then
        // serves as the lock around the database query.
        synchronized (QidianDirectory.class) {
            if (QidianDirectory.instance == null) {
                QidianDirectory.instance = new QidianDirectory(context);
            }
            qidianDirectory = QidianDirectory.instance;
        }

        // 检查内部存储可用空间(MB)
        String dataPath = Environment.getDataDirectory().getPath();
        StatFs statFs = new StatFs(dataPath);
        long blockSize = statFs.getBlockSize();
        // blockSize is a long, so the product is computed in long. For example, 5000 free blocks
        // of 4096 bytes is 20,480,000 bytes, which whole-number division turns into 19 MB.
        long availableMb = statFs.getAvailableBlocks() * blockSize / 1024L / 1024L;
        String memoryLog = StringHelper.concatLong("checkAvailableIntermalMemory:", availableMb);
        Logger.LogPrinter printer = Logger.instance;
        printer.v(memoryLog);

        // 查询该 viewPathId 是否已有埋点配置
        ConfigInfo configInfo = null;
        // The lookup needs at least 10 MB free and a non-null analytics context. If either check
        // fails, configInfo stays null and the view is drawn as not yet tagged.
        if (availableMb >= 10L && QidianAnalysis.getContext() != null) {
            synchronized (qidianDirectory) {
                printer.v("get bid");
                DaoManager.getInstance(QidianAnalysis.getContext());
                List queryByWhere = DaoManager.getQueryByWhere(ConfigInfo.class, "viewPathId", new String[]{viewPathId});
                if (queryByWhere != null && queryByWhere.size() > 0) {
                    configInfo = (ConfigInfo) queryByWhere.get(0);
                }
            }
        } else {
            printer.v(QidianAnalysis.getContext() == null ? "QidianAnalysis.getContext() is null"
                    : "Internal Memory is full");
        }

        // Only the first matching row is read; any match means the view path is already tagged.
        boolean alreadyBurryed = configInfo != null;

        if (alreadyBurryed) {
            view.setForeground(context.getResources().getDrawable(R.drawable.visual_view_foreground_burried));

        } else {
            view.setForeground(context.getResources().getDrawable(R.drawable.visual_view_foreground));

        }
    }

    /**
     * 发现view后埋点
     */
    public synchronized void trackView(WeakReference<Activity> activityRef, View view) {

        // Synchronized on the manager, so two threads never change the per-activity maps at the
        // same time.
        boolean canOpenView = this.enabled;

        if (activityRef == null || !canOpenView) {
            return;
        }

        //得到HashCode
        String hashcode = String.valueOf(System.identityHashCode(activityRef.get()));
        //根据view得到viewPathId
        String viewPathId = ReportTracker.buildViewKey(view);

        // Text part of the key. A TextView gives its trimmed text capped at 10 characters, and
        // blank text gives null. A ViewGroup gives ReportTracker's group text, and any other view
        // gives null.
        String text = null;
        if(view instanceof TextView){
            TextView textView = (TextView) view;
            CharSequence textCharSequence = textView.getText();
            if(textCharSequence!=null){
                text = textCharSequence.toString();
                text = text.trim();
                if(text.length()>0){
                    if(text.length()>9){
                        text = text.substring(0,10);
                    }
                }
                else {
                    text = null;
                }
            }
        }
        else if(view instanceof ViewGroup){
            ViewGroup viewGroup = (ViewGroup) view;

            text = ReportTracker.getGroupText(viewGroup);

        }

        // Null text becomes the literal null in the concatenation: path a/b with text Buy now
        // gives a/bBuy now, and with no text it gives a/bnull.
        String viewKey = viewPathId + text;

        // The activity key is its identity hash as a string. A view key already seen for that
        // activity is skipped, so each key is marked once per activity. Marking is posted to the
        // UI thread because it changes the view.
        if(setContains(hashcode,viewsByActivity.keySet())){

            HashMap<String, WeakReference<View>> viewKeyMap = viewsByActivity.get(hashcode);

            if(viewKeyMap!=null){
                WeakReference<View> viewWeakReference = new WeakReference<View>(view);
                if(!setContains(viewKey,viewKeyMap.keySet())){
                    viewKeyMap.put(viewKey,viewWeakReference);
                    activityRef.get().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            markBurriedView(BurryViewManager.this, view, viewPathId);
                        }
                    });
                }
            }
        }
        else {
            // For the first view from an activity a fresh map is created, so the contains check
            // below always passes.
            HashMap<String, WeakReference<View>> viewKeyMap = new HashMap<String, WeakReference<View>>();
            viewsByActivity.put(hashcode, viewKeyMap);

            WeakReference<View> viewWeakReference = new WeakReference<View>(view);
            if(!setContains(viewKey,viewKeyMap.keySet())){
                viewKeyMap.put(viewKey,viewWeakReference);
                activityRef.get().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        markBurriedView(BurryViewManager.this, view, viewPathId);
                    }
                });
            }
        }
    }

    /**
     * Scans the set with equals, returns false for a null key or a null set, and skips null
     * entries.
     */
    public final boolean setContains(String viewPathId, Set<String> viewPathIdSet) {
        if(viewPathId == null || viewPathIdSet ==null){
            return false;
        }

        for (String strItem:viewPathIdSet) {
            if(strItem != null && strItem.equals(viewPathId)){
                return true;
            }
        }

        return false;
    }

}
