/*
 * Turns a JSON route descriptor string into an in-app action such as opening a screen, a web page,
 * a dialog or the phone dialer. handleUrl parses the string and reads its "t" type, "p" payload,
 * "n" name and "ex" extras, then checks the type against a fixed list of known types. Each known
 * type navigates through the RouterNavigator singleton, asks for login with a callback parameter
 * object, fetches config, shows a dialog or dials a number. A type that is not in the list falls
 * through to dispatchUrl, which handles web and PDF links, stock detail lists and a generic route
 * lookup. Both methods share the ReportJsonBuilder and RouterNavigator singletons, so each use
 * resets or re-targets them before reading their result.
 */
package app.jump;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import app.net.param.ContextMapParam;
import app.net.param.ContextNameParam;
import app.net.param.ContextParam;
import app.net.param.ContextTextParam;
import app.net.param.CopyWechatListener;
import app.net.param.CancelDialogListener;
import app.net.param.DismissListener;
import app.net.param.HelpCenterHandler;
import app.net.param.KeyParam;
import app.net.param.KeyValueParam;
import app.net.param.KeyValueParam;
import app.net.param.NameParam;
import app.net.param.PathParam;
import app.net.param.TitleParam;
import app.net.param.TokenParam;
import app.net.param.TradeListHandler;
import app.net.param.TradeUnLoginHandler;
import app.net.param.TransferFaqHandler;
import app.net.param.UnLoginHandler;
import app.net.param.UrlContextParam;
import app.net.param.UrlParam;
import app.net.param.ValueParam;
import app.net.param.ViewContextParam;
import app.net.param.UnLoginHandler;
import app.config.cache.ConfigCache;
import app.router.RouteTable;
import app.stat.report.ReportJsonBuilder;
import app.stat.report.RouterNavigator;
import app.stock.market.AppConfig;
import app.stock.track.NetworkChecker;
import app.stock.track.SearchStatTracker;
import app.stock.track.StockStatTracker;
import app.stock.track.TradeManager;
import app.user.UserUtils;
import app.util.CommonUtils;
import app.util2.AppUtils;
import app.util2.ConvertUtils;
import app.util2.DialogManager;
import app.util2.MessageHelper;

import com.alibaba.android.arouter.facade.Postcard;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jd.jr.stock.core.bean.TrainingBean;
import com.jd.jr.stock.frame.utils.LogUtils;
import com.ralrarix.stock.core.R;

import app.prefs.StockUtils2;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Stateless holder of two static methods; all per-call state lives in locals, and the shared state
 * lives in the builder and navigator singletons.
 */
