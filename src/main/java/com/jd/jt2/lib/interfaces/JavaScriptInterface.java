/*
 * Bridges JavaScript calls from a web page to native Android actions. Each @JavascriptInterface
 * method takes a callback id and a JSON argument string, does its work and usually answers by
 * posting a CallBack under that id. Replies and page commands such as SET_TITLE, CLICK_BACK or
 * CALL_RELOAD travel as EventData on a LiveEventBus channel named after the bound WebView, so the
 * hosting screen must observe that channel to act on them. Arguments are parsed with JsonUtils;
 * many methods answer a failed parse with an error reply, while some go on with defaults. WebView
 * calls bridge methods on a background thread, so methods that touch views or dialogs switch to
 * the UI thread with runOnUiThread. State is shared through the AppConfig.cache key-value store,
 * the static PlayerProvider controller and the AppApplication singleton, and http() adds an
 * optional check-value cache on top of ApiClient requests.
 */
package com.jd.jt2.lib.interfaces;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Message;
import android.os.StrictMode;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.stock.optional.ActionCallback;
import app.mine.popup.MinePopupWindow;
import app.config.ApiUrls;
import app.common.event.NativeCommand;
import app.common.event.TabIndex;
import app.common.event.ThemeColor;
import app.common.task.JsCallbackTask;
import app.common.task.TitleExtractor;
import app.common.task.UrlExtractor;
import app.common.task.UrlResolver;
import app.music.service.MusicPlayService;
import app.music.service.MusicPlayerController;
import app.music.service.PlayerProvider;
import app.util.ApiClient;
import app.util.AppConfig;
import app.util.CommonUtils;
import app.util.FlashShareTask;
import app.util.InfoRedisConsumer;
import app.util.JsonParseFunction;
import app.util.JsonParseFunction2;
import app.util.JsonUtils;
import app.util2.MainHandlerHolder;
import app.util.MusicFloatWindow;
import app.util.NoticeRedisConsumer;
import app.util.RedisTypeHolder;
import app.util.ShareUtils;
import app.util.StockSubscriptionHelper;
import app.dialog2.CalendarDialog;
import app.dialog2.DialogUtils;
import app.dialog2.SharePopup;
import app.prefs.StockUtils2;
import app.util2.ThreadPoolManager;

import cn.com.cs.app.R;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jd.jt2.AppApplication;
import com.jd.jt2.app.activities.InstitutionalDetailActivity;
import com.jd.jt2.app.activities.LoginActivity;
import com.jd.jt2.app.activities.MainActivity;
import com.jd.jt2.app.activities.MusicDetailActivity;
import com.jd.jt2.app.activities.NoActionBarWebContainer;
import com.jd.jt2.app.activities.PdfViewActivity;
import com.jd.jt2.app.activities.PictureBrowseActivity;
import com.jd.jt2.app.activities.ShareActivity;
import com.jd.jt2.app.activities.WebContainer;
import com.jd.jt2.app.activities.questionnairesurvey.QuestionnaireSurveyDetailActivity;
import com.jd.jt2.app.activities.report.ReportActivity;
import com.jd.jt2.app.bean.InfoRedisBean;
import com.jd.jt2.app.bean.InfoRedisResponseBean;
import com.jd.jt2.app.bean.MinePopBean;
import com.jd.jt2.app.bean.NoticeRedisBean;
import com.jd.jt2.app.bean.NoticeRedisResponseBean;
import com.jd.jt2.lib.model.CallBack;
import com.jd.jt2.lib.model.EventData;
import com.jd.jt2.lib.model.NetModel;
import com.jd.jt2.lib.model.ShareObject;
import com.jd.jt2.lib.model.SystemConfig;
import com.selroza.stock.utils.StockUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jeremyliao.liveeventbus.core.Observable;

import androidx.core.app.NotificationManagerCompat;

import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;

/**
 * Each instance is tied to one activity and one WebView. The WebView is used only through its
 * toString(), which names the event channel, so a listener has to subscribe with that same string
 * to receive commands and replies.
 */
public class JavaScriptInterface extends NetModel {
    private final static String TAG = JavaScriptInterface.class.getSimpleName();

    /**
     * Channel for every outgoing command and callback of this bridge. It is final and is set only
     * in the constructor.
     */
    private final Observable<Object> eventBus;
    /**
     * Holds the same object as activity. It is used where only a Context is needed, such as system
     * services, dialogs and startActivity, so activities start without FLAG_ACTIVITY_NEW_TASK.
     */
    private Context context;
    private Activity activity;

    public JavaScriptInterface(Activity activity, @NonNull WebView view) {
        // Keying the channel by the WebView's toString() gives each bound WebView its own channel,
        // as long as the objects' string forms differ.
        this.eventBus = LiveEventBus.get(view.toString());
        this.activity = activity;
        this.context = activity;
    }

    /**
     * Wraps a command and an optional payload in EventData and posts it. What happens next is up
     * to whoever observes the channel.
     */
    private void send(NativeCommand command, @Nullable Object data) {
        if (eventBus != null) {
            eventBus.post(EventData.instance(command, data));
        }
    }

    /**
     * Every reply to the page goes out as a CALLBACK_JS command that carries the CallBack, which
     * holds the callback id and the success or error data.
     */
    private void send(@NonNull CallBack back) {
        send(NativeCommand.CALLBACK_JS, back);
    }

    /**
     * Must run on the UI thread because it builds a popup. The reply is sent from the popup's
     * listener, so the page gets {newChoose: ...} only after a choice is made.
     */
    public void showChoosePopup(String callbackId, MinePopBean bean) {
        MinePopupWindow popupWindow = new MinePopupWindow(activity);
        popupWindow.listener = newChoose -> {
            HashMap<String, Object> map = new HashMap<>();
            map.put("newChoose", newChoose);
            send(CallBack.Builder.init(callbackId).success(map));
        };
        popupWindow.show(bean.getMsgList(), bean.getSelectedCode());
    }

    @JavascriptInterface
    public void alertChoose(String callbackId, String args) {
        // Parsing happens on the bridge thread. Only showing the popup is moved to the UI thread.
        MinePopBean bean = JsonUtils.fromJson(args, MinePopBean.class);
        if (bean == null) {
            send(CallBack.Builder.init(callbackId).error("fail"));
            return;
        }
        activity.runOnUiThread(() -> showChoosePopup(callbackId, bean));
    }

    /**
     * args is ignored. The ALLOW_ROOM command is posted before the empty success reply, so the
     * host sees the command first.
     */
    @JavascriptInterface
    public void allowZoom(String callbackId, String args) {
        send(NativeCommand.ALLOW_ROOM, null);
        send(CallBack.Builder.init(callbackId).build());
    }

