/*
 * Acts on events posted to one WebView's channel: BaseActivity.observeWebEvents registers it under
 * that WebView's toString key, tied to the activity's lifecycle. Each EventData is routed by the
 * ordinal of its what value to go back, set the ActionBar title, enable zoom, colour the status
 * bar, forward the event to the page, call the page's reload hook, or switch MainActivity's tab.
 */
package app.activity.events;

import android.content.Intent;
import android.webkit.WebView;

import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.Observer;

import app.prefs.StockUtils2;
import app.util.KeyValueStore;
import app.util.SetTitleConsumer;

import com.jd.jt2.app.activities.MainActivity;
import com.jd.jt2.lib.model.EventData;
import com.tencent.mmkv.MMKV;

import java.util.Optional;

/**
 * 作用：监听 WebView 对应的事件流，根据事件类型执行相应操作（如返回、设置标题、切换页卡等）。
 * actionBar 对于含有 ActionBar 的页面传入非空，否则传 null
 */
public final class ActivityEventObserver implements Observer {
    public final BaseActivity activity;
    public final ActionBar actionBar;

    public ActivityEventObserver(BaseActivity activity, ActionBar actionBar) {
        this.activity = activity;
        this.actionBar = actionBar;
    }

    @Override
    public final void onChanged(Object obj) {
        BaseActivity self = this.activity;
        ActionBar actionBar = this.actionBar;
        EventData eventData = (EventData) obj;

        Intent intent;
        // Cases match positions in the what enum, not named constants, so reordering that enum
        // changes which action runs; any other ordinal falls to default and does nothing.
        switch (eventData.what.ordinal()) {
            case 0:
                self.onBackPressed(); // 处理返回按钮点击事件，触发 Activity 的后退操作
                break;
            case 1:
                // With a null actionBar, as pages without one pass, ofNullable is empty and the
                // title event is ignored.
                Optional.ofNullable(actionBar).ifPresent(new SetTitleConsumer(eventData)); // 设置 ActionBar 的标题
                break;
            case 2:
                StockUtils2.enableWebViewZoom(self.webView);
                break;
            case 3:
                KeyValueStore.setStatusBarColor(self, eventData.data); // 设置状态栏颜色
                break;
            case 4:
                StockUtils2.sendEventToWeb(self.webView, eventData); // 向 WebView 发送事件
                break;
            case 5:
                WebView webView = self.webView;
                MMKV cache = KeyValueStore.cache;
                // The && guard makes this do nothing on pages that define no window.onReload.
                webView.loadUrl("javascript:window.onReload && window.onReload()");
                break;
            case 6:
                Integer num = (Integer) eventData.data;
                if (num != null) {
                    int index = num;
                    System.out.println("------changeTab------------" + index);
                    String simpleName = self.getClass().getSimpleName();
                    String simpleName2 = MainActivity.class.getSimpleName();
                    // When this activity is already MainActivity no intent is sent and the tab
                    // stays as it is; from any other page, data 2 brings MainActivity forward with
                    // _select set to 2.
                    if (!simpleName.equals(simpleName2)) {
                        intent = new Intent(self, MainActivity.class);
                        // The existing MainActivity
                        // comes forward, pages above it finish, and "_select" picks the tab.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("_select", index);
                        self.startActivity(intent);
                        break;
                    }
                }
                break;
            default:
                break;
        }
    }
}
