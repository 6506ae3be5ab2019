/*
 * Delivers a native result to a JavaScript callback: given a WebView, it wraps param as a
 * successful CallBack for callbackId inside a CALLBACK_JS event and sends it through
 * StockUtils2.sendEventToWeb. Sending happens only while the container's currentUrl starts with
 * WEB_URL_PREFIX or is the bundled stock-list page.
 */
package app.activity.events;

import android.webkit.WebView;

import app.common.event.NativeCommand;
import app.config.ApiUrls;
import app.net.StringHelper;
import app.prefs.StockUtils2;

import com.alibaba.fastjson.JSON;
import com.jd.jt2.app.activities.NoActionBarWebContainer;
import com.jd.jt2.lib.model.CallBack;
import com.jd.jt2.lib.model.EventData;

import java.util.function.Consumer;

public final class JsCallbackConsumer implements Consumer {
    public final NoActionBarWebContainer webContainer;
    public final Object param;
    public final String callbackId;

    public JsCallbackConsumer(NoActionBarWebContainer webContainer, Object param, String callbackId) {
        this.webContainer = webContainer;
        this.param = param;
        this.callbackId = callbackId;
    }

    @Override
    public final void accept(Object obj) {
        NoActionBarWebContainer self = this.webContainer;
        Object param = this.param;
        String callbackId = this.callbackId;
        WebView webView = (WebView) obj;
        // currentUrl must be non-null; pages matching neither prefix get nothing.
        if (self.currentUrl.startsWith(ApiUrls.WEB_URL_PREFIX) || self.currentUrl.startsWith("file:///android_asset/apphtmlhtml/home/stock-list.html")) {
            // Logs the JSON form of param to standard output.
            System.out.println(StringHelper.startBuilder("-------execJsMethod---ssss--").append(JSON.toJSONString(param)).toString());
            StockUtils2.sendEventToWeb(webView, EventData.instance(NativeCommand.CALLBACK_JS, CallBack.Builder.init(callbackId).success(param)));
        }
    }
}
