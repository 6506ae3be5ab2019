/*
 * Event whose message reports that a WebView page was closed.
 */
package app.event;

import app.ui.adapter2.BaseEvent;

/**
 * WebView关闭事件
 */
public class WebViewCloseEvent extends BaseEvent {

    @Override
    public String getEventMsg() {
        return "WebView关闭";
    }
}
