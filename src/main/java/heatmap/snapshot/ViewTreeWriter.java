/*
 * Provides helpers that capture, compress and store a screenshot, plus a recursive walk that
 * writes visible views of the current page as JSON objects. writeSnapshot sets the viewport size
 * and page ctp, then writeViewTree visits views depth-first. It writes one object per on-screen
 * view whose ctp matches the page and always recurses into ViewGroup children. viewTagList removes
 * duplicate non-cms views by vid for as long as the instance lives.
 */
package heatmap.snapshot;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.JsonWriter;
import android.util.LruCache;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.analytics.tracking.ReportTracker;
import app.toast.bean.TrackInfo;

import com.jd.jr.autodata.R;
import com.jd.jr.autodata.api.QidianAnalysis;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * 全埋点--随机截图--压缩图片处理
 */

public class ViewTreeWriter {
    /**
     * Set by writeSnapshot; isPositive uses these to reject views whose right or bottom edge goes
     * past the screen.
     */
    public int viewportWidth;
    public int viewportHeight;
    /**
     * The page ctp a view's own ctp must equal for the view to be written.
     */
    public String pageCtp;
    //同一页面数据去重方法
    public List<String> viewTagList = new ArrayList<String>();
    /**
     * 获取手机顶部状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        // A null context yields 0, so callers subtract nothing.
        if (context == null) {
            return 0;
        }
        int statusBarHeight = 0;
        Resources res = context.getResources();
        // Looks up the platform dimen status_bar_height by name; returns 0 when it is absent.
        int resourceId = res.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = res.getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    /**
     * LRU cache from class to canonical name; create computes the entry on a miss.
     */
    public static class ClassNameCache extends LruCache<Class<?>, String> {
        public ClassNameCache(int maxSize) {
            super(maxSize);
        }

        @Override
        public String create(Class<?> aClass) {
            return aClass.getCanonicalName();
        }
    }

