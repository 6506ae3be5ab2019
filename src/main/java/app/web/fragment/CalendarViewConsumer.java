/*
 * Runs once the calendar fragment's view exists: it looks up the web view, takes an optional "url"
 * argument, attaches the view to the host activity and loads that address.
 */
package app.web.fragment;

import android.os.Bundle;

import app.util2.AppUtils;
import app.util.KeyValueStore;

import cn.com.cs.app.R;

import java.util.function.Consumer;

public final class CalendarViewConsumer implements Consumer {
    public final CalendarWebFragment fragment;

    public CalendarViewConsumer(CalendarWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object _rootView) {
        fragment.webView = fragment.getView().findViewById(R.id.web_view);
        Bundle args = fragment.getArguments();

        // Without arguments, url keeps whatever value it already had.
        if (args != null) {
            fragment.url = args.getString("url");
        }

        KeyValueStore.attachWebView(fragment.hostActivity, fragment.webView);
        if (AppUtils.isNotEmptyStr(fragment.url)) fragment.webView.loadUrl(fragment.url);
    }
}
