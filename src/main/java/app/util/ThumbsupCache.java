/*
 * Keeps two separate in-memory sets of like records in static fields, a main set and a pending
 * set, each keyed by info id. Toggling an id adds a new record when the id is absent and removes
 * it when present, so two toggles restore the earlier state. Each get method rebuilds its shared
 * list from the map's values and returns it, so callers get the same list object, which changes on
 * the next get or clear. The collections are plain HashMap and ArrayList, so access must stay on
 * one thread.
 */
package app.util;

import com.jd.jt2.app.bean.ThumbsupBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ThumbsupCache {
    public static Map<String, ThumbsupBean> thumbsMap = new HashMap<>();
    public static List<ThumbsupBean> thumbsList = new ArrayList<>();

    /**
     * Removing an id ignores source, while adding uses source as the status; the data source and
     * the object source are both fixed at "2".
     */
    public static void toggleThumb(String infoId, String source) {
        if (thumbsMap.containsKey(infoId)) {
            thumbsMap.remove(infoId);
        } else {
            ThumbsupBean thumbsupBean = new ThumbsupBean();
            thumbsupBean.setDatasource("2");
            thumbsupBean.setObjectSource("2");
            thumbsupBean.setStatus(source);
            thumbsupBean.setThumbupObjectId(infoId);
            thumbsMap.put(infoId, thumbsupBean);
        }
    }

    public static void clearThumbs() {
        thumbsList.clear();
        thumbsMap.clear();
    }

    /**
     * The order follows HashMap iteration, not the order in which ids were toggled.
     */
    public static List<ThumbsupBean> getThumbs() {
        thumbsList.clear();
        for (Map.Entry<String, ThumbsupBean> entry : thumbsMap.entrySet()) {
            thumbsList.add(entry.getValue());
        }
        thumbsList.size();
        return thumbsList;
    }

    public static Map<String, ThumbsupBean> pendingMap = new HashMap<>();
    public static List<ThumbsupBean> pendingList = new ArrayList<>();

    /**
     * Same toggle as toggleThumb, but on the pending map, which toggleThumb and clearThumbs never
     * touch.
     */
    public static void toggleTempThumb(String infoId, String source) {
        if (pendingMap.containsKey(infoId)) {
            pendingMap.remove(infoId);
        } else {
            ThumbsupBean thumbsupBean = new ThumbsupBean();
            thumbsupBean.setDatasource("2");
            thumbsupBean.setObjectSource("2");
            thumbsupBean.setStatus(source);
            thumbsupBean.setThumbupObjectId(infoId);
            pendingMap.put(infoId, thumbsupBean);
        }
    }

    public static void clearPending() {
        pendingList.clear();
        pendingMap.clear();
    }

    public static List<ThumbsupBean> getPendingThumbs() {
        pendingList.clear();
        for (Map.Entry<String, ThumbsupBean> entry : pendingMap.entrySet()) {
            pendingList.add(entry.getValue());
        }
        pendingList.size();
        return pendingList;
    }

}