public class UrlRouter {
    /**
     * contentObj must be the non-null parsed descriptor, because the "w" branch calls
     * contentObj.get without a null check. page is the raw descriptor text, and only the generic
     * branch forwards it as key_skip_param. requestCode is used only when context is an Activity.
     */
    public static void dispatchUrl(Context context, String type, JsonObject contentObj, String page, int requestCode) {
        // For type "w", the p field is either a nested object holding "url" and an optional
        // "checkPtkey", or a string that is either a plain URL or serialized JSON.
        if ("w".equals(type)) {
            //说明跳转网页，p 有两种形式 一种是{}  一种是 普通的url
            String url = "";
            // ptKey stays null unless p is an object that has checkPtkey; it is passed through
            // unchanged to openWebPage.
            String ptKey = null;
            // A missing p makes get return null and a string p is a JsonPrimitive, so only a real
            // nested object takes this branch.
            if (contentObj.get("p") instanceof JsonObject) {
                JsonObject p = ConvertUtils.getJsonObject(contentObj, "p");
                url = ConvertUtils.getString(p, "url");
                if (p.has("checkPtkey")) {
                    ptKey = ConvertUtils.getString(p, "checkPtkey");
                }
            } else {
                url = ConvertUtils.getString(contentObj, "p");
                if (url.contains("{") && url.contains("}")) {
                    JsonObject p = ConvertUtils.parseJsonObject(ConvertUtils.getString(contentObj, "p"));
                    url = ConvertUtils.getString(p, "url");
                }
            }
            boolean isPdfFile = false;
            // An empty url skips the test and leaves isPdfFile false, so it goes to openWebPage
            // rather than the file browser.
            if (!CommonUtils.isEmptyString(url)) {
                isPdfFile = (url.contains(".pdf?") || (url.lastIndexOf(".pdf") > -1));
            }
            if (isPdfFile) {
                //如果是文件则跳转到 文件浏览
                if (!CommonUtils.isEmptyString(url)) {
                    // The builder is a shared instance, so each use here calls reset first, then
                    // sets only the fields this route needs, then serializes with toJson.
                    ReportJsonBuilder builder = ReportJsonBuilder.getInstance();
                    builder.reset();
                    builder.setType("file_browse");
                    builder.setPage(url);
                    builder.setName("详情");
                    String skipParam = builder.toJson();
                    RouterNavigator navigator = RouterNavigator.getInstance();
                    // setDestination must run before postcard is read, because the postcard is
                    // taken from the navigator afterwards. A null postcard only skips the extra;
                    // navigate is still called.
                    navigator.setDestination(RouteTable.resolvePath("file_browse"));
                    Postcard postcard = navigator.postcard;
                    if (postcard != null) {
                        postcard.withString("key_skip_param", skipParam);
                    }
                    navigator.navigate();
                }
            } else {
                // FLAG_ACTIVITY_NEW_TASK lets the page start from a non-Activity context such as
                // an application context.
                StockUtils2.openWebPage(context, "", url, ptKey, Intent.FLAG_ACTIVITY_NEW_TASK);
            }
        } else {
            // The three stock branches only apply when stockEnabled is true. Otherwise
            // "stock_detail", "stock_search" and "nr" fall to the generic route branch at the end.
            if (AppConfig.stockEnabled && "stock_detail".equals(type)) {
                try {
                    // p must be an object whose "array" is a JSON array serialized as a string and
                    // whose "index" points into it. Each element is itself an array whose first
                    // entry is a code.
                    JsonObject content = ConvertUtils.getJsonObject(contentObj, "p");
                    String array = ConvertUtils.getString(content, "array");
                    int position = ConvertUtils.getInt(content, "index");
                    JsonArray jsonArray = ConvertUtils.parseJsonArray(array);
                    // An out-of-range index or a non-array element throws here. The catch below
                    // absorbs it, so nothing opens.
                    JsonArray jsonArray_item = jsonArray.get(position).getAsJsonArray();
                    JsonArray jsonArray_list = new JsonArray();
                    JsonObject path = new JsonObject();
                    if (jsonArray_item != null) {
                        String code = jsonArray_item.get(0).getAsString();
                        if (code != null) {
                            // A code containing "JJ-" skips the list rebuild and goes straight to
                            // jumpToFundDetail with that code.
                            if (code.contains("JJ-")) { //基金
                                StockUtils2.jumpToFundDetail(context, code);
                            } else {
                                //过滤掉基金代码，并重新定位选中项
                                for (int i = 0; i < jsonArray.size(); i++) {
                                    JsonArray jsonArray_item_test = jsonArray.get(i).getAsJsonArray();
                                    if (jsonArray_item_test != null) {
                                        String itemCode = jsonArray_item_test.get(0).getAsString();
                                        if (!itemCode.contains("JJ-")) {  //不是基金代码
                                            jsonArray_list.add(jsonArray.get(i));
                                            if (code.equals(itemCode)) {
                                                position = jsonArray_list.size() - 1;
                                            }
                                        }
                                    }
                                }
                                // The filtered list is stored as a string, the same form in which
                                // "array" was read above.
                                path.addProperty("array", jsonArray_list.toString());
                                path.addProperty("index", position);
                                //跳转到行情详情页面
                                ReportJsonBuilder builder = ReportJsonBuilder.getInstance();
                                builder.reset();
                                builder.setType("stock_detail");
                                builder.setPageParams(path);
                                String skipParam = builder.toJson();
                                RouterNavigator navigator = RouterNavigator.getInstance();
                                navigator.setDestination(RouteTable.resolvePath(type));
                                // This route carries its data through setSkipParam instead of a
                                // postcard extra, and it navigates with the postcard directly,
                                // passing the caller's context.
                                navigator.setSkipParam(skipParam);
                                Postcard postcard = navigator.postcard;
                                if (postcard != null) postcard.navigation(context);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any parse or index failure in this branch is only printed in debug mode; the
                    // user sees no navigation.
                    if (AppConfig.debugMode)
                        e.printStackTrace();
                }
            } else if (AppConfig.stockEnabled && "stock_search".equals(type)) {
                //个股搜索
                if (StockUtils2.jumpService != null && context != null)
                    StockUtils2.jumpService.jumpGlobalSearch(context);
            } else if (AppConfig.stockEnabled && "nr".equals(type)) {
                // p must be an object with "pin" and "isOrg". Any failure here is swallowed with
                // no log.
                try {
                    JsonObject p = ConvertUtils.getJsonObject(contentObj, "p");
                    StockUtils2.jumpToFundAccount(context,
                            ConvertUtils.getString(p, "pin"),
                            ConvertUtils.getString(p, "isOrg"));
                } catch (Exception e) {
                }
            } else {
                // The generic route passes the raw descriptor string as key_skip_param. An
                // Activity context uses navigateForResult so requestCode comes back to that
                // Activity; any other context navigates without a result.
                if (context instanceof Activity) {
                    RouterNavigator navigator = RouterNavigator.getInstance();
                    navigator.setDestination(RouteTable.resolvePath(type));
                    Postcard postcard = navigator.postcard;
                    if (postcard != null) {
                        postcard.withString("key_skip_param", page);
                    }
                    navigator.navigateForResult((Activity) context, requestCode);
                } else {
                    RouterNavigator navigator = RouterNavigator.getInstance();
                    navigator.setDestination(RouteTable.resolvePath(type));
                    Postcard postcard = navigator.postcard;
                    if (postcard != null) {
                        postcard.withString("key_skip_param", page);
                    }
                    // The navigator's postcard is read a second time; it is the same field that
                    // was read just above.
                    Postcard target = navigator.postcard;
                    if (target != null) {
                        target.navigation(context);
                    }
                }
            }
        }
    }

    /**
     * Entry point for a descriptor string. routeUrl is parsed twice: once here for the early
     * checks and for the fallback arguments, and again below into the individual fields.
     */
    public static void handleUrl(Context context, String routeUrl, int requestCode) {
        JsonObject jsonObject = ConvertUtils.parseJsonObject(routeUrl);
        // A string that does not parse to an object ends handling with no action.
        if (jsonObject == null) {
            return;
        }
        String routeType = ConvertUtils.getString(jsonObject, "t");
        String actionType = ConvertUtils.getString(jsonObject, "s");
        // A descriptor without a non-empty "t" is ignored entirely, even by the fallback.
        if (CommonUtils.isEmptyString(routeType)) {
            return;
        }
        // This flag starts true and only the last else sets it false. Every matched type,
        // including those whose branch does nothing, therefore skips dispatchUrl.
        boolean itemActionDealt = true;
        String type = "";
        String ex = "";
        String name = "";
        String p = "";
        if (!TextUtils.isEmpty(routeUrl)) {
            try {
                // Fields are read in the order t, p, n, c, m, s, ex. getAsString throws on a
                // non-primitive value, and the catch then leaves every later field at "". For
                // example, an object-valued "s" leaves ex empty.
                JsonObject json = ConvertUtils.parseJsonObject(routeUrl);
                if (json != null) {
                    if (json.has("t")) {
                        type = json.get("t").getAsString();
                    }
                    if (json.has("p")) {
                        // An object p is re-serialized to JSON text, so every branch below sees p
                        // as a string.
                        if (json.get("p") instanceof JsonObject) {
                            p = json.get("p").getAsJsonObject().toString();
                        } else {
                            p = json.get("p").getAsString();
                        }
                    }
                    if (json.has("n")) {
                        name = json.get("n").getAsString();
                    }
                    // c、m、s 只读取不使用，格式不对时终止解析
                    if (json.has("c")) {
                        json.get("c").getAsString();
                    }
                    if (json.has("m")) {
                        json.get("m").getAsString();
                    }
                    if (json.has("s")) {
                        json.get("s").getAsString();
                    }
                    if (json.has("ex")) {
                        ex = json.get("ex").getAsString();
                    }
                }
            } catch (Exception e) {
                if (AppConfig.debugMode)
                    e.printStackTrace();
            }
            // If the second parse failed before "t" was read, type stays empty and itemActionDealt
            // stays true, so nothing at all happens.
            if (!CommonUtils.isEmptyString(type)) {
                // For "gos", p is taken as the code itself rather than as JSON.
                if ("gos".equals(type)) {
                    // 个股
                    if (AppConfig.stockEnabled && p.contains("JJ-")) {
                        // 基金
                        StockUtils2.jumpToFundDetail(context, p);
                    } else {
                        // This is reached for codes without "JJ-" and for every code when
                        // stockEnabled is false.
                        StockStatTracker.trackStockCode(context, p);
                    }

                } else if ("me".equals(type)) {
                    // 跳转到首页的【我的】tab
                    Objects.requireNonNull(SearchStatTracker.getInstance());
                    try {
                        // The "me" tab is opened through the "gonav" route with page {"tab":"me"},
                        // the same destination the "gonav" type uses.
                        JsonObject tabJson = new JsonObject();
                        tabJson.addProperty("tab", "me");
                        ReportJsonBuilder builder = ReportJsonBuilder.getInstance();
                        builder.reset();
                        builder.setType("gonav");
                        builder.setPage(tabJson.toString());
                        String skipParam = builder.toJson();
                        RouterNavigator navigator = RouterNavigator.getInstance();
                        navigator.setDestination(RouteTable.resolvePath("gonav"));
                        Postcard postcard = navigator.postcard;
                        if (postcard != null) {
                            postcard.withString("key_skip_param", skipParam);
                        }
                        navigator.navigate();
                    } catch (Exception e) {
                        // A failure in building or navigating is only logged, so the tab simply
                        // does not open.
                        LogUtils.d(e.getMessage());
                    }
                } else if ("jskh".equals(type) || "akh".equals(type)) {
                    // Login-gated types pass loginWithCallback a parameter object carrying
                    // whatever the follow-up action needs; here that is the raw ex text and the
                    // context.
                    StockUtils2.loginWithCallback(context, new UrlContextParam(ex, context));
                } else if ("nsa".equals(type)) {
                    // requireNonNull throws NullPointerException if the instance is null, so
                    // onFeatureRequested is only reached when getInstance returns an object.
                    Objects.requireNonNull(NetworkChecker.getInstance());
                    AppUtils.onFeatureRequested(context);
                } else if ("jdWebTradeMain".equals(type)) {
                    StockUtils2.loginWithCallback(context, new ContextParam(context));
                } else if ("agdl".equals(type)) {
                    Objects.requireNonNull(TradeManager.getInstance());
                    AppUtils.onFeatureRequested(context);
                } else if ("gocc".equals(type)) {
                    Objects.requireNonNull(TradeManager.getInstance());
                    AppUtils.onFeatureRequested(context);
                } else if ("gzh".equals(type)) {
                    // p is formatted into the message resource and also handed to the copy
                    // button's listener; n becomes the dialog title.
                    String message = String.format(context.getString(R.string.task_center_gzh_content), p);
                    DialogManager.getInstance().showDialogWithButtons(context, name, true, message,
                            context.getString(R.string.task_center_gzh_copy), new CopyWechatListener(context, p),
                            context.getString(R.string.task_center_gzh_close), new CancelDialogListener(), null, null, false);
                } else if ("gonav".equals(type)) {
                    // The whole descriptor string is forwarded as key_skip_param, so the target
                    // screen can read any field of it.
                    RouterNavigator navigator = RouterNavigator.getInstance();
                    navigator.setDestination(RouteTable.resolvePath(type));
                    Postcard postcard = navigator.postcard;
                    if (postcard != null) {
                        postcard.withString("key_skip_param", routeUrl);
                    }
                    navigator.navigate();
                } else if ("fund_position".equals(type)) {
                    // 基金持仓
                    StockUtils2.loginWithCallback(context, new TitleParam(routeUrl));
                } else if ("my_nr".equals(type)) {
                    StockUtils2.loginWithCallback(context, new ContextParam(context));
                } else if ("my_nrdt".equals(type)) {
                    StockUtils2.loginWithCallback(context, new PathParam(routeUrl));
                } else if ("my_khcx".equals(type)) {
                    StockUtils2.loginWithCallback(context, new ViewContextParam(context));
                } else if ("my_nrjh".equals(type)) {
                    StockUtils2.loginWithCallback(context, new UrlParam(type));
                } else if ("my_vip_room".equals(type)) {
                    StockUtils2.loginWithCallback(context, new KeyParam(type));
                } else if ("my_order".equals(type)) {
                    // 我的订单
                    StockUtils2.loginWithCallback(context, new KeyValueParam(type, routeUrl));
                } else if ("my_order_tk".equals(type)) {
                    StockUtils2.loginWithCallback(context, new KeyValueParam(type, routeUrl));
                } else if ("attention_dynamic".equals(type)) {
                    // 关注动态
                    StockUtils2.loginWithCallback(context, new TokenParam(type));
                } else if ("vip_room".equals(type)) {
                    Object vipRoomService = SearchStatTracker.getInstance().vipRoomService;
                } else if ("ssp".equals(type)) {
                    TrainingBean bean = null;
                    try {
                        // A p that is not valid JSON for TrainingBean is caught, leaving bean
                        // null; the branch then continues the same way.
                        bean = new Gson().fromJson(p, TrainingBean.class);
                    } catch (Exception e) {
                        if (AppConfig.debugMode) e.printStackTrace();
                    }
                    Objects.requireNonNull(TradeManager.getInstance());
                    AppUtils.onFeatureRequested(context);
                } else if ("jdWebTrade".equals(type)) {
                    Objects.requireNonNull(NetworkChecker.getInstance());
                    AppUtils.onFeatureRequested(context);
                } else if ("jdWebAcount".equals(type)) {
                    StockUtils2.loginWithCallback(context, new ContextTextParam(context, p));
                } else if ("jdWebAcountAnXin".equals(type)) {
                    int isWebShowHeader = UserUtils.initialValue;
                    String wapUrl;
                    if (p.contains("#!")) {
                        String url = p.replace("#!",
                                (p.contains("?") ? "&" : "?") + "jdsid=" + "#!");
                        String suffix = new StringBuilder()
                                .append(url).toString();
                        wapUrl = suffix;
                    } else {
                        String suf1 = new StringBuilder()
                                .append(p)
                                .toString();
                        String suf2 = new StringBuilder()
                                .append(suf1).toString();
                        String suf3 = new StringBuilder()
                                .append(suf2)
                                .append((p.contains("?") ? "&" : "?"))
                                .append("jdsid=")
                                .append("")
                                .toString();
                        String url = new StringBuilder()
                                .append(suf3)
                                .toString();

                        wapUrl = url;
                    }


                    // The map's keys are the page options read by the consumer of ContextMapParam:
                    // no header, full screen, and no extra URL parameters.
                    Map<String, Object> wapUrlMap = new HashMap<>(16);
                    wapUrlMap.put("wapTitle", "示例证券开户");
                    wapUrlMap.put("wapUrl", wapUrl);
                    wapUrlMap.put("isWebShowHeader", false);   //不显示头部
                    wapUrlMap.put("isFromAnXin", true);
                    wapUrlMap.put("isWebFullscreen", true);
                    wapUrlMap.put("isURLNeedOtherParam", false);
                    StockUtils2.loginWithCallback(context, new ContextMapParam(context, wapUrlMap));

                } else if ("zzbz".equals(type)) {
                    // These five types look up the "urlInfo" config, and each handler receives the
                    // type name so it can pick its own entry.
                    ConfigCache.getInstance().fetchConfig(context, "urlInfo", new TradeListHandler(type));
                } else if ("szps".equals(type)) {
                    ConfigCache.getInstance().fetchConfig(context, "urlInfo", new HelpCenterHandler(type));
                } else if ("wfdl".equals(type)) {
                    ConfigCache.getInstance().fetchConfig(context, "urlInfo", new UnLoginHandler(type));
                } else if ("wjmm".equals(type)) {
                    ConfigCache.getInstance().fetchConfig(context, "urlInfo", new TradeUnLoginHandler(type));
                } else if ("zqwt".equals(type)) {
                    ConfigCache.getInstance().fetchConfig(context, "urlInfo", new TransferFaqHandler(type));
                } else if ("rhsg".equals(type)) {
                    //如何申购
                    ReportJsonBuilder builder = ReportJsonBuilder.getInstance();
                    builder.reset();
                    builder.setType(type);
                    builder.setPage("https://www.stock.example/h5/subscribe-info.html");
                    builder.setName("如何申购");
                    String skipParam = builder.toJson();
                    RouterNavigator navigator = RouterNavigator.getInstance();
                    navigator.setDestination(RouteTable.resolvePath(type));
                    Postcard postcard = navigator.postcard;
                    if (postcard != null) {
                        postcard.withString("key_skip_param", skipParam);
                    }
                    navigator.navigate();
                } else if ("dial".equals(type)) {
                    // Dialing only happens with an Activity context; any other context does
                    // nothing. If a permission is missing, the request uses request code 1 and no
                    // call is started on this tap.
                    if (context instanceof Activity) {
                        //判断权限，没权限先申请下，再点一次拨打
                        Activity activity = (Activity) context;
                        String requestPermissions[] = new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE};
                        boolean hasAllPermission;
                        String[] denyPermission = CommonUtils.filterUngrantedPermissions(activity, requestPermissions);
                        if (denyPermission.length > 0) {
                            ActivityCompat.requestPermissions(activity, denyPermission, 1);
                            hasAllPermission = false;
                        } else {
                            hasAllPermission = true;
                        }
                        if (hasAllPermission) {
                            // ACTION_DIAL only fills the dialer with "tel:" plus p, e.g.
                            // "tel:10086"; the user still places the call.
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + p));
                            context.startActivity(intent);
                        }
                    }
                } else if ("openaccount".equals(type)) {
                    // Unlike the branches above, this calls getInstance().checkNetwork directly,
                    // with no requireNonNull step first.
                    NetworkChecker.getInstance().checkNetwork(context);
                } else if ("jdlogin2web".equals(type)) {
                    StockUtils2.loginWithCallback(context, new ContextNameParam(context, p));
                } else if ("accountlogin2web".equals(type)) {
                    Objects.requireNonNull(TradeManager.getInstance());
                    AppUtils.onFeatureRequested(context);
                } else if ("help".equals(type)) {//帮助与反馈
                    // "help" also sets a code, which the other builder uses in this file do not.
                    ReportJsonBuilder builder = ReportJsonBuilder.getInstance();
                    builder.reset();
                    builder.setType("help");
                    builder.setPage(p);
                    builder.setName("帮助与反馈");
                    builder.setCode("bangzhu");
                    String skipParam = builder.toJson();
                    RouterNavigator navigator = RouterNavigator.getInstance();
                    navigator.setDestination(RouteTable.resolvePath(type));
                    Postcard postcard = navigator.postcard;
                    if (postcard != null) {
                        postcard.withString("key_skip_param", skipParam);
                    }
                    navigator.navigate();
                } else if ("hsgt".equals(type)) {
                    // 沪深港通
                    RouterNavigator navigator = RouterNavigator.getInstance();
                    navigator.setDestination(RouteTable.resolvePath(type));
                    Postcard postcard = navigator.postcard;
                    if (postcard != null) {
                        postcard.withString("key_skip_param", routeUrl);
                    }
                    navigator.navigate();
                } else if ("ahlist".equals(type)) {
                    // AH股比价
                    RouterNavigator navigator = RouterNavigator.getInstance();
                    navigator.setDestination(RouteTable.resolvePath(type));
                    Postcard postcard = navigator.postcard;
                    if (postcard != null) {
                        postcard.withString("key_skip_param", routeUrl);
                    }
                    navigator.navigate();
                } else if ("hk_rank".equals(type)) {
                    // 港股榜单
                    RouterNavigator navigator = RouterNavigator.getInstance();
                    navigator.setDestination(RouteTable.resolvePath(type));
                    Postcard postcard = navigator.postcard;
                    if (postcard != null) {
                        postcard.withString("key_skip_param", routeUrl);
                    }
                    navigator.navigate();
                } else if ("nrzs".equals(type)) {
                    RouterNavigator navigator = RouterNavigator.getInstance();
                    navigator.setDestination(RouteTable.resolvePath(type));
                    Postcard postcard = navigator.postcard;
                    if (postcard != null) {
                        postcard.withString("key_skip_param", routeUrl);
                    }
                    navigator.navigate();
                } else if ("payInOrder".equals(type) || "payOutOrder".equals(type)) {
                    // 无需处理
                } else if ("goquanlist".equals(type)) {
                    //领券列表
                    RouterNavigator navigator = RouterNavigator.getInstance();
                    navigator.setDestination(RouteTable.resolvePath(type));
                    Postcard postcard = navigator.postcard;
                    if (postcard != null) {
                        postcard.withString("key_skip_param", routeUrl);
                    }
                    navigator.navigate();
                } else if ("setting".equals(type)) {
                    //设置
                    RouterNavigator navigator = RouterNavigator.getInstance();
                    // "setting" and "topic_square" navigate with no skip parameter, so their
                    // screens get no data from the descriptor.
                    navigator.setDestination(RouteTable.resolvePath(type));
                    navigator.navigate();
                } else if ("topic_square".equals(type)) {
                    //话题广场
                    RouterNavigator navigator = RouterNavigator.getInstance();
                    navigator.setDestination(RouteTable.resolvePath(type));
                    navigator.navigate();

                } else if ("gomockbuy".equals(type)) {
                    StockUtils2.loginWithCallback(context, new NameParam(type));
                } else if ("goyjfk".equals(type)) {
                    StockUtils2.loginWithCallback(context, new ValueParam(type));
                } else if ("app_msg_dialog_show".equals(type)) {
                    // ex must hold JSON with an integer "type". A value of 0 posts p as a message;
                    // any other value shows a confirm dialog titled n with p as its text and
                    // "ok_btn" as its button label. An empty ex does nothing, and a missing
                    // "ok_btn" throws into the silent catch.
                    try {
                        if (!CommonUtils.isEmptyString(ex)) {
                            JsonObject exJson = ConvertUtils.parseJsonObject(ex);
                            int action_type = ConvertUtils.getInt(exJson, "type");
                            if (action_type == 0) {
                                MessageHelper.postMessage(context, p);
                            } else {
                                DialogManager.getInstance().showConfirmDialog(context,
                                        name, p, exJson.get("ok_btn").getAsString(), new DismissListener());
                            }
                        }
                    } catch (Exception e) {
                    }
                } else {
                    // Only unknown types reach here, handing control to dispatchUrl below.
                    itemActionDealt = false;
                }
            }
        }
        // The fallback uses routeType and jsonObject from the first parse, and it passes the raw
        // routeUrl as page, which the generic route forwards as key_skip_param.
        if (!itemActionDealt) {
            if (!CommonUtils.isEmptyString(actionType) && !"0".equals(actionType)) {
                dispatchUrl(context, routeType, jsonObject, routeUrl, requestCode);
            } else {
                dispatchUrl(context, routeType, jsonObject, routeUrl, requestCode);
            }
        }
    }
}
