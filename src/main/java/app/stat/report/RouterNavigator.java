/*
 * Routes to a page through ARouter on one shared instance: setDestination builds a Postcard from a
 * path, setSkipParam attaches a parameter string, and one of the navigate methods starts it. The
 * Postcard is kept between calls, so an empty url leaves the previous destination in place and a
 * later navigate opens that one again.
 */
package app.stat.report;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jd.jr.stock.frame.utils.LogUtils;

import app.net.StringHelper;

public class RouterNavigator {
    public Postcard postcard = null;

    /**
     * Single instance of current class
     */
    public static volatile RouterNavigator instance;

    public static RouterNavigator getInstance() {
        if (instance == null) {
            synchronized (RouterNavigator.class) {
                if (instance == null) {
                    instance = new RouterNavigator();
                }
            }
        }
        return instance;
    }

    /**
     * Set the skip address
     */
    public RouterNavigator setDestination(String url) {
        // An empty or null url builds nothing and keeps any earlier postcard.
        if (!TextUtils.isEmpty(url)) {
            // Paths lacking jdRouterGroup get the /jdRouterGroupStock/ prefix, so "quote" becomes
            // "/jdRouterGroupStock/quote".
            if (!url.contains("jdRouterGroup")) {
                url = StringHelper.concatStrings("/jdRouterGroupStock/", url);
            }
            postcard = ARouter.getInstance().build(url);

            String dest = url;

            // The statistic destination is the text after the last slash, "quote" in the example
            // above; a path with no slash is used whole.
            if (!url.contains("/")) {
               dest = url;
            }else{
               dest = url.substring(url.lastIndexOf("/") + 1);
            }
            postcard.withString("key_statistic_destination", dest);
        }
        // Logs even when url is empty and nothing was built.
        LogUtils.i("Jdrouter", "\u76ee\u6807\u5730\u5740 " + url);
        return this;
    }

    /**
     * Skip
     */
    public void navigate() {
        if (postcard != null) {
            postcard.navigation();
        }
    }

    /**
     * Jump with results
     */
    public void navigateForResult(Activity activity, int requestCode) {
        if (postcard != null) {
            postcard.navigation(activity, requestCode, null);
        }
    }

    public void navigateWithContext(Context context){
        if (postcard != null) {
            postcard.navigation(context);
        }
    }

    /**
     * set intent extra，用于跳转参数
     *
     * @param skipParam json string
     */
    public RouterNavigator setSkipParam(@Nullable String skipParam) {
        // Does nothing until setDestination has built a postcard; on a kept postcard it replaces
        // the earlier value.
        if (postcard != null) {
            postcard.withString("key_skip_param", skipParam);
        }
        return this;
    }

}
