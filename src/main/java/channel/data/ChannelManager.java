/*
 * Fetches channel configuration, page configuration and responses for arbitrary URLs over HTTP,
 * and hands the results to a TaskCallback or ChannelCallback. The full channel configuration
 * string is kept in channelConfigJson and saved to shared preferences under
 * "stock_channels_config". getChannelItem reads it from memory, or from preferences if memory is
 * empty, and keeps parsed items in channelItemCache. queryChannel looks up a channel's numeric id
 * through getChannelItem, loads the configuration first when the lookup fails, and then calls
 * requestChannel. requestByUrl sends gateway URLs through the service's postForm call with the
 * query parsed into a map, and other URLs through getResponse with their query values URL-encoded.
 */
package channel.data;

import android.content.Context;
import android.text.TextUtils;

import app.net.StringHelper;
import app.net.task.TaskCallback;
import app.network.http.HttpRequest;
import app.net.request2.RequestController;
import app.prefs.SharedPrefs;
import app.prefs.StockUtils2;
import app.quote.cache.QuoteApi;
import app.stock.market.AppConfig;
import app.ui.widget.EmptyView;
import app.util2.AppUtils;
import app.util2.ConvertUtils;
import channel.callback.ChannelCallback;
import floor.api.FloorApi;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jd.jr.stock.template.bean.ChannelBean;
import com.jd.jr.stock.template.bean.ChannelItemBean;
import com.jd.jr.stock.template.bean.PageBean;
import com.jd.jr.stock.template.bean.PagesBean;

import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import jhttp.callback.HttpCallback;

public class ChannelManager {
    /**
     * Lazily created singleton using double-checked locking. Being volatile lets other threads see
     * a fully constructed instance once the reference is set.
     */
    public volatile static ChannelManager instance;
    /**
     * Raw configuration string, set by loadChannelConfig or loaded from preferences in
     * getChannelItem. A stored empty string is kept here as null.
     */
    public String channelConfigJson;
    /**
     * Parsed channel items keyed by the channel id, an underscore and
     * StockUtils2.getLocalCacheVersion(). When that version changes, lookups miss the old entries
     * and the item is parsed again. Loading a new configuration does not clear this map.
     */
    public HashMap<String, ChannelItemBean> channelItemCache = new HashMap<String, ChannelItemBean>();

    /**
     * 获取单例
     */
    public static ChannelManager getInstance() {
        if (instance == null) {
            synchronized (ChannelManager.class) {
                if (instance == null) {
                    instance = new ChannelManager();
                }
            }
        }
        return instance;
    }

    /**
     * Adds one "key=value" pair to params only when splitting on "=" gives exactly two parts.
     * "a=1" stores a→1. "a", "a=" (the trailing empty part is dropped) and "a=1=2" are ignored. A
     * later duplicate key overwrites the earlier one, and values are not decoded.
     */
    public final void putQueryParam(Map<String, String> params, String query) {
        String[] kv = query.split("=");
        if (kv.length == 2) {
            params.put(kv[0], kv[1]);
        }
    }

