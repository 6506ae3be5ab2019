/*
 * Hosts a WebView that loads a given URL, reacts to events sent on a LiveEventBus channel keyed by
 * that WebView, and pads its layout when the soft keyboard opens. The constructor wires three
 * helper listeners that call back into package-private methods: WebEventObserver into
 * handleWebEvent, KeyboardLayoutListener into onKeyboardLayout, and WebTouchListener into
 * onWebTouch. The activity must also be a LifecycleOwner, since the event subscription is tied to
 * its lifecycle.
 */
package home.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import app.prefs.StockUtils2;
import app.util.CommonUtils;
import app.util.KeyValueStore;

import cn.com.cs.app.R;

import com.jd.jt2.AppApplication;
import com.jd.jt2.lib.model.EventData;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mmkv.MMKV;

@SuppressLint("ViewConstructor")
public class EmbedWebView extends FrameLayout {
    public final Context context;
    public final Activity activity;
    public final String url;
    public final boolean interceptTouch;
    public WebView webView;
    public RelativeLayout emptyView;

    public static final String TAG = EmbedWebViewStub.class.getSimpleName();

    public EmbedWebView(@NonNull final Activity activity,
                        final String url,
                        final boolean interceptTouch) {
        super(activity);
        context = activity;
        this.activity = activity;
        this.url = url;
        this.interceptTouch = interceptTouch;
        // Inflated with attach set to true, so the layout's views become children of this frame
        // and can be found below.
        LayoutInflater.from(context).inflate(R.layout.embed_web_view, this, true);
        webView = findViewById(R.id.web_container_view);
        FrameLayout videoView = findViewById(R.id.video_view);
        KeyValueStore.attachWebView(activity, webView);
        webView.loadUrl(url);
        // The channel key is the WebView's toString, so senders must post under that same string;
        // the cast throws if the activity is not a LifecycleOwner.
        LiveEventBus.get(webView.toString(),EventData.class).observe((LifecycleOwner) activity, new WebEventObserver(this));
        View rootView = (LinearLayout) findViewById(R.id.ll_root);
        emptyView = findViewById(R.id.rl_empty);
        ViewTreeObserver viewTreeObserver = rootView.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new KeyboardLayoutListener(this, rootView));
        webView.setOnTouchListener(new WebTouchListener(this));
    }

    void onKeyboardLayout(View rootView) {
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r); //r will be populated with the coordinates of your view that area still visible.
        int screenHeight = rootView.getRootView().getHeight();
        // Keyboard height is the screen part below the visible frame minus the navigation bar.
        // With a 2400 px root, visible bottom at 1500 and a 120 px bar it is 780, so the spacer
        // grows to 780; with the keyboard closed, 2400 - 2280 - 120 = 0.
        int keyboardHeight = screenHeight - r.bottom - CommonUtils.getNavBarHeightCompat(activity);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) emptyView.getLayoutParams();
        // Set again only when the height changes: setting it asks for a new layout, which calls this again.
        int before = layoutParams.height;
        // Differences of 200 px or less count as no keyboard and collapse the spacer.
        if (keyboardHeight > 200) {
            layoutParams.height = keyboardHeight;
        } else {
            layoutParams.height = 0;
        }
        if (layoutParams.height != before) emptyView.setLayoutParams(layoutParams);
    }

    void handleWebEvent(final EventData event) {
        // event types are told apart by their position in the enum
        switch (event.what.ordinal()) {
            case 5:
                MMKV mmkv = KeyValueStore.cache;
                // Calls the page's onReload only if the page defines it.
                webView.loadUrl("javascript:window.onReload && window.onReload()");
                break;
            case 2:
                StockUtils2.enableWebViewZoom(webView);
                break;
            case 3:
                KeyValueStore.setStatusBarColor(activity, event.data);
                break;
            case 4:
                StockUtils2.sendEventToWeb(webView, event);
                break;
            case 0:
                // Back: step back in the page history when possible, otherwise pass the activity
                // to AppApplication.removeActivity and run the activity's own back handling.
                if (webView != null && webView.canGoBack()) {
                    webView.goBack();
                } else {
                    AppApplication.removeActivity(activity,true);
                    activity.onBackPressed();
                }
                break;
            default:
                break;
        }
    }

    boolean onWebTouch(final MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (interceptTouch) {
                this.requestDisallowInterceptTouchEvent(true);
            }
        }
        // Returning false leaves the event to the WebView's own handling.
        return false;
    }

    public WebView getWebView() {
        return webView;
    }
}
