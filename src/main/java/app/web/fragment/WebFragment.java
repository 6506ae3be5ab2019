/*
 * Hosts a web page in a plain fragment that loads as soon as its activity is created, without lazy
 * loading. onCreateView inflates the layout and keeps it as rootView. onActivityCreated then hands
 * the activity to WebViewInitializer, which finds the web view in rootView, and subscribes
 * WebEventObserver to the bus channel named after that view. Later callbacks forward pause,
 * resume, hide and destroy to the page or to KeyValueStore.
 */
package app.web.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.util2.AppUtils;
import app.util.KeyValueStore;

import cn.com.cs.app.R;

import com.jd.jt2.lib.model.EventData;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mmkv.MMKV;

import java.util.Optional;

// not lazy load
public class WebFragment extends Fragment {
    public static final String TAG = WebFragment.class.getSimpleName();
    public View rootView;

    public String pendingScript;

    public boolean firstResume, visible;

    public WebView webView;

    public WebFragment() {
        firstResume = true;
        pendingScript = "";
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Optional.ofNullable(getActivity()).ifPresent(new WebViewInitializer(this));
        // The channel key is read from webView only after the initializer has assigned it, so
        // these two lines must stay in this order.
        LiveEventBus.get(webView.toString(), EventData.class).observe(getViewLifecycleOwner(), new WebEventObserver(this));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return rootView = inflater.inflate(R.layout.fragment, container, false);
    }

    @Override
    public void onDestroy() {
        KeyValueStore.destroyWebView(webView);
        webView = null;
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (visible = !hidden) KeyValueStore.showWebView(webView);
    }

    @Override
    public void onPause() {
        WebView view = webView;
        MMKV cache = KeyValueStore.cache;
        view.loadUrl("javascript:window.onPause && window.onPause()");
        super.onPause();
    }

    @Override
    public void onResume() {
        // The first resume is skipped. Later resumes show the view again only while visible is
        // true, and only onHiddenChanged sets visible.
        if (firstResume) firstResume = false;
        else if (visible) KeyValueStore.showWebView(webView);
        if (!AppUtils.isEmptyStr(pendingScript)) {
            AppUtils.showToast(getActivity(), pendingScript);
            pendingScript = "";
        }
        super.onResume();
    }
}
