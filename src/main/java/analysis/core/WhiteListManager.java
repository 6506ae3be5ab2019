/*
 * Holds a shared list of whitelist entries and a per-instance list of class-name prefixes to
 * exclude. The whitelist is a static list, created empty in a static initializer. It is filled
 * either by the network callback or, while still empty, by initWhiteList with nine built-in
 * entries. isInWhiteList looks for an exact match between a content type and each entry's filter
 * content. isNotExcluded rejects any class name that starts with an excluded prefix. getInstance
 * builds one shared instance on first use, under a lock.
 */
package analysis.core;

import android.text.TextUtils;

import com.jd.jr.autodata.network.bean.Bean_WhiteList;

import java.util.ArrayList;
import java.util.List;

public class WhiteListManager {
    public static WhiteListManager instance = null;
    /**
     * Static, so all instances share it; it starts as an empty ArrayList, so callers can add to it
     * without a null check.
     */
    public static List<Bean_WhiteList> whiteList;

    public static synchronized WhiteListManager getInstance() {
        if (instance == null) instance = new WhiteListManager();
        return instance;
    }

    static {
        if (whiteList == null) {
            whiteList = new ArrayList<Bean_WhiteList>();
        }
    }

    // 默认排除的包名前缀
    public List<String> excludedPrefixes;

    /**
     * Each new instance gets the three platform prefixes android.view, android.widget and
     * android.support; the list belongs to the instance, so adding to it affects only that
     * instance.
     */
    public WhiteListManager() {
        if (excludedPrefixes == null) {
            excludedPrefixes = new ArrayList<String>();
        }
        excludedPrefixes.add("android.view");
        excludedPrefixes.add("android.widget");
        excludedPrefixes.add("android.support");
    }

    /**
     * Fills the list only when it is empty, so calling it after server data or the defaults have
     * loaded adds nothing. The manager argument is used only to build the entries.
     */
    public static void initWhiteList(WhiteListManager whiteListManager) {
        if (whiteList == null) {
            whiteList = new ArrayList<Bean_WhiteList>();
        }
        if (whiteList.size() == 0) {
            whiteList.add(whiteListManager.createWhiteItem("保险频道页上报", "MainActivity.BaoxianTabFragment"));
            whiteList.add(whiteListManager.createWhiteItem("财富频道页上报", "MainActivity.FinanceTabFragment"));
            whiteList.add(whiteListManager.createWhiteItem("生活频道页上报", "MainActivity.MainLifeTabFragment"));
            whiteList.add(whiteListManager.createWhiteItem("信用频道页上报", "MainActivity.CreditTabFragment"));

            whiteList.add(whiteListManager.createWhiteItem("MessageShowController", "MessageShowController"));
            whiteList.add(whiteListManager.createWhiteItem("TopicCenterActivity", "TopicCenterActivity"));
            whiteList.add(whiteListManager.createWhiteItem("PluginDownloadWarpperActivity", "PluginDownloadWarpperActivity"));
            whiteList.add(whiteListManager.createWhiteItem("PictureViewerActivity.PictureItemFragment",
                    "PictureViewerActivity.PictureItemFragment"));
            whiteList.add(whiteListManager.createWhiteItem("ReloginDialog", "ReloginDialog"));
        }
    }

    public final Bean_WhiteList createWhiteItem(String name, String contentType) {
        Bean_WhiteList whiteItem = new Bean_WhiteList();
        whiteItem.setName(name);
        whiteItem.setFilterContent(contentType);
        return whiteItem;
    }

    /**
     * 检查类名是否不在排除的前缀中
     *
     * @param className 类名
     * @return true表示未被排除
     */
    public boolean isNotExcluded(String className) {
        // A missing or empty prefix list, or an empty class name, returns false, so such names are
        // treated as excluded rather than allowed.
        if (excludedPrefixes == null || excludedPrefixes.size() == 0 || TextUtils.isEmpty(className)) {
            return false;
        }
        for (int i = 0; i < excludedPrefixes.size(); i++) {
            String prefix = excludedPrefixes.get(i);
            // Empty prefixes are skipped because every string starts with an empty prefix.
            // Example: "android.widget.Button" matches "android.widget" and returns false, while
            // "MainActivity.CreditTabFragment" passes all three prefixes and returns true.
            if (!TextUtils.isEmpty(prefix) && className.startsWith(prefix)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 检查是否在白名单中
     *
     * @return true表示存在
     */
    public boolean isInWhiteList(String content_type) {
        if(whiteList==null||whiteList.size()==0||TextUtils.isEmpty(content_type)){
            return false;
        }
        for(int i=0;i<whiteList.size();i++){
            Bean_WhiteList data=whiteList.get(i);
            if(data!=null){
                // The match is exact and case-sensitive, so "TopicCenterActivity" matches but a
                // fully qualified name containing it does not; filterType is never checked.
                if(content_type.equals(data.getFilterContent())){
                    return true;
                }
            }
        }
        return false;
    }
}
