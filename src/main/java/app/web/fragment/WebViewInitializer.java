/*
 * Given the host activity, finds the web view in the fragment's cached root view, stores it on the
 * fragment, attaches it to the activity, and loads the "url" argument when it is present and not
 * empty.
 */
package app.web.fragment;

import app.util2.AppUtils;
import app.util.KeyValueStore;

import cn.com.cs.app.R;

import java.util.function.Consumer;

public final class WebViewInitializer implements Consumer {
    public final WebFragment fragment;

    public WebViewInitializer(WebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object activity) {
        KeyValueStore.attachWebView((androidx.fragment.app.FragmentActivity) activity, fragment.webView = fragment.rootView.findViewById(R.id.web_view));
        String uri = fragment.getArguments() == null ? null : fragment.getArguments().getString("url");
        if (AppUtils.isNotEmptyStr(uri)) fragment.webView.loadUrl(uri);
    }
}
