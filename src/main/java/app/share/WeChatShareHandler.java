/*
 * Creates the WeChat API object for the configured app id and reports code -1 to the ShareActivity
 * callback when WeChat is not installed. WxResultReceiver turns an intent's "wx_result" error code
 * into callback results: 0 on success, 2 on user cancel, and onShareError for any other code.
 * WeChatShareTask reads api and callback from this handler to send its request.
 */
package app.share;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.stock.optional.Tag;

import com.jd.jt2.app.activities.ShareActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeChatShareHandler {
    public final Tag callback;
    public final Context context;
    /**
     * Starts null, and the constructor leaves it unset.
     */
    public WxResultReceiver receiver;
    public final IWXAPI api;
    public final boolean registered;

    public WeChatShareHandler(Context context, Tag callback) {
        this.callback = callback;
        this.context = context;
        this.api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false);
        if (!api.isWXAppInstalled()) {
            ((ShareActivity) callback).postResult(-1, "未安装微信客户端");
            this.registered = false;
        } else {
            this.registered = true;
        }
        // The app id is registered whether or not WeChat is installed; registered only records the
        // install check.
        this.api.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * As a non-static inner class, it reads the outer handler's callback, and a null callback
     * drops the result.
     */
    public class WxResultReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Intents without the extra are ignored entirely, so no callback fires for them.
            if (intent.hasExtra("wx_result")) {
                int errCode = intent.getIntExtra("wx_result", -2);
                switch (errCode) {
                    case BaseResp.ErrCode.ERR_OK:
                        if (callback != null) {
                            ((ShareActivity) callback).postResult(0, null);
                        }
                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        if (callback != null) {
                            ((ShareActivity) callback).postResult(2, null);
                        }
                        break;
                    default:
                        if (callback != null) {
                            ((ShareActivity) callback).onShareError(null);
                        }
                        break;
                }
            }
        }
    }
}
