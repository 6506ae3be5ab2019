/*
 * LiveEventBus observer that casts each value to EventData and passes it to
 * EmbedWebView.handleWebEvent; any other value type throws on the cast.
 */
package home.webview;

import androidx.lifecycle.Observer;

import com.jd.jt2.lib.model.EventData;

public final class WebEventObserver implements Observer {
    public final EmbedWebView host;

    @Override
    public final void onChanged(Object object) {
        host.handleWebEvent((EventData) object);
    }

    public WebEventObserver(EmbedWebView host) {
        this.host = host;
    }
}
