/*
 * On a SHARE event from the activity's own channel, ShareResultConsumer stores the CallBack's data
 * in pendingResult, which is then reduced to the text onResume will toast, and the event is passed
 * on to the WebView when the page has one.
 */
package app.activity.events;

import android.webkit.WebView;

import androidx.lifecycle.Observer;

import app.common.event.NativeCommand;
import app.prefs.StockUtils2;
import app.util.JsonUtils;

import cn.com.cs.app.R;

import com.jd.jt2.lib.model.EventData;

import java.util.Map;
import java.util.Optional;

/**
 * 作用：监听 NativeCommand.SHARE 消息，记录分享结果并回传给 WebView。
 */
public final class ShareEventObserver implements Observer {
    public final BaseActivity activity;

    public ShareEventObserver(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        BaseActivity self = this.activity;
        EventData event = (EventData) obj;
        if (event.what == NativeCommand.SHARE) {
            Optional.of(event)
                    .map(CallBackExtractor.INSTANCE)
                    .ifPresent(new ShareResultConsumer(self));
            // pendingResult now holds JSON and its data field is read; the no-WeChat-client
            // message is kept as is, any other value becomes the share_back string that onResume
            // uses to report lucky-draw shares.
            String pendingResult = (String) ((Map) JsonUtils.fromJson(self.pendingResult, JsonUtils.MAP_STRING_TYPE)).get("data");
            if (!"未安装微信客户端".equals(pendingResult)) {
                self.pendingResult = self.getResources().getString(R.string.share_back);
            } else {
                self.pendingResult = pendingResult;
            }
            WebView webView = self.webView;
            if (webView != null) {
                StockUtils2.sendEventToWeb(webView, event);
            }
        }
    }
}
