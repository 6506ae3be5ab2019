/*
 * Hosts a web page in its own activity. start attaches the cached token to the URL and launches
 * the activity. onCreate wires up the title bar, pads the root below the status bar, hands the
 * WebView to KeyValueStore.attachWebView and loads the URL, adding headers when a JSON "headerMap"
 * extra is present. A long press on an image opens a ClickPopup; choosing an item downloads the
 * image, stamps the share logo along its bottom edge and saves it to the gallery, but only when
 * storage permission is already held. onActivityResult answers a pending file-chooser request
 * stored in KeyValueStore.filePathCallback under request code 101.
 */
package com.jd.jt2.app.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;

import app.dialog2.DialogUtils;
import app.util2.AppUtils;
import app.util.JsonUtils;
import app.util.KeyValueStore;
import app.activity.events.BaseActivity;
import app.activity.events.TokenUrlFunctionB;
import app.activity.events.VipSentimentStyleConsumer;
import app.activity.events.WebContainerCloseListener;
import app.activity.events.WebTitleConsumer;
import app.stock.optional.ActionCallback;
import app.stock.optional.ItemClickListener;
import app.media.ClickPopup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.signature.ObjectKey;

import cn.com.cs.app.R;

import com.jd.jt2.AppApplication;

import java.util.Map;
import java.util.Optional;

@SuppressLint("SetJavaScriptEnabled")
public class WebContainer extends BaseActivity {
    public static final String TAG = WebContainer.class.getSimpleName();

    /**
     * Headers decoded from the "headerMap" extra in onCreate and sent with the first load; stays
     * null when that extra is absent or empty.
     */
    public Map<String, String> requestHeaders = null;

    public LinearLayout rootLayout,
            backLayout;
    public FrameLayout videoContainer;


    public RelativeLayout titleBar;
    public TextView titleText;

    public View titleLine;
    public ImageView backIcon;
    // 分享水印图片的高度
    public int shareBitmapHeight;
    /**
     * 分享水印图片
     */
    public Bitmap shareBitmap;

