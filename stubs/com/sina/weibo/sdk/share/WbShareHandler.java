// Stand-in for the old Weibo 4.x SDK's WbShareHandler (not served): Weibo is not available here, so a share fails at once through the activity's WbShareCallback.
package com.sina.weibo.sdk.share;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class WbShareHandler {
    private final Activity activity;

    public WbShareHandler(Activity activity) {
        this.activity = activity;
    }

    public boolean registerApp() {
        return false;
    }

    public void shareMessage(WeiboMultiMessage message, boolean clientOnly) {
        if (activity instanceof WbShareCallback) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((WbShareCallback) activity).onWbShareFail();
                }
            });
        }
    }

    /** Weibo never answers here, so a returned intent carries no result to report. */
    public void doResultIntent(Intent intent, WbShareCallback callback) {
    }
}
