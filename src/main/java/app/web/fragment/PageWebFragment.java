/*
 * Hosts a web page inside a lazily loaded fragment and passes lifecycle changes on to it. When
 * LazyLoadFragment decides to load, initContent wires up the web view through PageViewConsumer and
 * subscribes PageEventObserver, tied to the view lifecycle, to the bus channel named after that
 * view. Pause, resume, hide and destroy then forward to the page or to KeyValueStore, and each of
 * them skips its work while no web view exists yet.
 */
package app.web.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import app.util2.AppUtils;
import app.util.KeyValueStore;

import cn.com.cs.app.R;

import com.jd.jt2.lib.model.EventData;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mmkv.MMKV;

import java.util.Optional;

public class PageWebFragment extends LazyLoadFragment {
    public static final String TAG = PageWebFragment.class.getSimpleName();

    public String pendingScript;

    public boolean firstResume, visible3;

    public WebView webView;
    public String url;

    public PageWebFragment() {
        firstResume = true;
        pendingScript = "";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView == null) return;
        KeyValueStore.destroyWebView(webView);
        webView = null;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (webView == null) return;
        if (visible3 = !hidden) KeyValueStore.showWebView(webView);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView == null) return;
        MMKV cache = KeyValueStore.cache;
        webView.loadUrl("javascript:window.onPause && window.onPause()");
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView == null) return;
        // The first resume is skipped. Later resumes show the view again only when the last hidden
        // change left visible3 true, and visible3 starts out false.
        if (firstResume) firstResume = false;
        else if (visible3) KeyValueStore.showWebView(webView);
        // A non-empty pendingScript is shown once as a toast and then cleared.
        if (!AppUtils.isEmptyStr(pendingScript)) {
            AppUtils.showToast(getActivity(), pendingScript);
            pendingScript = "";
        }
    }

    @Override
    public void initContent() {
        Optional.ofNullable(getView()).ifPresent(new PageViewConsumer(this));
        // This must come after the consumer call, which assigns webView, because the channel key
        // is taken from that view.
        LiveEventBus.get(webView.toString(), EventData.class).observe(getViewLifecycleOwner(), new PageEventObserver(this));
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment, container, false);
    }
}
