/*
 * Reacts to events posted on the bus channel keyed by the plain web fragment's web view and acts
 * on that view according to the event kind. The web view is read from the fragment at each
 * delivery, so the observer uses the view the fragment currently holds.
 */
package app.web.fragment;

import android.webkit.WebView;

import androidx.lifecycle.Observer;

import app.prefs.StockUtils2;
import app.util.KeyValueStore;

import com.jd.jt2.lib.model.EventData;
import com.tencent.mmkv.MMKV;

public final class WebEventObserver implements Observer {
    public final WebFragment fragment;

    public WebEventObserver(WebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object _eventData) {
        EventData eventData = (EventData) _eventData;
        // dispatch by the ordinal of the event type
        int eventType = eventData.what.ordinal();

        // Only ordinals 2, 4 and 5 have an effect; an event of any other kind is ignored.
        switch (eventType) {
            case 2: {
                StockUtils2.enableWebViewZoom(fragment.webView);
                break;
            }

            case 4: {
                StockUtils2.sendEventToWeb(fragment.webView, eventData);
                break;
            }

            case 5: {
                WebView webView = fragment.webView;
                MMKV cache = KeyValueStore.cache;
                webView.loadUrl("javascript:window.onReload && window.onReload()");
            }
        }
    }
}