    /**
     * Launches the container only for a non-empty URL; a null or empty URL returns without
     * starting anything. The token is read from the key-value cache, with an empty string when
     * absent, and TokenUrlFunctionB maps the URL to the string sent as the "url" extra. No
     * "headerMap" extra is set here, so onCreate loads that URL without extra headers.
     */
    public static void start(Context context, String url, String title) {

        if (TextUtils.isEmpty(url)) {
            return;
        }

        String token = KeyValueStore.cache.decodeString("token", "");
        // Optional.map wraps the function's result with ofNullable, so get() throws
        // NoSuchElementException if TokenUrlFunctionB returns null.
        String nuRLString = (String) Optional.of(url)
                .map(new TokenUrlFunctionB(token)).get();

        Intent callIntent = new Intent(context, WebContainer.class);
        callIntent.putExtra("url", nuRLString);
        callIntent.putExtra("title", title);

        context.startActivity(callIntent);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Answers request 101 while a file-chooser callback is pending. A cancelled or empty
        // result delivers null, which the file chooser reads as no selection.
        if (Activity.RESULT_OK == resultCode && requestCode == 101
                && null != KeyValueStore.filePathCallback && null != intent) {
            String dataString = intent.getDataString();
            Uri[] results = null;

            // When the result carries ClipData, each item's URI is copied into results in the same
            // order.
            ClipData clipData = intent.getClipData();
            if (clipData != null) {
                results = new Uri[clipData.getItemCount()];
                for (int ii = 0; ii < clipData.getItemCount(); ii++) {
                    ClipData.Item item = clipData.getItemAt(ii);
                    results[ii] = item.getUri();
                }
            }

            // A non-empty data string replaces whatever the ClipData loop collected, so results
            // then hold exactly that one URI.
            if (!TextUtils.isEmpty(dataString)) {
                results = new Uri[]{Uri.parse(dataString)};
            }

            KeyValueStore.filePathCallback.onReceiveValue(results);
            // Clearing the shared callback means each pending chooser is answered once; a later
            // result for 101 with no callback matches neither branch.
            KeyValueStore.filePathCallback = null;
        } else if (requestCode == 101 && null != KeyValueStore.filePathCallback) {
            KeyValueStore.filePathCallback.onReceiveValue(null);
            KeyValueStore.filePathCallback = null;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_container);
        applyStatusBarStyle();
        // webView is not declared in this class, so it is an inherited field; it must be assigned
        // here before attachWebView and loadUrl use it.
        webView = findViewById(R.id.web_container_view);
        rootLayout = findViewById(R.id.ll_root);

        titleText = findViewById(R.id.tv_top_title);
        backLayout = findViewById(R.id.ll_top_back);
        backLayout.setOnClickListener(new WebContainerCloseListener(this));

        //状态栏高度

        int statusBarHeight = KeyValueStore.getStatusBarHeight(this);
        // Top padding equal to the status bar height keeps the title bar below the status bar.
        rootLayout.setPadding(0, statusBarHeight, 0, 0);

        videoContainer = findViewById(R.id.video_view);
        titleBar = findViewById(R.id.rl_title);
        titleLine = findViewById(R.id.view_line);
        backIcon = findViewById(R.id.iv_top_back);

        // Runs before any load, so the WebView is set up together with videoContainer before the
        // first URL is requested.
        KeyValueStore.attachWebView(this, webView, videoContainer);
        String urlString = Optional.ofNullable(getIntent().getStringExtra("url")).orElse("");

        String headerMap = Optional.ofNullable(getIntent().getStringExtra("headerMap")).orElse("");
        // An empty header JSON means a plain load; otherwise the JSON is parsed into a string map,
        // kept in requestHeaders and passed to loadUrl.
        if (AppUtils.isEmptyStr(headerMap)) {
            webView.loadUrl(urlString);
        } else {
            Map<String, String> headers = JsonUtils.fromJson(headerMap, JsonUtils.MAP_STRING_TYPE);
            requestHeaders = headers;
            webView.loadUrl(urlString, headers);
        }

        // The title is applied only when the "title" extra exists, and the extras bundle reaches
        // VipSentimentStyleConsumer only when the intent carries one.
        Optional.ofNullable(getIntent().getStringExtra("title"))
                .ifPresent(new WebTitleConsumer(this));

        Optional.ofNullable(getIntent().getExtras())
                .ifPresent(new VipSentimentStyleConsumer(this));

        // Each long press decodes the share logo again into shareBitmap and records its height,
        // which the save path uses to place the logo.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            public ClickPopup popup;

            @Override
            public boolean onLongClick(View v) {
                shareBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.logo_share, null);
                // 分享水印图片宽度
                int shareBitmapWidth = shareBitmap.getWidth();
                shareBitmapHeight = shareBitmap.getHeight();

                //点击的是图片
                WebView.HitTestResult hitTestResult = webView.getHitTestResult();
                // Only image hits open the popup: IMAGE_TYPE is a plain image and
                // SRC_IMAGE_ANCHOR_TYPE is an image inside a link. For both, getExtra() returns
                // the image URL, which becomes the popup title.
                if ((hitTestResult != null && hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE) || hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    popup = new ClickPopup(topActivity, new ItemClickListener() {
                        @Override
                        public void onSelected(String value) {
                            if (AppUtils.isEmptyStr(value)) return;
                            // 获取权限
                            if (AppApplication.hasStoragePermission(topActivity)) {
                                // Skipping the memory cache, turning off the disk cache and keying
                                // the request by the current time make each save download the
                                // image again.
                                Glide.with(AppApplication.appContext).asBitmap().load(value).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).signature(new ObjectKey(System.currentTimeMillis())).into(new SimpleTarget() {

                                    @Override
                                    public void onResourceReady(@NonNull Object resource, @Nullable com.bumptech.glide.request.transition.Transition transition) {
                                        Bitmap bitmap = (Bitmap) resource;
                                        int width = bitmap.getWidth();
                                        int height = bitmap.getHeight();
                                        // Draws the logo at x 0 and y equal to the image height
                                        // minus the logo height, so it sits flush with the
                                        // bottom-left corner; for an 800-pixel-tall image and a
                                        // 120-pixel logo, the logo starts at y 680.
                                        bitmap = AppUtils.mergeBitmaps(bitmap, shareBitmap, 0, (height - shareBitmapHeight));
                                        if (AppUtils.saveBitmapToGallery(topActivity, bitmap)) {
                                            // The popup closes only when the save succeeds; after
                                            // a failure it stays open behind the toast.
                                            popup.dismiss();
                                            AppUtils.showToast(topActivity, "保存成功");
                                        } else {
                                            AppUtils.showToast(topActivity, "保存失败");
                                        }
                                    }
                                });
                            } else {
                                // Without storage permission nothing is downloaded. The dialog's
                                // onBegin requests WRITE_EXTERNAL_STORAGE, and the user has to
                                // pick the item again once it is granted.
                                DialogUtils.showConfirmDialog(topActivity, topActivity.getResources().getString(R.string.permission_save),
                                        "", "我知道了", new ActionCallback() {
                                            @Override
                                            public void onBegin() {
                                                AppApplication.requestPermission(topActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                            }

                                            @Override
                                            public void onEnd() {

                                            }
                                        });
                            }
                        }

                        @Override
                        public void onClick(View v) {

                        }
                    });
                    popup.title = hitTestResult.getExtra();
                    popup.showAtLocation(popup.contentView, Gravity.BOTTOM, 0, 0);
                    popup.dimBackground(true);
                }
                // Returning false reports the long press as not consumed, so the WebView's own
                // long-press handling still runs.
                return false;
            }
        });

        ActionBar actionBar = getSupportActionBar();

        // observeGlobalEvents runs before observeWebEvents, which receives the support action bar;
        // that bar is null when the theme provides none.
        observeGlobalEvents();
        observeWebEvents(actionBar);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (shareBitmap != null && shareBitmap.isRecycled()) {
            shareBitmap.recycle();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's home button finishes the activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
