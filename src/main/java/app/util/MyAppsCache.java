/*
 * Keeps process-wide static state: lists of all, recent and favourite grid items, a loaded flag, a
 * list of topic names and the default MMKV store. Every field is public, static and mutable, so
 * all callers share one copy and set loaded themselves.
 */
package app.util;

import com.google.gson.reflect.TypeToken;
import com.jd.jt2.app.bean.MyAppsDataBean;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

public class MyAppsCache  {
    public static List<MyAppsDataBean.GridDataBean> allGrids = new ArrayList<>();
    public static List<MyAppsDataBean.GridDataBean> recentGrids = new ArrayList<>();
    public static List<MyAppsDataBean.GridDataBean> favoriteGrids = new ArrayList<>();
    public static boolean loaded = false;
    public static List<String> topicNames = new ArrayList<String>();

    /**
     * defaultMMKV runs during class initialization, so MMKV must already be initialized before
     * anything touches this class.
     */
    public static MMKV kvStore = MMKV.defaultMMKV();

    static {
        new ArrayList<>();
        new ArrayList<>();
        new TypeToken<List<MyAppsDataBean.GridDataBean>>() {}.getType();
    }
}
