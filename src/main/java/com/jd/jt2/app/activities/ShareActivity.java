/*
 * Runs one share to WeChat, QQ or Weibo and reports the outcome back to the screen that asked for
 * it. launch packs the content, channel and callback id into an Intent, and onCreate picks a
 * handler by channel and starts its task off the main thread. Weibo callbacks, onActivityResult, a
 * touch or the delayed returnCheckTask can all end in postResult. postResult turns a numeric code
 * into a message, finishes this activity and posts the message on LiveEventBus under a key taken
 * from the top activity.
 */
package com.jd.jt2.app.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import app.activity.events.ActivityResultConsumer;
import app.activity.events.ReceiverUnregisterConsumer;
import app.activity.events.ShareResultConsumer2;
import app.activity.events.ShareRunnable;
import app.common.event.NativeCommand;
import app.share.QqShareHandler;
import app.share.QqShareTask;
import app.share.WeChatShareHandler;
import app.share.WeChatShareTask;
import app.share.WeiboShareHandler;
import app.share.WeiboShareTask;
import app.stock.optional.Tag;
import app.util.CommonUtils;
import app.util.ShareUtils;

import com.jd.jt2.AppApplication;
import com.jd.jt2.lib.model.CallBack;
import com.jd.jt2.lib.model.EventData;
import com.jd.jt2.lib.model.ShareObject;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.sina.weibo.sdk.share.WbShareCallback;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Optional;

//分享页面
public class ShareActivity extends Activity implements Tag, WbShareCallback {
    /**
     * Default when the "ShareChannel" extra is missing; 0 falls in the WeChat cases of onCreate,
     * so an Intent without a channel shares to WeChat.
     */
    public final static int NO_CHANNEL = 0;
    /**
     * Callback id from the "ShareCallback" extra, placed unchanged in the CallBack that postResult
     * posts.
     */
    public String shareCallback;
    /**
     * Set only on channel 4 and given onActivityResult data through ActivityResultConsumer.
     */
    public WeiboShareHandler qqHandler;
    /**
     * Set only on channel 3 and given onActivityResult data through ShareResultConsumer2.
     */
    public QqShareHandler weiboHandler;
    /**
     * Set by each onRestart; while true, a code 0 result is reported as cancelled, and that report
     * clears it.
     */
    public boolean restartedFromShare = false;
    public WeChatShareHandler wechatHandler;
    /**
     * Bound to the looper of the thread that constructs the activity, so returnCheckTask runs
     * there.
     */
    public final Handler handler = new Handler();
    /**
     * Posted 200 ms after each onRestart; postResult removes it, so it runs only if no result was
     * posted in that time.
     */
    public final Runnable returnCheckTask = new ShareRunnable(this);

    /**
     * For channel -1 the caller's screen is captured first: the decor view cache is cropped from
     * 90 dp down, full width and 0.8 of the width tall (1080 px wide gives 1080x864), stored in
     * ShareUtils.stockShareImage, and shareBean.image is set to a marker string.
     */
    public static void launch(Activity activity, ShareObject shareBean, int shareChannel, String callback) {
        if (shareChannel == -1) {
            View decorView = activity.getWindow().getDecorView();
            decorView.setDrawingCacheEnabled(true);
            decorView.buildDrawingCache(true);
            Bitmap drawingCache = decorView.getDrawingCache(true);
            int screenWidth = CommonUtils.getScreenWidth(activity);
            // Bitmap.createBitmap throws if the 90 dp offset plus the crop height runs past the
            // bottom of the captured view.
            ShareUtils.stockShareImage = Bitmap.createBitmap(drawingCache, 0, CommonUtils.dp2px(activity, 90.0F), screenWidth, (int) (screenWidth * 0.8));
            shareBean.image = "infoDetail_miniProgram";
        }
        final Intent intent = new Intent(activity, ShareActivity.class);
        intent.putExtra("ShareCallback", callback);
        intent.putExtra("ShareChannel", shareChannel);
        intent.putExtra("ShareBean", shareBean);
        activity.startActivity(intent);
    }

