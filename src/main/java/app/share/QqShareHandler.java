/*
 * Checks whether the QQ app is installed and enabled, and only then keeps the activity, callback
 * and a Tencent instance for QqShareTask to use. Otherwise it reports code -1 with a not-installed
 * message to the callback, which must be a ShareActivity. The registered flag records which branch
 * ran. When it is false, activity, callback and tencent stay null.
 */
package app.share;

import android.app.Activity;
import android.content.pm.PackageManager;

import app.stock.optional.Tag;
import app.util.KeyValueStore;

import com.jd.jt2.app.activities.ShareActivity;
import com.tencent.mmkv.MMKV;
import com.tencent.tauth.Tencent;

public class QqShareHandler {
    public Tag callback;
    public Activity activity;
    public Tencent tencent;
    public boolean registered;

    public QqShareHandler(Activity activity, Tag callback) {
        MMKV mmkv = KeyValueStore.cache;
        PackageManager packageManager = activity.getPackageManager();
        boolean installed = false;
        try {
            // A package that is present but disabled counts as not installed; a missing package
            // throws, which leaves installed false.
            installed = packageManager.getApplicationInfo("com.tencent.mobileqq", 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            // QQ is not installed
        }
        if (installed) {
            this.callback = callback;
            this.activity = activity;
            this.tencent = Tencent.createInstance("YOUR_QQ_APP_ID", activity);
            registered = true;
        } else {
            ((ShareActivity) callback).postResult(-1, "未安装QQ客户端");
            registered = false;
        }
    }
}