    /**
     * Sets up the request's controller, when present, with the loader, cache strategy, temp cache
     * and cacheEnabled, and uses the channel id as the cache key. It then observes
     * getChannelConfiguration(id). A null body reaches callback.onError with a fixed message.
     */
    public final void requestChannel(Context context, final boolean cacheEnabled, final int cacheStrategy, final String id, final TaskCallback<ChannelBean> callback, EmptyView loader) {
        HttpRequest<FloorApi> httpRequest = new HttpRequest<FloorApi>();
        httpRequest.create(context, FloorApi.class, 2);
        RequestController loaderController = httpRequest.callback;
        if (loaderController != null) {
            loaderController.loader = loader;
        }
        httpRequest.setCacheKey(true, id);

        RequestController controllerTop = httpRequest.callback;
        if (controllerTop != null) {
            controllerTop.cacheStrategy = cacheStrategy;
        }

        RequestController controller = httpRequest.callback;
        if (controller != null) {
            controller.tempCache = true;
        }
        RequestController controllerTop2 = httpRequest.callback;
        if (controllerTop2 != null) {
            controllerTop2.cacheEnabled = cacheEnabled;
        }

        HttpCallback<ChannelBean> listener = new HttpCallback<ChannelBean>() {
            @Override
            public void onSuccess(ChannelBean data) {
                if (data != null) {
                    if (callback != null) {
                        callback.onSuccess(data);
                    }
                } else {
                    if (callback != null) {
                        callback.onError("获取频道信息失败", "");
                    }
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onFailure(String exception, String msg) {
                if (callback != null) {
                    // Concatenating with "" turns a null exception string into "null", so onError
                    // always receives a non-null second argument.
                    callback.onError(msg, exception+"");
                }
            }
        };

        // subscribeOn moves the upstream subscription onto RxJava's IO scheduler. The network call
        // runs off the calling thread.
        httpRequest.observe(listener, httpRequest.service.getChannelConfiguration(id).subscribeOn(Schedulers.io()));
    }

    /**
     * Fetches the full channel list as a raw string, with useNetHistory following cacheEnabled. On
     * success the string replaces channelConfigJson and is saved under the key that getChannelItem
     * reads. Both happen before callback.onSuccess, so a lookup made inside that callback sees the
     * new data.
     */
    public void loadChannelConfig(Context context, boolean cacheEnabled, final ChannelCallback callback) {
        HttpRequest<FloorApi> httpRequest = new HttpRequest<FloorApi>();
        httpRequest.createWithFlag(context, FloorApi.class, true, 2);
        httpRequest.keySuffix = "";

        RequestController controller = httpRequest.callback;
        if (controller != null) {
            controller.useNetHistory = cacheEnabled;
        }

        HttpCallback<String> listener = new HttpCallback<String>() {
            @Override
            public void onSuccess(String data) {
                if (data != null) {
                    channelConfigJson = data;
                    SharedPrefs.getInstance(context).putString2("stock_channels_config", data);
                    callback.onSuccess();
                } else {
                    if (callback != null) {
                        callback.onFailure();
                    }
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onFailure(String exception, String msg) {
                if (callback != null) {
                    callback.onFailure();
                }
            }
        };

        httpRequest.observe(listener, httpRequest.service.getAllChannels().subscribeOn(Schedulers.io()));

    }

    /**
     * Returns the item for channelId, or null if it cannot be found. It checks the memo map first,
     * then parses channelConfigJson. The string is expected to look like
     * {"resultData":{"data":{"<channelId>":{...}}}}, where data maps each channel id to an item
     * object. Only a non-null bean is memoized, so a miss is parsed again on the next call.
     */
    public ChannelItemBean getChannelItem(String channelId) {
        String key = StringHelper.concat2(channelId, "_").append(StockUtils2.getLocalCacheVersion()).toString();
        if (channelItemCache.containsKey(key)
                && channelItemCache.get(key) != null) {
            return channelItemCache.get(key);
        }

        if (channelConfigJson == null) {
            String str = SharedPrefs.getInstance(AppUtils.appContext).getString("stock_channels_config", "");
            // An empty stored value becomes null, which skips parsing instead of trying to parse
            // an empty document.
            channelConfigJson = TextUtils.isEmpty(str) ? null : str;
        }

        JsonObject channelJson = null;
        if (channelConfigJson != null) {
            try {
                JsonObject jsonObject = ConvertUtils.parseJsonObject(channelConfigJson);
                if(jsonObject != null){
                    JsonObject o2 = ConvertUtils.getJsonObject(jsonObject,"resultData");
                    if(o2 != null){
                        // If "data" is missing, get returns null and the call throws. The catch
                        // below turns this into a null result.
                        channelJson = o2.get("data").getAsJsonObject();
                    }
                }
            } catch (Exception e) {
                if (AppConfig.debug) {
                    e.printStackTrace();
                }
            }
        }

        if (channelJson != null && channelJson.has(channelId)) {
            try {
                // If the entry is not a JSON object, the cast throws ClassCastException. It is
                // caught and the method returns null.
                JsonObject json = (JsonObject)channelJson.get(channelId);
                Gson gson = new Gson();
                ChannelItemBean channelItemBean = gson.fromJson(json.toString(), ChannelItemBean.class);
                if (channelItemBean != null) {
                    channelItemCache.put(key, channelItemBean);
                }
                return channelItemBean;
            } catch (Exception e) {
                if (AppConfig.debug) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Resolves channelId to its numeric id and requests that channel's configuration. The loader
     * argument is not forwarded, so requestChannel receives null. When the item is known locally,
     * no configuration request is made.
     */
    public void queryChannel(final Context context, final boolean cacheEnabled, final int cacheStrategy, final String channelId, final TaskCallback<ChannelBean> callback, final EmptyView loader) {
        if (getChannelItem(channelId) != null) {
            // The repeated getChannelItem call is answered from channelItemCache, because the
            // first call stored the bean.
            String id = "" + getChannelItem(channelId).getId();
            requestChannel(context, cacheEnabled, cacheStrategy, id, callback,null);
        } else {
            if (getChannelItem(channelId) != null) {
                String id = "" + getChannelItem(channelId).getId();
                requestChannel(context, cacheEnabled, cacheStrategy, id, callback,null);
            } else {
                // Forces a configuration load with the network cache enabled, then retries the
                // lookup once. If the context is no longer valid, the callback is skipped silently
                // in both outcomes.
                loadChannelConfig(context, true, new ChannelCallback() {
                    @Override
                    public void onSuccess() {
                        if (!AppUtils.isContextValid(context)) {
                            return;
                        }
                        if (getChannelItem(channelId) != null) {
                            String id = "" + getChannelItem(channelId).getId();
                            requestChannel(context, cacheEnabled, cacheStrategy, id, callback,null);
                        } else {
                            if (callback != null) {
                                // The configuration loaded but still has no entry for this
                                // channel, so onError is called with empty strings.
                                callback.onError("", "");
                            }
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (!AppUtils.isContextValid(context)) {
                            return;
                        }
                        callback.onError("", "");
                    }
                });
            }
        }
    }

    /**
     * Returns without calling the callback when url is empty. The cache key is the query string,
     * or the whole URL when there is none, with "=", "&", "/" and "," replaced by "_". For
     * "/gw/generic/gp/na/m/quote?code=600000&type=1", the leading slash is stripped and the key
     * becomes "code_600000_type_1".
     */
    public <T> void requestByUrl(Context context, boolean cacheEnabled, String url, TaskCallback<T> callback) {
        if (StockUtils2.isEmptyString(url)) {
            return;
        }

        if (url.startsWith("/")) {
            url = url.substring(1);
        }

        int index = url.indexOf("?");
        String cacheKey = index > -1 ? url.substring(index + 1) : url;
        cacheKey = cacheKey.replace("=", "_").replace("&", "_").replace("/", "_").replace(",", "_");

        // For the gateway example above, the path becomes "quote" and paramsTop becomes
        // {code:600000, type:1}. Both go to postForm, and the string result is passed on by
        // ConfigResponseListener.
        if (url.contains("gw/generic/gp/na/m/") || url.contains("gw/generic/gp/newna/m/")) {
            Map<String, String> paramsTop = new HashMap<>();
            String query = "";
            if (index > -1) {
                query = url.substring(index + 1);
            }
            if (!StockUtils2.isEmptyString(query)) {
                // A query without "&" is parsed only if it has "=". So "a=1" yields one entry and
                // "flag" yields none.
                if (query.contains("&")) {
                    String[] param = query.split("&");
                    if (param.length > 0) {
                        for (String queryTop : param) {
                            putQueryParam(paramsTop, queryTop);
                        }
                    }
                } else if (query.contains("=")) {
                    putQueryParam(paramsTop, query);
                }
            }
            // 无查询参数时整个地址即为路径
            String path = index > -1 ? url.substring(0, index) : url;
            if (path.contains("gw/generic/gp/na/m/")) {
                path = path.replace("gw/generic/gp/na/m/", "");
            }
            if (path.contains("gw/generic/gp/newna/m/")) {
                path = path.replace("gw/generic/gp/newna/m/", "");
            }
            HttpRequest<QuoteApi> httpRequest = new HttpRequest<QuoteApi>();
            httpRequest.channel = 0;
            httpRequest.createWithFlag(context, QuoteApi.class, true, 2);

            RequestController controller = httpRequest.callback;
            if (controller != null) {
                controller.cacheEnabled = cacheEnabled;
            }
            httpRequest.setCacheKey(true, cacheKey);

            HttpCallback<String> listener = new ConfigResponseListener(this, callback);

            httpRequest.observe(listener, httpRequest.service.postForm(path,paramsTop).subscribeOn(Schedulers.io()));


            // The return keeps a gateway URL from also going down the encoding path below.
            return;
        }

        // Rebuilds the URL with each value passed through URLEncoder in UTF-8, while keys stay as
        // written. For example, "list?name=a b&x=1" becomes "list?name=a+b&x=1". A parameter
        // without "=" is dropped.
        StringBuilder sBuilder = new StringBuilder();
        if (index > -1) {
            try {
                sBuilder.append(url.substring(0, index + 1));

                String query = url.substring(index + 1);
                String[] array = query.split("&");

                for (int i = 0; i < array.length; i++) {
                    String param = array[i];
                    int index2 = param.indexOf("=");
                    if (index2 > -1) {
                        if (sBuilder.length() > 0 && i > 0) {
                            sBuilder.append("&");
                        }
                        sBuilder.append(param.substring(0, index2 + 1));
                        sBuilder.append(URLEncoder.encode(param.substring(index2 + 1), "utf-8"));
                    }
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else {
            sBuilder.append(url);
        }

        if (sBuilder.length() == 0) {
            return;
        }

        HttpRequest<QuoteApi> httpRequest = new HttpRequest<QuoteApi>();
        httpRequest.channel = 0;
        httpRequest.createWithFlag(context, QuoteApi.class, true, 1);
        RequestController controller2 = httpRequest.callback;
        if (controller2 != null) {
            controller2.cacheEnabled = cacheEnabled;
        }
        httpRequest.setCacheKey(true, cacheKey);

        HttpCallback<String> postForm = new StringResponseListener(this, callback);

        httpRequest.observe(postForm, httpRequest.service.getResponse(sBuilder.toString()).subscribeOn(Schedulers.io()));
    }

    /**
     * Requests one page configuration, using the page id as the cache key with temp cache on.
     * PageResponseListener passes on only the first page of the returned PagesBean.
     */
    public void requestPage(Context context, boolean cacheEnabled, String id, TaskCallback<PageBean> callback) {
        HttpRequest<FloorApi> httpRequest = new HttpRequest<>();
        httpRequest.create(context, FloorApi.class, 2);
        RequestController controller = httpRequest.callback;
        if (controller != null) {
            controller.cacheEnabled = cacheEnabled;
        }

        httpRequest.setCacheKey(true, id);
        RequestController controllerTop = httpRequest.callback;
        if (controllerTop != null) {
            controllerTop.tempCache = true;
        }
        HttpCallback<PagesBean> listener = new PageResponseListener(this, callback);

        httpRequest.observe(listener, httpRequest.service.getPageConfiguration(id).subscribeOn(Schedulers.io()));

    }
}
