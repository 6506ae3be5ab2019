/*
 * Checks that the Weibo app is installed and enabled. If it is, the code initialises the Weibo SDK
 * with the app key and redirect URL, then creates and registers a WbShareHandler bound to the
 * activity for WeiboShareTask to use. Otherwise it reports -1 with a not-installed message to the
 * callback, which must be a ShareActivity, and activity and weiboHandler stay null.
 */
package app.share;

import android.app.Activity;
import android.content.pm.PackageManager;

import app.stock.optional.Tag;
import app.util.KeyValueStore;

import com.jd.jt2.app.activities.ShareActivity;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.mmkv.MMKV;

public class WeiboShareHandler {
    public Activity activity;
    public boolean registered;
    public WbShareHandler weiboHandler;

    public WeiboShareHandler(Activity activity, Tag callback) {
        MMKV mmkv = KeyValueStore.cache;
        PackageManager packageManager = activity.getPackageManager();
        boolean installed = false;
        try {
            // A disabled package counts as not installed, and a missing one throws, which leaves
            // installed false.
            installed = packageManager.getApplicationInfo("com.sina.weibo", 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            // Weibo is not installed
        }
        if (installed) {
            WbSdk.install(activity, new AuthInfo(activity, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html", null));
            this.activity = activity;
            weiboHandler = new WbShareHandler(this.activity);
            weiboHandler.registerApp();
            registered = true;
        } else {
            ((ShareActivity) callback).postResult(-1, "未安装微博客户端");
            registered = false;
        }
    }
}
