/*
 * Shows the URL from the "url" extra in a portrait-only WebView, with the "title" extra in the
 * title bar. The window draws behind a transparent status bar with dark status icons, and the root
 * layout is padded by the system status bar height. onDestroy blanks the WebView, detaches it and
 * destroys it.
 */
package com.jd.jt2.app.activities;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.activity.events.WebViewCloseListener;

import cn.com.cs.app.R;

import androidx.appcompat.app.AppCompatActivity;

public class WebViewActivity extends AppCompatActivity {

    public LinearLayout rootLayout,
            backLayout;

    public TextView titleText;
    public WebView webView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_container);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//强制为竖屏
        View decorView = getWindow().getDecorView();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().setNavigationBarColor(Color.WHITE);
        // LAYOUT_FULLSCREEN lets content draw under the status bar, and LIGHT_STATUS_BAR switches
        // the status bar icons to dark.
        int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decorView.setSystemUiVisibility(option);
        webView = findViewById(R.id.web_container_view);
        rootLayout = findViewById(R.id.ll_root);

        titleText = findViewById(R.id.tv_top_title);
        backLayout = findViewById(R.id.ll_top_back);
        backLayout.setOnClickListener(new WebViewCloseListener(this));
        titleText.setText(getIntent().getStringExtra("title"));
        //状态栏高度

        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int resourceDimension = getResources().getDimensionPixelSize(resourceId);
        rootLayout.setPadding(0, resourceDimension, 0, 0);

        webView.loadUrl(getIntent().getStringExtra("url"));

    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            // Loading an empty page and clearing history stops the current page. Removing the view
            // from its parent before destroy() detaches it from the window, and nulling webView
            // makes the null check skip this block if it runs again.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();

            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();

    }

}