    /**
     * 获取view tree对应的path值
     */
    public static String getViewPath(View view, int index) {
        String path = "";
        try {
             path = view.getContext().getResources().getResourceEntryName(view.getId());
            if (index != -1)//有兄弟节点大于一个，加上兄弟节点index
            {
                path += "#" + index;
            }
        } catch (Resources.NotFoundException e) {
            //找不到资源id，即没有定义id， 使用ClassName
            path = view.getClass().getSimpleName();

            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                int childCount = viewGroup.getChildCount();

                //如果有多个兄弟节点，获取该节点的在其父节点的index
                int index1 = -1;

                if (view.getParent() != null && view.getParent() instanceof ViewGroup) {
                    int bCount = ((ViewGroup) view.getParent()).getChildCount();
                    // The sibling index is computed only when the parent has more than one child
                    // and is not the activity's decor view. The loop keeps the last match, so the
                    // third of four siblings gives 2.
                    if (bCount > 1 && (!(view.getContext() instanceof Activity) || (!view.getParent().equals(((Activity) view.getContext()).getWindow().getDecorView())))) {
                        for (int i = 0; i < bCount; i++) {
                            if (view.equals(((ViewGroup) view.getParent()).getChildAt(i))) {
                                index1 = i;
                            }
                        }
                    }
                }

                if (childCount > 0) {
                    for (int i = 0; i < childCount; i++) {
                        View childView = viewGroup.getChildAt(i);
                        // Each child receives this group's own sibling index, not its position,
                        // and only when this group has more than one child; otherwise it receives
                        // -1.
                        path = getViewPath(childView, childCount > 1 ? index1 : -1);
                        if (!TextUtils.isEmpty(path))
                            return path;
                    }
                }

            }
        }
        return path;
    }

    /**
     * 保存截屏到本地文件
     */
    public static void saveScreenshot(Bitmap bm) {
        // Writing is skipped unless external storage is mounted, even though the file goes under
        // the app's internal files directory.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String rootPath = new StringBuilder().append(getAppPath(QidianAnalysis.getContext())).append(File.separator).append("relitu/").toString();
            try {
                File file = new File(rootPath + "screen.jpg");//保存的目录和名字
                // The relitu directory and file are created on first use; later calls overwrite
                // the same file.
                if (!file.exists()) {
                    File dir = file.getParentFile();//获取父目录
                    dir.mkdirs();
                    file.createNewFile();
                }
                FileOutputStream outStream;
                outStream = new FileOutputStream(file);
                // The bitmap passed in already carries the loss from captureScreen's compression
                // loop.
                bm.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
                outStream.flush();
                outStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    static String getAppPath(Context context) {
        String appPath = "";
        try {
            appPath = context.getFilesDir().getAbsolutePath();
        } catch (Exception e) {
        }
        return appPath;
    }
    /**
     * 截取当前页面屏幕
     */
    public static Bitmap captureScreen(Object object) {
        // Crops the decor view's drawing cache to the area below the status bar. It re-encodes the
        // result as JPEG until it is about 100 KB, then decodes it back to a Bitmap.
        Bitmap bitmap = null;
        Activity activity = null;
        if (object instanceof Activity) {
            activity = (Activity) object;
        } else if (object instanceof Fragment) {
            activity = ((Fragment) object).getActivity();
        }
        //使用Activity来获取屏幕截屏
        View view = activity.getWindow().getDecorView();
        //开启view的截屏
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap tmpBitmap = view.getDrawingCache();
        //获取状态栏高度
        int statusBarHeight = getStatusBarHeight(activity);
        //Bitmap生成
        Resources mResources = activity.getResources();
        DisplayMetrics dm = mResources.getDisplayMetrics();
        float[] dimensions = {dm.widthPixels, dm.heightPixels};
        //不包含状态栏之后高度
        Bitmap mBitmap = Bitmap.createBitmap(tmpBitmap, 0, statusBarHeight, (int) dimensions[0], view.getHeight() - statusBarHeight);
        view.destroyDrawingCache();
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 90;
        // Quality goes 100, then 90, 80 and so on. Integer division lets any size below 103424
        // bytes stop the loop. The returned bitmap is decoded from these final bytes.
        while ((baos.toByteArray().length / 1024) > 100) {
            // 循环判断如果压缩后图片是否小于100kb,大于继续压缩
            baos.reset();// 重置baos即清空baos
            mBitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中
            options -= 10;// 每次都减少10
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        bitmap = BitmapFactory.decodeStream(isBm, null, null);// 把ByteArrayInputStream数据生成图片
        return bitmap;
    }

    public ViewTreeWriter() {
        new ClassNameCache(255);
    }

    /**
     * 写入页面dom树
     */
    public final void writeViewTree(JsonWriter writer, View root) {
        //判断view是否在本页，在当前页面则添上数据
        try {
            // The default tag is the id number; a dynamic-data tag marks the view as "cms", which
            // skips deduplication and writes its track data.
            String viewTag = String.valueOf(root.getId());
            if (root.getTag(R.id.jr_dynamic_analysis_data) != null) {
                viewTag = "cms";
            }

            int[] coordinate = new int[2];
            root.getLocationInWindow(coordinate);
            boolean isOnScreen = true;
            int visibility = root.getVisibility();
            // A view is off screen when it is not VISIBLE, when its top-left is negative, or when
            // its edge passes the viewport. With viewport 1080, x 900 and width 200 give 1100, so
            // the view is skipped.
            if (visibility != View.VISIBLE || isNegative(coordinate)) {
                isOnScreen = false;
            } else if (!isPositive(coordinate, root.getWidth(), root.getHeight())) {
                isOnScreen = false;
            }

            if (isOnScreen) {
                boolean isCms = "cms".equals(viewTag);
                String qdVid = "";
                //判断如果是非cms的情况，则过滤同一个页面重复的数据
                if (!isCms) {
                    // The first occurrence of a vid wins; later views with the same vid are
                    // suppressed for this writer's lifetime.
                    qdVid = QidianAnalysis.getInstance(QidianAnalysis.getContext()).getQDVid("", "", root);
                    if (viewTagList.contains(qdVid)) {
                        isOnScreen = false;
                    } else {
                        viewTagList.add(qdVid);
                    }
                }
                if (isOnScreen) {
                    // A missing tag becomes the text "null", so it falls back to the page name
                    // derived from the view.
                    String ctp = String.valueOf(root.getTag(R.id.qidian_view_ctp));
                    if ("null".equals(ctp) || TextUtils.isEmpty(ctp)) {
                        ctp = ReportTracker.getViewPageName(root);
                    }
                    // Only views of the current page or the application-level name are written;
                    // the children of skipped views are still visited below.
                    if (ctp.equals(pageCtp) || ctp.equals("ChappieApplication")) {
                        writer.beginObject();
                        writer.name("hashCode").value(root.hashCode());
                        if ("cms".equals(viewTag)) {
                            writer.name("vid").value("cms");
                            TrackInfo trackInfo = (TrackInfo) root.getTag(R.id.jr_dynamic_analysis_data);
                            writer.name("trackData").value(QidianAnalysis.getInstance(QidianAnalysis.getContext()).bundleToJson(trackInfo.asBundle()));
                        } else {
                            writer.name("vid").value(qdVid);
                        }
                        writer.name("vPath").value(getViewPath(root, -1));
                        writer.name("childCount").value(-1);
                        if (root instanceof TextView) {
                            writer.name("textStr").value(((TextView) root).getText().toString());
                        }
                        if (!TextUtils.isEmpty(ctp) && !"null".equals(ctp)) {
                            writer.name("ctp").value(ctp);
                        }
                        writer.name("locationX").value(coordinate[0]);
                        // Y is measured from below the status bar, matching the cropped
                        // screenshot.
                        writer.name("locationY").value(coordinate[1] - getStatusBarHeight(root.getContext()));
                        writer.name("width").value(root.getWidth());
                        writer.name("height").value(root.getHeight());
                        writer.name("visibility").value(root.getVisibility());
                        writer.endObject();

                    }
                }
            }
            // Children are visited even when this view itself was not written.
            if (root instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) root;
                final int childCount = group.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View v = group.getChildAt(i);
                    if (v != null) {
                        writeViewTree(writer, v);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Synchronized because it overwrites shared fields and uses viewTagList. It writes the array
     * through its own JsonWriter over the caller's stream. Both writers are flushed but not
     * closed, so the caller can still append the closing brace.
     */
    public synchronized void writeSnapshot(ByteArrayOutputStream out,
                                           View rootObject,
                                           int clientWidth,
                                           int clientHeight,
                                           String ctp) {

        try {
            this.viewportWidth = clientWidth;
            this.viewportHeight = clientHeight;
            this.pageCtp = ctp;
            final OutputStreamWriter outputStreamWriter = new OutputStreamWriter(out);
            final JsonWriter j = new JsonWriter(outputStreamWriter);
            j.beginArray();
            writeViewTree(j, rootObject);
            j.endArray();
            j.flush();
            outputStreamWriter.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static boolean isNegative(int[] coordinate) {
        return coordinate[0] < 0 || coordinate[1] < 0;
    }

    /**
     * Equality is allowed: a view ending exactly at the viewport edge counts as on screen.
     */
    private boolean isPositive(int[] coordinate, int maxW, int maxH) {
        return coordinate[0] + maxW <= viewportWidth && (coordinate[1] + maxH <= viewportHeight);
    }
}