    /**
     * Code 0 gives success, or cancel after a restart; 2 gives cancel; -1 passes message through;
     * 1, -2 and any other value give failure. Only the message goes into the posted CallBack.
     */
    public void postResult(int code, String message) {
        if (handler != null) handler.removeCallbacks(returnCheckTask);

        HashMap<String, Object> resultMap = new HashMap<>();
        resultMap.put("code", code);
        if (code == 0) {
            if (restartedFromShare) {
                restartedFromShare = false;
                resultMap.put("message", "分享取消");
            } else {
                resultMap.put("message", "分享成功");
            }
        } else if (code == 2) {
            resultMap.put("message", "分享取消");
        } else if (code == -1) {
            resultMap.put("message", message);
        } else {
            resultMap.put("message", "分享失败");
        }

        // With no top activity there is no key to post under, so the activity just closes and the
        // result is dropped.
        Activity activity = AppApplication.getTopActivity();
        if (activity == null) {
            finish();
            return;
        }

        // MainActivity maps to the fixed key "FragmentWebMain"; any other top activity is keyed by
        // its toString().
        String currentRootName = activity.toString();
        if (activity instanceof MainActivity) {
            currentRootName = "FragmentWebMain";
        }
        finish();
        LiveEventBus.get(currentRootName).post(EventData.instance(NativeCommand.SHARE, CallBack.Builder.init(shareCallback).success(resultMap.get("message"))));
    }

    /**
     * 触摸时结束分享并回传结果
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any touch reports code -2, which postResult turns into the failure message; returning
        // true stops the touch reaching any view.
        postResult(-2, null);
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each Optional runs its consumer only when onCreate set that handler, and onCreate sets
        // at most one of the two.
        super.onActivityResult(requestCode, resultCode, data);
        //QQ及微博回调
        Optional.ofNullable(weiboHandler).ifPresent(new ShareResultConsumer2(this, data));
        Optional.ofNullable(qqHandler).ifPresent(new ActivityResultConsumer(requestCode, resultCode, data));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        int shareChannel = intent.getIntExtra("ShareChannel", NO_CHANNEL);
        ShareObject bean = intent.getParcelableExtra("ShareBean");
        shareCallback = intent.getStringExtra("ShareCallback");

        // Without a bean nothing can be shared, so code -1 is reported with a null message before
        // any handler exists.
        if (bean == null) {
            Log.e("ShareActivity", "未获取到分享内容");
            postResult(-1, null);
            return;
        }

        // Channels -1 and 0 to 2 go to WeChat, 3 to QQ, 4 to Weibo; any other value starts no
        // share task.
        switch (shareChannel) {
            case -1:
            case 0:
            case 1:
            case 2:
                WeChatShareHandler weChatHandler = new WeChatShareHandler(this, this);
                wechatHandler = weChatHandler;
                // The receiver is registered for the WeChat callback action before the share task
                // starts, so it is already listening.
                weChatHandler.receiver = weChatHandler.new WxResultReceiver();
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("cn.xc.fan.lwzl.share.WX_CALLBACK");
                registerReceiver(weChatHandler.receiver, intentFilter);
                // WeChatShareTask is started only when the handler is registered, and runs on the
                // io scheduler.
                if (weChatHandler.registered)
                    new io.reactivex.rxjava3.internal.operators.observable.ObservableCreate<>(new WeChatShareTask(weChatHandler, bean, shareChannel)).subscribeOn(Schedulers.io()).subscribe();
                break;
            case 3:
                QqShareHandler qqShareHandler = new QqShareHandler(this, this);
                weiboHandler = qqShareHandler;
                // The QQ and Weibo tasks run on a new Thread, again only when the handler is
                // registered.
                if (qqShareHandler.registered) new Thread(new QqShareTask(qqShareHandler, bean)).start();
                break;
            case 4:
                WeiboShareHandler weiboShareHandler = new WeiboShareHandler(this, this);
                qqHandler = weiboShareHandler;
                if (weiboShareHandler.registered) new Thread(new WeiboShareTask(weiboShareHandler, bean)).start();
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Only the WeChat path sets wechatHandler, so only that path hands it to
        // ReceiverUnregisterConsumer.
        Optional.ofNullable(wechatHandler).ifPresent(ReceiverUnregisterConsumer.INSTANCE);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Coming back to this activity flags a possible cancel and gives a real result 200 ms
        // before returnCheckTask runs.
        restartedFromShare = true;
        handler.postDelayed(returnCheckTask, 200);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        setVisible(true);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Weibo SDK outcomes map to postResult codes: cancel 2, fail 1, success 0.
     */
    @Override
    public void onWbShareCancel() {
        postResult(2, null);
    }

    @Override
    public void onWbShareFail() {
        postResult(1, null);
    }

    @Override
    public void onWbShareSuccess() {
        postResult(0, null);
    }

    /**
     * The error object is not inspected; every error is reported as code 1.
     */
    public void onShareError(Object obj) {
        postResult(1, null);
    }
}