    /**
     * Downloads the package whose URL was stored earlier under the cache key downLoadUrl. Nothing
     * happens when that key is missing, and this method never sends a callback reply on either
     * path.
     */
    @JavascriptInterface
    public void appUpdate(String callbackId, String args) {
        String name = activity.getString(R.string.app_name);
        String url = AppConfig.cache.decodeString("downLoadUrl");
        if (null != url) {
            CommonUtils.showToast(activity, "\u5b89\u88c5\u5305\u4e0b\u8f7d\u4e2d...");
            String description = name + "\u4e0b\u8f7d\u4e2d...";
            DownloadManager downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // An empty VmPolicy replaces the process-wide VM policy, so from this call on no
                // VM-policy checks are active for the whole app, not just for this download.
                StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
            }
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            // The download may use mobile data or Wi-Fi, but roaming is turned off further down.
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
            request.setTitle(name);
            request.setDescription(description);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                request.setRequiresDeviceIdle(false);
                request.setRequiresCharging(false);
            }
            request.setAllowedOverRoaming(false);
            request.setMimeType("application/vnd.android.package-archive");
            // The file goes to the app-specific external Downloads directory under the fixed name
            // update.apk. The notification stays visible after completion.
            request.setDestinationInExternalFilesDir(activity, Environment.DIRECTORY_DOWNLOADS, "update.apk");
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            // The download id returned by enqueue is discarded. This method does not track
            // completion or start an install.
            downloadManager.enqueue(request);
        }
    }

    /**
     * Called on the UI thread from closeInfoVoice. It casts PlayerProvider.controller to
     * MusicPlayerController, so any other controller type throws ClassCastException. It calls
     * playNext, hides the floating window and then sends an empty reply.
     */
    public void stopInfoVoice(String callbackId) {
        ((MusicPlayerController) PlayerProvider.controller).playNext();
        MusicFloatWindow.INSTANCE.hide();
        send(CallBack.Builder.init(callbackId).build());
    }

    /**
     * The confirmation dialog decides which reply is sent. onBegin and onEnd each send a reply
     * under the same callbackId, and which of them fire depends on how DialogUtils calls the
     * ActionCallback.
     */
    @JavascriptInterface
    public void clearCache(String callbackId, String args) {
        DialogUtils.showLogoutDialog(context, "\u786e\u5b9a\u8981\u6e05\u9664\u7f13\u5b58?", new ActionCallback() {
            @Override
            public void onBegin() {
                Map<String, Object> map = new HashMap<>();
                boolean isSuccess = StockUtils2.deleteFileTree(context.getCacheDir());
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
                    isSuccess = StockUtils2.deleteFileTree(context.getExternalCacheDir());
                map.put("isSuccess", isSuccess);
                send(CallBack.Builder.init(callbackId).success(map));
            }

            @Override
            public void onEnd() {
                send(CallBack.Builder.init(callbackId).build());
            }
        });
    }

    @JavascriptInterface
    public void clearData(String callbackId, String args) {
        // Wipes every key in AppConfig.cache, not only keys the page set. This includes entries
        // this class reads elsewhere, such as downLoadUrl, save_stock_code, red_notice and
        // red_notice_info.
        AppConfig.cache.clearAll();
        send(CallBack.Builder.init(callbackId).build());
    }

    @JavascriptInterface
    public void closeInfoVoice(String callbackId, String args) {
        // stopInfoVoice drives the player and a floating window, so the whole call, reply
        // included, runs on the UI thread.
        activity.runOnUiThread(() -> stopInfoVoice(callbackId));
    }

    @JavascriptInterface
    public void closeNoticeAlert(String callbackId, String args) {
        Message message = Message.obtain();
        // The meaning of what=1110 is defined by the Handler held in
        // MainHandlerHolder.mainHandler. This method only posts the message and acknowledges.
        message.what = 1110;
        MainHandlerHolder.mainHandler.sendMessage(message);
        send(CallBack.Builder.init(callbackId).build());
    }

    @JavascriptInterface
    public void closeWindows(String callbackId, String args) {
        // Finishes the hosting activity without sending a reply, so the page's callback for this
        // id never fires.
        activity.finish();
    }

    @JavascriptInterface
    public void copyWord(String callbackId, String args) {
        Map<String, String> json = JsonUtils.fromJson(args, JsonUtils.MAP_STRING_TYPE);
        if (json == null) {
            send(CallBack.Builder.init(callbackId).error("fail"));
            return;
        }
        // A missing "word" key passes null to copyToClipboard. Whatever that call does with null
        // decides the result.
        String word = json.get("word");
        CommonUtils.copyToClipboard(activity, word);
        send(CallBack.Builder.init(callbackId).build());
    }

    @JavascriptInterface
    public void delData(String callbackId, String args) {
        Map<String, String> json = JsonUtils.fromJson(args, JsonUtils.MAP_STRING_TYPE);
        if (json != null) {
            String key = json.get("key");
            AppConfig.cache.removeValueForKey(key);
            // The success payload is the key itself, not the removed value. A missing key passes
            // null to removeValueForKey.
            send(CallBack.Builder.init(callbackId).success(key));
        } else {
            send(CallBack.Builder.init(callbackId).error("DelData Fail"));
        }
    }

    /**
     * Takes two maps: shareArgs builds the ShareObject, and args supplies the scene and goes to
     * the popup. This method sends no reply itself. The ShareActivity path passes callbackId on.
     */
    public void handleShare(Map<String, ?> shareArgs, String callbackId, Map<String, String> args) {
        String sceneValue = args.get("scene");
        if (sceneValue != null && sceneValue.contains(",")) {
            // several scenes: let the user pick one in the share popup
            args.put("scene", "0");
            SharePopup sharePopup = new SharePopup(activity);
            sharePopup.showWithParams(args);
            MusicFloatWindow.INSTANCE.hideTemporarily();
        } else {
            // Scene examples: "1,2" takes the popup branch above, "2" becomes 2, and a missing key
            // becomes 0. A non-numeric single value such as "a" makes Integer.valueOf throw
            // NumberFormatException.
            int scene = Optional.ofNullable(args.get("scene"))
                    .map(Integer::valueOf)
                    .orElse(0);
            // Unchecked cast: shareArgs is assumed to hold only String values.
            ShareObject map = ShareUtils.buildShareObject((Map<String, String>) shareArgs);
            if ("image".equals(map.type)) {
                // Image shares run FlashShareTask on the shared thread pool, and only the scene is
                // passed. The float window is hidden only on the ShareActivity path.
                ThreadPoolManager.getInstance().executor.execute(new FlashShareTask(activity, scene));
            } else {
                ShareActivity.launch(activity, map, scene, callbackId);
                MusicFloatWindow.INSTANCE.hideTemporarily();
            }
        }
    }

    @JavascriptInterface
    public void getAllStockAttStatus(String callbackId, String args) {
        Map<String, String> json = JsonUtils.fromJson(args, JsonUtils.MAP_STRING_TYPE);
        // args must parse as a JSON object even though none of its fields are read.
        if (json != null) {
            // returns the followed stocks as [{code:"..."}]
            String jsonStr = AppConfig.cache.decodeString("save_stock_code", "{}");
            Map<String, String> map = JsonUtils.fromJson(jsonStr
                    , JsonUtils.MAP_STRING_TYPE);
            JSONArray array = new JSONArray();
            // Example: {"A1":"x","B2":"y"} becomes [{"code":"A1"},{"code":"B2"}]. Order follows
            // HashMap iteration, not insertion. An unparsable stored value also gives "[]".
            for (String code : Optional.ofNullable(map)
                    .orElse(new HashMap<>())
                    .keySet()
                    ) {
                JSONObject o = new JSONObject();
                o.put("code", code);
                array.add(o);
            }
            // The array goes back as a JSON string, not as a structured object, so the page has to
            // parse it again.
            send(CallBack.Builder.init(callbackId).success(array.toJSONString()));
        } else {
            send(CallBack.Builder.init(callbackId).error("\u83b7\u53d6\u5931\u8d25"));
        }
    }

    @JavascriptInterface
    public void getCache(String callbackId, String args) {
        Map<String, String> map = new HashMap<>();
        String cache;
        try {
            // Sums the internal cache directory and, when external storage is mounted, the
            // external cache directory. Then it formats the byte total for display.
            long cacheLong = StockUtils2.getDirectorySize(context.getCacheDir());
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                cacheLong += StockUtils2.getDirectorySize(context.getExternalCacheDir());
            }
            cache = StockUtils2.formatFileSize(cacheLong);
        } catch (Exception e) {
            e.getMessage();
            cache = StockUtils2.formatFileSize(0);
        }
        map.put("cache", cache);
        send(CallBack.Builder.init(callbackId).success(map));
    }

    @JavascriptInterface
    public void getCurrentVoice(String callbackId, String args) {
        MusicPlayerController controller = (MusicPlayerController) PlayerProvider.controller;
        // Replies with the URL only when the player is playing and has a voice URL. Otherwise it
        // still reports success, with an empty string.
        if (controller.isPlaying() && controller.hasVoiceUrl()) {
            send(CallBack.Builder.init(callbackId).success(controller.getVoiceUrl()));
        } else {
            send(CallBack.Builder.init(callbackId).success(""));
        }
    }

    @JavascriptInterface
    public void getData(String callbackId, String args) {
        Map<String, String> json = JsonUtils.fromJson(args, JsonUtils.MAP_STRING_TYPE);
        JSONObject o = new JSONObject();
        if (json != null) {
            String key = json.get("key");
            // A key that is absent from the cache yields the default "". Values written by setData
            // or goBack can be read back here.
            send(CallBack.Builder.init(callbackId).success(AppConfig.cache.decodeString(key, "")));
        } else {
            o.put("data", "GetData Fail");
            send(CallBack.Builder.init(callbackId).error("GetData Fail"));
        }
    }

    @JavascriptInterface
    public void getImgList(String callbackId, String args) {
        Intent intent = new Intent(activity, PictureBrowseActivity.class);
        // args is passed unparsed as the "data" extra. PictureBrowseActivity has to interpret the
        // JSON itself.
        intent.putExtra("data", args);
        activity.startActivity(intent);
        send(CallBack.Builder.init(callbackId).build());
    }

    /**
     * Reports whether unread info items and system notices exist.
     * The unread lists are refreshed from the server at most once every 10 seconds.
     */
    @JavascriptInterface
    public void getMsgReadStatus(String callbackId, String args) {
        long currentTime = System.currentTimeMillis();
        // RedisTypeHolder.lastUpdate is static, so the 10-second throttle covers every bridge
        // instance. Example: calls at 0 s, 4 s and 12 s fetch, skip and fetch. The timestamp is
        // stored before the requests, so a failed fetch also blocks retries for 10 s.
        if (currentTime - RedisTypeHolder.lastUpdate > 10000L) {
            RedisTypeHolder.lastUpdate = currentTime;
            RequestModel infoModel = new RequestModel().url(new StringBuilder()
                    .append(ApiUrls.baseUrl)
                    .append("/customer/app/redis/getAppInfoListByUserId")
                    .toString());
            // Both requests run on the IO scheduler and the reply below does not wait for them.
            // What they change is seen only by later calls, through whatever the consumers write.
            ApiClient.INSTANCE
                    .requestWith(infoModel,
                            new JsonParseFunction2(InfoRedisResponseBean.class), null)
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                            InfoRedisConsumer.instance,
                            RedisTypeHolder.errorHandler,
                            Functions.EMPTY_ACTION
                    );
            ApiClient.INSTANCE
                    .requestWith(
                            new RequestModel().url(new StringBuilder()
                                    .append(ApiUrls.baseUrl)
                                    .append("/customer/app/redis/getAppSysNoticeListByUserId")
                                    .toString()),
                            new JsonParseFunction2(NoticeRedisResponseBean.class), null)
                    .subscribeOn(Schedulers.io())
                    .subscribe(NoticeRedisConsumer.instance,
                            RedisTypeHolder.errorHandler,
                            Functions.EMPTY_ACTION
                            );
        }
        // The answer is built from the cached red_notice_info and red_notice maps as they are
        // right now.
        Map<String, Boolean> data = new HashMap<>();
        Map<String, String> infoNotices = JsonUtils.fromJson(
                AppConfig.cache.decodeString("red_notice_info"), JsonUtils.MAP_STRING_TYPE);
        // true exactly when red_notice_info holds at least one entry. A missing or unparsable
        // value gives false. setInfoRead removes entries from this map.
        data.put("infoIsRead", infoNotices != null && !infoNotices.isEmpty());
        Map<String, String> sysNotices = JsonUtils.fromJson(
                AppConfig.cache.decodeString("red_notice"),
                JsonUtils.MAP_STRING_TYPE);
        // Same rule for red_notice, which setSysNoticeRead shrinks.
        data.put("sysNoticeIsRead", sysNotices != null && !sysNotices.isEmpty());
        send(CallBack.Builder.init(callbackId).success(data));
    }

    @JavascriptInterface
    public void getPlayingItem(String callbackId, String args) {
        MusicPlayerController controller = (MusicPlayerController) PlayerProvider.controller;
        String voiceUrl = controller.getVoiceUrl();
        // Unlike getCurrentVoice, a missing URL or a stopped player produces an error reply, with
        // an empty message.
        if (TextUtils.isEmpty(voiceUrl) || !controller.isPlaying()) {
            send(CallBack.Builder.init(callbackId).error(""));
            return;
        }
        Map<String, Object> data = new HashMap<>();
        data.put("id", voiceUrl);
        // The voice URL is used as the item id, with the fixed type "brs".
        data.put("type", "brs");
        send(CallBack.Builder.init(callbackId).success(data));
    }

    @JavascriptInterface
    public void getSysMsgState(String callbackId, String args) {
        Map<String, Object> data = new HashMap<>();
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        boolean enabled;
        // From API 24 on, NotificationManagerCompat gives the answer directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            enabled = notificationManager.areNotificationsEnabled();
        } else {
            // older systems: check the OP_POST_NOTIFICATION app-op by reflection
            AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            ApplicationInfo appInfo = context.getApplicationInfo();
            String packageName = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;
            try {
                // Class.forName on AppOpsManager's own name simply yields AppOpsManager.class
                // again. The method and field are then looked up through reflection.
                Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());
                enabled = (Integer) appOpsClass.getMethod("checkOpNoThrow", int.class, int.class, String.class)
                        .invoke(appOps,
                                (Integer) appOpsClass.getDeclaredField("OP_POST_NOTIFICATION").get(Integer.class),
                                uid, packageName) == 0;
            } catch (ClassNotFoundException | NoSuchMethodException | NoSuchFieldException
                    | InvocationTargetException | IllegalAccessException | RuntimeException e) {
                // If the reflective lookup fails in any way, notifications are reported as
                // enabled.
                enabled = true;
            }
        }
        data.put("sysMsgState", enabled);
        send(CallBack.Builder.init(callbackId).success(data));
    }

    @JavascriptInterface
    public void getSystemConfig(String callbackId, String args) {
        CallBack.Builder init = CallBack.Builder.init(callbackId);
        final AppApplication instance = AppApplication.instance;
        // SystemConfig is built once and cached on the application instance. Later calls reuse it
        // and refresh only themeType.
        if (instance.systemConfig == null) {
            SystemConfig config = new SystemConfig();
            int statusBarHeight1;
            try {
                // Reads the platform's status_bar_height dimension id through reflection on the
                // internal R$dimen class, then turns it into pixels. Any failure leaves -1.
                Class<?> c = Class.forName("com.android.internal.R$dimen");
                Object obj = c.newInstance();
                int statusBarHeight = Integer.parseInt(c.getField("status_bar_height").get(obj).toString());
                statusBarHeight1 = instance.getResources().getDimensionPixelSize(statusBarHeight);
            } catch (Exception e) {
                e.printStackTrace();
                statusBarHeight1 = -1;
            }
            try {
                // the page is 7.5 units wide, so the height is scaled to those units
                Integer widthPixels = instance.getResources().getDisplayMetrics().widthPixels;
                // Example: with a width of 1080 px and a status bar of 72 px, v = 7.5 / 1080 and
                // the height becomes 0.5 units. When the lookup failed, -1 gives a small negative
                // value.
                float v = 7.5F / widthPixels.intValue();
                float divideH = v * statusBarHeight1;
                config.statusBarHeight = divideH;
                config.driveId = ApiUrls.driveId;
                config.version = StockUtils2.getVersionName(instance);
                config.isQingMing = ApiUrls.GRAY_MODE;
                config.server.put("jt2", ApiUrls.baseUrl);
                config.server.put("apiUrl", ApiUrls.baseUrl);
                config.server.put("gateWay", ApiUrls.GATEWAY);
            } catch (Exception e) {
                // An exception here still leaves a partly filled config, and it is cached below,
                // so its missing fields stay missing until the process restarts.
                e.printStackTrace();
            }
            instance.systemConfig = config;
        }
        // Recomputed on every call because night mode can change while the process runs: 0 is day
        // mode, 1 is night mode.
        instance.systemConfig.themeType = !AppConfig.isNightMode(instance) ? 0 : 1;
        send(init.success(instance.systemConfig));
    }

    @JavascriptInterface
    public void goBack(String callbackId, String args) {
        // The raw args are stored before CLICK_BACK is posted, so the value can be read back with
        // getData using the key __goBackParam__.
        AppConfig.cache.encode("__goBackParam__", args);
        send(NativeCommand.CLICK_BACK, args);
        send(CallBack.Builder.init(callbackId).build());
    }

    @JavascriptInterface
    public void goToEnclosure(String callbackId, String args) {
        // Parsing, starting the viewer and replying all run on the UI thread. A failed parse skips
        // the launch but still sends an empty success reply.
        activity.runOnUiThread(() -> {
            Map<String, String> json = JsonUtils.fromJson(args, JsonUtils.MAP_STRING_TYPE);
            if (json != null) {
                // Whatever app handles ACTION_VIEW for this URI opens it.
                Uri url = Uri.parse(json.get("url"));
                Intent intent = new Intent(Intent.ACTION_VIEW, url);
                context.startActivity(intent);
            }
            send(CallBack.Builder.init(callbackId).build());
        });
    }

    @JavascriptInterface
    public void goToOrgPage(String callbackId, String args) {
        Map<String, String> json = JsonUtils.fromJson(args, JsonUtils.MAP_STRING_TYPE);
        if (json != null) {
            String orgCode = json.get("orgCode");
            // Opens the detail screen only when AppApplication.getActivity(2) is not already an
            // InstitutionalDetailActivity. In both cases the top activity is finished afterwards.
            if(!(AppApplication.getActivity(2) instanceof InstitutionalDetailActivity)){
                InstitutionalDetailActivity.launchDetail(activity,orgCode);
            }
            AppApplication.getTopActivity().finish();
        }
        send(CallBack.Builder.init(callbackId).build());
    }

    /**
     * Runs on the UI thread from openInfoVoice. Both infoId and voiceUrl must be non-empty.
     * Otherwise a toast is shown and an error reply "fail" is sent.
     */
    public void playInfoVoice(Map<String, String> json, String callbackId) {
        String coverImgUrl = json.get("coverImgUrl");
        String voiceUrl = json.get("voiceUrl");
        String infoType = json.get("infoType");
        String mainTitle = json.get("mainTitle");
        String infoId = json.get("infoId");
        if (!TextUtils.isEmpty(infoId) && !TextUtils.isEmpty(voiceUrl)) {
            MusicPlayerController controller = (MusicPlayerController) PlayerProvider.controller;
            MusicPlayService service = controller.service;
            if (service != null) {
                // playingFromList is set, to true, only when the service is already playing and
                // has no currentUrl. This is checked before currentUrl is overwritten below.
                if (service.isPlaying() && service.currentUrl == null) {
                    service.playingFromList = service.isPlaying();
                }
                service.currentUrl = voiceUrl;
                // The cover image URL is stored as the current voice tag, and mainTitle as its
                // name.
                service.currentVoiceTag = coverImgUrl;
                service.currentVoiceName = mainTitle;
            }
            // The controller gets the URL even when the service is null. getCurrentVoice and
            // getPlayingItem read it back.
            controller.setVoiceUrl(voiceUrl);
            DialogUtils.checkOverlayPermission(activity);
            send(CallBack.Builder.init(callbackId).build());
        } else {
            CommonUtils.showToast(activity, "\u53c2\u6570\u5f02\u5e38");
            send(CallBack.Builder.init(callbackId).error("fail"));
        }
    }

    @JavascriptInterface
    public void http(String callbackId, String args) {
        // The whole args string must deserialize into a RequestModel. A null url stops with an
        // error reply before any request is made.
        RequestModel requestModel = JsonUtils.fromJson(args, RequestModel.class);
        if (requestModel != null) {
            String url = requestModel.url;
            if (url == null) {
                send(CallBack.Builder.init(callbackId).error("\u8bf7\u6c42\u5730\u5740\u9519\u8bef"));
                return;
            }

            Options options = requestModel.options;
            Cache cache = options != null ? options.cache : null;
            // Caching applies only when all four cache keys are given. Otherwise the request is
            // sent as is and the raw response is returned.
            if (cache != null
                    && cache.preKey != null && cache.cacheKey != null
                    && cache.checkKey != null && cache.postKey != null) {
                // cached request: the stored response is keyed by preKey + the cacheKey value
                String cacheKey = cache.preKey + requestModel.data.get(cache.cacheKey);
                String string = AppConfig.cache.decodeString(cacheKey);

                Map<String, Object> cacheMap = JsonUtils.fromJson(string
                        , JsonUtils.MAP_OBJECT_TYPE);
                if (cacheMap == null) {
                    // No usable stored entry: the request is sent and the response text is stored
                    // under cacheKey once it parses.
                    sendRequestWithCache(callbackId, requestModel, cacheKey);
                    return;
                }
                Object checkVal = cacheMap.get(cache.checkKey);
                if (checkVal == null) {
                    sendRequestWithCache(callbackId, requestModel, cacheKey);
                    return;
                }
                // send the cached check value; the cache is replaced only when the server returns a different one
                requestModel.data.put(cache.postKey, checkVal);
                sendRequest(callbackId, requestModel, (newCacheVal) -> {
                    Map<String, Object> newCacheMap = JsonUtils.fromJson(newCacheVal
                            , JsonUtils.MAP_OBJECT_TYPE);
                    if (newCacheMap == null) {
                        Log.e(TAG, "\u53cd\u5e8f\u5217\u5316\u5931\u8d25\uff0c\u8fd4\u56de\u6570\u636e\uff1a" + newCacheVal);
                        throw new RuntimeException("\u8bf7\u6c42\u6570\u636e\u89e3\u6790\u5f02\u5e38");
                    }
                    Object newCheckVal = newCacheMap.get(cache.checkKey);
                    if (newCheckVal == null) {
                        // The response has no check value, so the page gets the stored map instead
                        // of the new response.
                        return cacheMap;
                    }
                    else if (!checkVal.equals(newCheckVal)) {
                        // A new check value replaces the stored text, and the new map is returned.
                        AppConfig.cache.encode(cacheKey, newCacheVal);
                        return newCacheMap;
                    }
                    else {
                        return cacheMap;
                    }
                });
            } else {
                sendRequest(callbackId, requestModel, null);
            }
        } else {
            send(CallBack.Builder.init(callbackId).error("\u53cd\u5e8f\u5217\u5316\u53c2\u6570\u5931\u8d25"));
        }
    }

    /**
     * The parser turns the response text into a map. The optional map function then post-processes
     * it, which http uses to swap in cached data. The subscription runs on the IO scheduler.
     */
    private void sendRequest(String callbackId, RequestModel requestModel
            , Function<String, Map<String, Object>> map) {

        ApiClient.INSTANCE.requestWith(requestModel, (Function<String, Map<String, Object>>) new JsonParseFunction(ApiClient.mapType), map)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        (response) -> {
                            // String.valueOf makes a numeric -1 and a string "-1" match alike.
                            // Example: {"code":-1,"msg":"x"} gives error "x", and {"code":0,...}
                            // gives success with the whole map.
                            if ("-1".equals(String.valueOf(response.get("code")))) {
                                send(CallBack.Builder.init(callbackId).error(response.get("msg")));
                            } else {
                                send(CallBack.Builder.init(callbackId).success(response));
                            }
                        }, throwable -> {
                            // The error reply goes first. handleRequestError may then ask the host
                            // to reload by posting CALL_RELOAD.
                            send(CallBack.Builder.init(callbackId).error(throwable.getMessage()));
                            ApiClient.handleRequestError(TAG, throwable,
                                    () -> send(NativeCommand.CALL_RELOAD, null));
                        }
                        , Functions.EMPTY_ACTION);
    }

    private void sendRequestWithCache(String callbackId, RequestModel requestModel, String cacheKey) {
        // Stores the raw response text only after it parses as a map, so unparsable text never
        // replaces a cache entry.
        sendRequest(callbackId, requestModel, (value) -> {
            Map<String, Object> map = JsonUtils.fromJson(value, JsonUtils.MAP_OBJECT_TYPE);
            if (map == null) {
                Log.e(TAG, "\u53cd\u5e8f\u5217\u5316\u5931\u8d25\uff0c\u8fd4\u56de\u6570\u636e\uff1a" + value);
                throw new RuntimeException("\u8bf7\u6c42\u6570\u636e\u89e3\u6790\u5f02\u5e38");
            }
            AppConfig.cache.encode(cacheKey, value);
            return map;
        });
    }

    @JavascriptInterface
    public void jumpOrg(String callbackId, String args) {
        Map<String, String> json = JsonUtils.fromJson(args, JsonUtils.MAP_STRING_TYPE);
        if (json != null) {
            String orgCode = json.get("orgCode");
            // Unlike goToOrgPage, this always opens the detail screen and finishes nothing. A
            // failed parse still gets an empty success reply.
            InstitutionalDetailActivity.launchDetail(activity, orgCode);
        }
        send(CallBack.Builder.init(callbackId).build());
    }

    /**
     * Runs on the UI thread from setWebFullScreen. It changes only NoActionBarWebContainer
     * activities, removing all padding from ll_root. The success reply "" is sent for any activity
     * type.
     */
    public void setStatusBarStyle(String args, String callbackId) {
        Map<String, String> json = JsonUtils.fromJson(args, JsonUtils.MAP_STRING_TYPE);
        if (activity instanceof NoActionBarWebContainer) {
            ((NoActionBarWebContainer) activity).findViewById(R.id.ll_root).setPadding(0, 0, 0, 0);
            String statusNumber;
            if (json != null) {
                statusNumber = json.get("statusNumber");
            } else {
                statusNumber = "";
            }
            // "0" selects black and "1" selects white. Any other value, a missing key or a failed
            // parse leaves the color as it is.
            if ("0".equals(statusNumber)) {
                AppConfig.setStatusBarColor(activity, ThemeColor.BLACK);
            } else if ("1".equals(statusNumber)) {
                AppConfig.setStatusBarColor(activity, ThemeColor.WHITE);
            } else if ("2".equals(statusNumber)) {
                // keeps the current status bar style
            }
        }
        send(CallBack.Builder.init(callbackId).success(""));
    }

    @JavascriptInterface
    public void log(String callbackId, String args) {
        // args is ignored. The call is only acknowledged.
        send(CallBack.Builder.init(callbackId).build());
    }

    @JavascriptInterface
    public void logOut(String callbackId, String args) {
        // Only confirming the dialog removes the stored token and asks the host to reload.
        DialogUtils.showLogoutDialog(context, "\u786e\u5b9a\u8981\u9000\u51fa\u767b\u5f55?", new ActionCallback() {
            @Override
            public void onBegin() {
                AppConfig.cache.remove("token");
                send(NativeCommand.CALL_RELOAD, null);
            }

            @Override
            public void onEnd() {

            }
        });
        // This reply is sent right after the dialog is shown, before the user answers, so it does
        // not show whether the user logged out.
        send(CallBack.Builder.init(callbackId).build());
    }

    @JavascriptInterface
    public void nativeCalendar(String callbackId, String args) {
        Map<String, String> json = JsonUtils.fromJson(args, JsonUtils.MAP_STRING_TYPE);
        if (json == null) {
            send(CallBack.Builder.init(callbackId).error("fail"));
            return;
        }
        String date = json.get("date");
        String dateFormat = json.get("dateFormat");
        CalendarDialog.Builder builder = new CalendarDialog.Builder(context);
        // date is read with dateFormat as its pattern. Both may be null if the keys are missing.
        builder.initDate(date, dateFormat);
        // The reply is sent only when a date is picked, as {date: ...}.
        builder.callback = (view, date1) -> {
            HashMap<String, Object> result = new HashMap<>();
            result.put("date", date1);
            send(CallBack.Builder.init(callbackId).success(result));
        };
        builder.create().show();
    }

    @JavascriptInterface
    public void openBrsDetail(String callbackId, String args) {
        Map<String, String> json = JsonUtils.fromJson(args, JsonUtils.MAP_STRING_TYPE);
        if (json == null) {
            send(CallBack.Builder.init(callbackId).error("fail"));
            return;
        }
        String infoId = json.get("infoId");
        String infoType = json.get("infoType");
        Intent intent = new Intent(activity, MusicDetailActivity.class);
        // infoId is passed as the "voiceId" extra, next to infoType.
        intent.putExtra("voiceId", infoId);
        intent.putExtra("infoType", infoType);
        activity.startActivity(intent);
        send(CallBack.Builder.init(callbackId).build());
    }

    @JavascriptInterface
    public void openCallPhone(String callbackId, String args) {
        Map<String, String> json = JsonUtils.fromJson(args, JsonUtils.MAP_STRING_TYPE);
        if (json == null) {
            send(CallBack.Builder.init(callbackId).error("fail"));
            return;
        }
        String phone = json.get("phone");
        // ACTION_DIAL only opens the dialer with the number filled in, so no call-phone permission
        // is needed. A missing phone key yields the URI "tel:null".
        Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        activity.startActivity(dialIntent);
        send(CallBack.Builder.init(callbackId).build());
    }

    @JavascriptInterface
    public void openHome(String callbackId, String args) {
        Map<String, String> json = JsonUtils.fromJson(args, JsonUtils.MAP_STRING_TYPE);
        if (null != json) {
            String type = json.get("type");
            String name = json.get("name");
            // Only type "home" with name "hudong" posts the arguments to MainActivity's channel
            // and closes the other activities. Every other parsed input still returns {openHome:
            // true}.
            if ("home".equals(type) && "hudong".equals(name)) {
                LiveEventBus.get(MainActivity.class.getSimpleName())
                        .post(EventData.instance(NativeCommand.CUSTOM, json));

                AppApplication.finishOtherActivities();
            }
            Map<String, Object> result = new HashMap<>();
            result.put("openHome", true);
            send(CallBack.Builder.init(callbackId).success(result));
        } else {
            send(CallBack.Builder.init(callbackId).error("\u6253\u5f00\u5931\u8d25"));
        }
    }

    @JavascriptInterface
    public void openIndexPage(String callbackId, String args) {
        Map<String, String> json = JsonUtils.fromJson(args, JsonUtils.MAP_STRING_TYPE);
        if (json == null) {
            send(CallBack.Builder.init(callbackId).error("fail"));
            return;
        }
        String pageUrl = json.get("pageUrl");
        // pageUrl must be present, because contains() is called on it directly. Only
        // index-info.html pages are routed to the info tab of a root MainActivity.
        if (pageUrl.contains("index-info.html")) {
            Activity rootActivity = AppApplication.getRootActivity();
            if (rootActivity instanceof MainActivity) {
                // The tab callback and finishOtherActivities run later on the UI thread. The empty
                // reply below is sent before that work happens.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ((MainActivity) rootActivity)
                                .invokeJsCallback(TabIndex.INFO_INDEX_ENUM.getCurrentIndex(),
                                        json.get("method"), json.get("fcode"));
                        AppApplication.finishOtherActivities();
                    }
                });
            }
        }
        send(CallBack.Builder.init(callbackId).build());
    }

    @JavascriptInterface
    public void openInfoVoice(String callbackId, String args) {
        Map<String, String> json = JsonUtils.fromJson(args, JsonUtils.MAP_STRING_TYPE);
        if (json == null) {
            send(CallBack.Builder.init(callbackId).error("fail"));
            return;
        }
        // Parsing is done here, and the player setup, including the reply, runs on the UI thread.
        activity.runOnUiThread(() -> playInfoVoice(json, callbackId));
    }

    @JavascriptInterface
    public void openLogin(String callbackId, String args) {
        // No arguments are read, and the reply is sent right after the login screen starts.
        CommonUtils.startActivityByClass(activity, LoginActivity.class);
        send(CallBack.Builder.init(callbackId).build());
    }

    @JavascriptInterface
    public void openPdf(String callbackId, String args) {
        Map<String, String> json = JsonUtils.fromJson(args, JsonUtils.MAP_STRING_TYPE);
        if (json != null) {
            String url = json.get("url");
            String title = json.get("title");
            // Only url is required. title may be null, and an error reply is sent when the parse
            // fails or url is missing.
            if (url != null) {
                Intent intent = new Intent(context, PdfViewActivity.class);
                intent.putExtra("title", title);
                intent.putExtra("pdfUrl", url);
                context.startActivity(intent);
                send(CallBack.Builder.init(callbackId).build());
                return;
            }
        }
        send(CallBack.Builder.init(callbackId).error("\u6253\u5f00pdf\u5931\u8d25"));
    }

    @JavascriptInterface
    public void openStock(String callbackId, String args) {
        Map<String, String> json = JsonUtils.fromJson(args, JsonUtils.MAP_STRING_TYPE);
        if (json == null) {
            send(CallBack.Builder.init(callbackId).error("fail"));
            return;
        }
        String exChange = json.get("exchange");
        String code = json.get("code");
        // Exchange and code are joined with no separator. Example: "X" and "123" give "X123", and
        // a missing key adds the text "null".
        StockUtils.jumpStockDetail(activity, exChange + code);
        send(CallBack.Builder.init(callbackId).build());
    }

    @JavascriptInterface
    public void openVideo(String callbackId, String args) {
        Map<String, String> json = JsonUtils.fromJson(args, JsonUtils.MAP_STRING_TYPE);
        if (json == null) {
            send(CallBack.Builder.init(callbackId).error("fail"));
            return;
        }
        String infoId = json.get("infoId");
        String resourceType = json.get("resourceType");
        // Which screen opens is decided by CommonUtils.jumpByActivityType from the resource type.
        CommonUtils.jumpByActivityType(activity, infoId, resourceType);
        send(CallBack.Builder.init(callbackId).build());
    }

    @JavascriptInterface
    public void openWindow(String callbackId, String args) {
        Map<String, String> json = JsonUtils.fromJson(args, JsonUtils.MAP_STRING_TYPE);
        // The URL comes from UrlExtractor and then UrlResolver. A null json, or either step
        // returning null, gives "".
        String url = (String) Optional.ofNullable(json)
                .map(UrlExtractor.INSTANCE)
                .map(UrlResolver.INSTANCE)
                .orElse("");
        // infoType=13 pages are questionnaires and open in their own native screen
        if (url.contains("infoType=13")) {
            // The survey screen gets only the infoId query parameter of the URL.
            String infoId = CommonUtils.getUrlParam(url, "infoId");
            QuestionnaireSurveyDetailActivity.startSurveyDetail(context, infoId);
            send(CallBack.Builder.init(callbackId).build());
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("url", url);
        // Only the exact string "false" for noBar selects the container without an action bar. Any
        // other value, or no value, opens WebContainer with a title from TitleExtractor.
        if (json != null && "false".equals(json.get("noBar"))) {
            intent.setClass(context, NoActionBarWebContainer.class);
        } else {
            intent.putExtra("title", (String) Optional.ofNullable(json)
                    .map(TitleExtractor.INSTANCE)
                    .orElse(""));
            intent.setClass(context, WebContainer.class);
        }
        context.startActivity(intent);
        send(CallBack.Builder.init(callbackId).build());
    }

    @JavascriptInterface
    public void setData(String callbackId, String args) {
        Map<String, String> json = JsonUtils.fromJson(args, JsonUtils.MAP_STRING_TYPE);
        if (json != null) {
            String value = json.get("value");
            String key = json.get("key");
            // Stored under the page's key and read back by getData. A missing key or value passes
            // null to encode.
            AppConfig.cache.encode(key, value);
            // The success payload is the key, not the value.
            send(CallBack.Builder.init(callbackId).success(key));
        } else {
            send(CallBack.Builder.init(callbackId).error("SetData Fail"));
        }
    }

    @JavascriptInterface
    public void setInfoRead(String callbackId, String args) {
        Map<String, String> json = JsonUtils.fromJson(args, JsonUtils.MAP_STRING_TYPE);
        if (json == null) {
            send(CallBack.Builder.init(callbackId).error("fail"));
            return;
        }
        String infoId = json.get("infoId");
        String issuerDataStr = json.get("issuerDttm");
        // issuerDttm must be a numeric string of epoch seconds. A missing or non-numeric value
        // makes parseLong throw NumberFormatException, and no reply is sent.
        long issuerData = Long.parseLong(issuerDataStr);
        // The info list is bucketed by day: the key is "notice_info_list" followed by the
        // eight-digit yyyyMMdd of issuerDttm × 1000 ms.
        String key = "notice_info_list"
                + CommonUtils.formatDate(issuerData * 1000L, "yyyyMMdd");
        String str = AppConfig.cache.decodeString(key);
        if (CommonUtils.isNotEmptyStr(str)) {
            List<InfoRedisBean> infos = JsonUtils.fromJson(str, RedisTypeHolder.infoListType);
            int size = infos.size();
            // Only the first item with a matching infoId is marked read. The list is written back
            // even when nothing matched.
            for (InfoRedisBean info : infos) {
                if (info.getInfoId().equals(infoId)) {
                    info.setIsRead("1");
                    break;
                }
            }
            String json1 = JsonUtils.toJson(infos);
            AppConfig.cache.encode(key, json1);
        }
        Map<String, String> infoNotices = JsonUtils.fromJson(AppConfig.cache.decodeString("red_notice_info")
                , JsonUtils.MAP_STRING_TYPE);
        if (infoNotices != null) {
            // Removing the id from red_notice_info is what getMsgReadStatus counts, so the unread
            // flag clears once this map is empty.
            infoNotices.remove(infoId);
            AppConfig.cache.encode("red_notice_info", JsonUtils.toJson(infoNotices));
        }
        send(CallBack.Builder.init(callbackId).build());
    }

    @JavascriptInterface
    public void setStatusBarFontColor(String callbackId, String args) {
        Map<String, String> json = JsonUtils.fromJson(args, JsonUtils.MAP_STRING_TYPE);
        if (json != null) {
            String type = json.get("type");
            // The raw type string is posted as is. Its meaning is left to the SET_BAR_COLOR
            // handler.
            send(NativeCommand.SET_BAR_COLOR, type);
            send(CallBack.Builder.init(callbackId).build());
        } else {
            send(CallBack.Builder.init(callbackId).error("fail"));
        }
    }

    @JavascriptInterface
    public void setStockAttStatus(String callbackId, String args) {
        Map<String, String> json = JsonUtils.fromJson(args, JsonUtils.MAP_STRING_TYPE);
        if (json != null) {
            String code = json.get("code");
            String isAtt = json.get("isAtt");
            // isAtt "1" follows the code, and any other value, including a missing one, unfollows
            // it.
            StockSubscriptionHelper.updateStockCode(code, "1".equals(isAtt));
            // The success reply carries the same fixed message whether the stock was followed or
            // unfollowed.
            send(CallBack.Builder.init(callbackId).success("\u6dfb\u52a0\u6210\u529f"));
        } else {
            send(CallBack.Builder.init(callbackId).error("\u6dfb\u52a0\u5931\u8d25"));
        }
    }

    @JavascriptInterface
    public void setSysMsgOpen(String callbackId, String args) {
        Intent localIntent = new Intent();
        // The action is the same on both paths. Only the extras that name the app differ:
        // EXTRA_APP_PACKAGE from API 26 on, and app_package plus app_uid before that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            localIntent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            localIntent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            localIntent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            localIntent.putExtra("app_package", context.getPackageName());
            localIntent.putExtra("app_uid", context.getApplicationInfo().uid);
        }
        context.startActivity(localIntent);
        send(CallBack.Builder.init(callbackId).build());
    }

    @JavascriptInterface
    public void setSysNoticeRead(String callbackId, String args) {
        Map<String, String> json = JsonUtils.fromJson(args, JsonUtils.MAP_STRING_TYPE);
        if (json == null) {
            send(CallBack.Builder.init(callbackId).error("fail"));
            return;
        }
        String noticeId = json.get("noticeId");

        // Unlike setInfoRead, system notices live in a single notice_list entry, not in per-day
        // buckets.
        String str = AppConfig.cache.decodeString("notice_list");
        if (CommonUtils.isNotEmptyStr(str)) {
            List<NoticeRedisBean> notices = JsonUtils.fromJson(str, RedisTypeHolder.noticeListType);
            int size = notices.size();
            // Only the first notice with a matching id is marked read. The list is saved again
            // even when nothing matched.
            for (NoticeRedisBean notice : notices) {
                if (notice.getNoticeId().equals(noticeId)) {
                    notice.setIsRead("1");
                    break;
                }
            }

            String json1 = JsonUtils.toJson(notices);
            AppConfig.cache.encode("notice_list", json1);
        }
        Map<String, String> result = JsonUtils.fromJson(AppConfig.cache.decodeString("red_notice")
                , JsonUtils.MAP_STRING_TYPE);
        if (result != null) {
            // Removing the id from red_notice lowers the sysNoticeIsRead flag in getMsgReadStatus
            // once the map is empty.
            result.remove(noticeId);
            AppConfig.cache.encode("red_notice", JsonUtils.toJson(result));
        }
        send(CallBack.Builder.init(callbackId).build());
    }

    @JavascriptInterface
    public void setTitle(String callbackId, String args) {
        Map<String, String> json = JsonUtils.fromJson(args, JsonUtils.MAP_STRING_TYPE);
        // A failed parse posts an empty title. A missing title key posts null.
        String title = "";
        if (json != null) {
            title = json.get("title");
        }
        send(NativeCommand.SET_TITLE, title);
        send(CallBack.Builder.init(callbackId).build());

    }

    @JavascriptInterface
    public void setWebFullScreen(String callbackId, String args) {
        activity.runOnUiThread(() -> {
            // The status bar work and its reply both run on the UI thread.
            setStatusBarStyle(args, callbackId);
        });
    }

    @JavascriptInterface
    public void share(String callbackId, String args) {
        // JsCallbackTask receives this bridge, the raw args and the callbackId, and runs on the UI
        // thread. Any reply comes from that task.
        activity.runOnUiThread(new JsCallbackTask(this, args,
                callbackId));
    }

    @JavascriptInterface
    public void showReportDialog(String callbackId, String args) {
        Map<String, Object> data = JsonUtils.fromJson(args, JsonUtils.MAP_OBJECT_TYPE);
        // An unparsable or empty object returns silently, and no reply is ever sent for this call.
        if (data == null || data.size() <= 0) {
            return;
        }
        // infoId and infoType must be JSON strings. A numeric value in the object map fails the
        // String cast.
        String infoId = (String) data.get("infoId");
        String infoType = (String) data.get("infoType");
        Intent intent = new Intent(activity, ReportActivity.class);
        intent.putExtra("infoId", infoId);
        intent.putExtra("infoType", infoType);
        activity.startActivity(intent);
    }

    @JavascriptInterface
    public void toast(String callbackId, String args) {
        Map<String, String> json = JsonUtils.fromJson(args, JsonUtils.MAP_STRING_TYPE);
        if (json != null) {
            String msg = json.get("msg");
            // An empty message shows nothing but still gets a success reply.
            if (!CommonUtils.isEmptyStr(msg)) {
                CommonUtils.showToast(activity, msg);
            }
            send(CallBack.Builder.init(callbackId).build());
        } else {
            send(CallBack.Builder.init(callbackId).error("fail"));
        }
    }

    @JavascriptInterface
    public void updateStatus(String callbackId, String args) {
        Map<String, String> data = JsonUtils.fromJson(args, JsonUtils.MAP_STRING_TYPE);
        if (data != null) {
            String type = data.get("type");
            String name = data.get("name");
            // Routes by type to fixed channel names. zixun+read goes to HomeNewsFragment. hudong
            // goes to HuDongFragmentRefresh, and name comm also goes to HomeNewsFragment. video
            // goes to VideoNewFragment. Other types only get the reply.
            if ("zixun".equals(type) && "read".equals(name)) {
                LiveEventBus.get("HomeNewsFragment").post(EventData.instance(NativeCommand.CUSTOM, data));
            } else if ("hudong".equals(type)) {
                LiveEventBus.get("HuDongFragmentRefresh").post(EventData.instance(NativeCommand.CUSTOM, data));
                if ("comm".equals(name)) {
                    LiveEventBus.get("HomeNewsFragment").post(EventData.instance(NativeCommand.CUSTOM, data));
                }
            } else if ("video".equals(type)) {
                LiveEventBus.get("VideoNewFragment").post(EventData.instance(NativeCommand.CUSTOM, data));
            } else if ("refresh".equals(type)) {
                String value = data.get("value");
                activity.runOnUiThread(() -> {
                    if ("1".equals(value)) {
                        // reload the previous web page only
                        ArrayList<Activity> webContainerActivities = AppApplication.getWebContainerActivities(activity);
                        // The last entry is taken as the current page, so the one before it is the
                        // page underneath. Every entry is cast to NoActionBarWebContainer.
                        if (webContainerActivities.size() >= 2) {
                            Activity parent = webContainerActivities.get(webContainerActivities.size() - 2);
                            ((NoActionBarWebContainer) parent).webView.loadUrl("javascript:window.onReload && window.onReload()");
                        }
                    } else if ("2".equals(value)) {
                        // reload every web page below the current one
                        ArrayList<Activity> webContainerActivities = AppApplication.getWebContainerActivities(activity);
                        if (webContainerActivities.size() >= 2) {
                            // Example: with three pages, indices 0 and 1 reload and index 2, the
                            // current page, is skipped.
                            for (int i = 0; i < webContainerActivities.size() - 1; i++) {
                                Activity o = webContainerActivities.get(i);
                                ((NoActionBarWebContainer) o).webView.loadUrl("javascript:window.onReload && window.onReload()");
                            }
                        }
                    } else {
                        // Any value other than "1" or "2" only resets ApiUrls.refreshFlag.
                        ApiUrls.refreshFlag = 0;
                    }
                });
            }
            Map<String, Object> json = new HashMap<>();
            // The reply is sent right away with an empty object for any parsed input, before the
            // UI-thread refresh runs.
            send(CallBack.Builder.init(callbackId).success(json));
        } else {
            send(CallBack.Builder.init(callbackId).error(""));
        }
    }

    @JavascriptInterface
    public void thirdLogin(String callbackId, String args) {
    }

    @JavascriptInterface
    public void thirdPay(String callbackId, String args) {

    }

}
