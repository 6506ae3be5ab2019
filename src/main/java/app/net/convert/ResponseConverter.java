/*
 * Turns a Retrofit response body into the value handed to the caller. The body is read as UTF-8
 * text, and outside the test environment an encrypted envelope is unwrapped in place. resultData
 * can then be 3DES-decrypted with the saved secret key. When a callback is attached, the final
 * JSON is stored on the owning HttpRequest and a cache write is scheduled through CacheWriter. The
 * text is then returned as is or parsed with the Gson adapter.
 */
package app.net.convert;

import com.google.gson.TypeAdapter;
import com.jd.jr.stock.frame.utils.LogUtils;
import com.selroza.frame.utils.DesUtils;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.internal.operators.observable.ObservableObserveOn;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import lib.frame.app.data.util.DataUtils;
import app.util2.AppUtils;
import app.prefs.SharedPrefs;
import app.prefs.StockUtils2;
import app.network.http.HttpRequest;
import jhttp.callback.HttpCallbackMarker;
import app.security.tls.SecUtils;
import app.net.request2.CacheWriter;
import app.net.request2.NoopObserver;
import app.net.request2.RequestController;

import io.reactivex.Flowable;

import okhttp3.ResponseBody;

import org.json.JSONObject;
import org.json.JSONTokener;

import retrofit2.Converter;

public class ResponseConverter<T> implements Converter {
    public final TypeAdapter<T> gsonAdapter;
    /**
     * When non-null it must be an HttpRequest.ForwardingListener, because convert casts it to
     * reach the owning request. It also gates the "gpss":2 branch.
     */
    public HttpCallbackMarker callback;
    /**
     * Turns on 3DES decryption of resultData, using the "secretkey" preference as the key.
     */
    public boolean decryptSecret;
    /**
     * When true, the converter returns the JSON text itself and skips Gson. It also keeps a
     * resultData of two quote characters from being replaced by an empty object.
     */
    public boolean rawResponse;

    public ResponseConverter(TypeAdapter<T> adapter, boolean rawResponse,
                             HttpCallbackMarker http, boolean decryptSecret) {
        this.gsonAdapter = adapter;
        this.rawResponse = rawResponse;
        this.callback = http;
        this.decryptSecret = decryptSecret;
    }

    @Override
    public Object convert(Object value) throws IOException {
        ResponseBody ResponseBody = (ResponseBody) value;
        String data = new String(ResponseBody.bytes(), "utf-8");
        // An empty body returns the empty string, cast unchecked to T, and skips decryption,
        // caching and parsing entirely.
        T result = (T) "";

        if (!StockUtils2.isEmptyString(data)) {
            if (!StockUtils2.isTestEnvironment(AppUtils.appContext)) {
                // Envelopes are found by plain substring search, so each marker must appear
                // exactly as written, with no space after the colon. Only the first marker matched
                // in this chain is handled.
                if (data.contains("\"channelEncrypt\":1")) {
                    try {
                        JSONObject obj = new JSONObject(data);
                        String resultData = obj.getString("resultData");
                        if (!StockUtils2.isEmptyString(resultData)) {
                            String decryptStr = SecUtils.getInstance().decrypt(resultData);
                            if (decryptStr != null) {
                                // Decrypted text that starts with "{" replaces resultData as a
                                // nested object; any other text is stored as a plain string value.
                                if (decryptStr.startsWith("{")) {
                                    JSONTokener jsonParser = new JSONTokener(decryptStr);
                                    JSONObject obj2 = (JSONObject) jsonParser.nextValue();
                                    obj.put("resultData", obj2);
                                    data = obj.toString();
                                } else {
                                    obj.put("resultData", decryptStr);
                                    data = obj.toString();
                                }
                            }
                        }
                    } catch (Exception e) {
                        LogUtils.d("JHttpManager", data);
                    }

                } else if (data.contains("\"gpss\":1")) {
                    try {
                        JSONObject obj = new JSONObject(data);
                        String resultData = obj.getString("data");
                        if (!StockUtils2.isEmptyString(resultData)) {
                            String decryptStr = DesUtils.decrypt(resultData);
                            if (decryptStr != null) {
                                JSONTokener jsonParser = new JSONTokener(decryptStr);
                                Object obj2 = jsonParser.nextValue();
                                obj.put("data", obj2);
                                data = obj.toString();
                            }
                        }
                    } catch (Exception e) {
                        LogUtils.d("JHttpManager", data);
                    }
                } else if (data.contains("\"gpss\":2") && callback != null) {
                    try {
                        JSONObject obj = new JSONObject(data);
                        String resultData = obj.getString("data");
                        if (!StockUtils2.isEmptyString(resultData)) {
                            String decryptStr = SecUtils.getInstance()
                                    .decrypt(resultData);
                            if (decryptStr != null) {
                                JSONTokener jsonParser = new JSONTokener(decryptStr);
                                Object obj2 = jsonParser.nextValue();
                                obj.put("data", obj2);
                                data = obj.toString();
                            }
                        }
                    } catch (Exception e) {
                        LogUtils.d("JHttpManager", data);
                    }

                }
            }

            if (decryptSecret) {
                try {
                    JSONObject obj = new JSONObject(data);
                    String resultData = obj.getString("resultData");
                    if (!StockUtils2.isEmptyString(resultData)) {
                        // A resultData made of two quote characters is treated as empty: for
                        // parsed responses it becomes an empty object, and raw responses keep it
                        // unchanged.
                        if (resultData.equals("\"\"")) {
                            if (!rawResponse) {
                                JSONTokener jsonParser = new JSONTokener("{}");
                                JSONObject obj2 = (JSONObject) jsonParser.nextValue();
                                obj.put("resultData", obj2);
                                data = obj.toString();
                            }
                        } else {
                            String key = SharedPrefs.getInstance(AppUtils.appContext)
                                    .getString("secretkey", "");
                            // The key is read from preferences on every call rather than from
                            // KeyManager, so it is whatever value was last saved there.
                            String decryptStr = DataUtils.decrypt3Des(resultData, key);

                            if (decryptStr != null) {
                                JSONTokener jsonParser = new JSONTokener(decryptStr);
                                Object obj2 = jsonParser.nextValue();
                                obj.put("resultData", obj2);
                                data = obj.toString();
                            }
                        }
                    }
                } catch (Exception e) {
                    LogUtils.d("JHttpManager", data);
                }
            }

            if (callback != null) {

                //write cache
                HttpRequest net = ((HttpRequest.ForwardingListener) callback).outer;
                net.responseJson = data;
                RequestController requester = net.callback;
                if (requester != null) {
                    String content = data;
                    String cacheKey = net.requestPath;
                    // Caching happens only while the requester's context is alive and the
                    // requester has opted into net history. The cache key is the request path.
                    if (requester.isContextAlive() && requester.useNetHistory) {
                        try {

                            CacheWriter writer = new CacheWriter(requester, content, cacheKey);

                            // The write runs on the io scheduler, and its result is observed on
                            // the main thread without delaying errors. NoopObserver discards the
                            // outcome, and any exception while setting this up is swallowed so
                            // that conversion still goes on.
                            Observable source = new ObservableCreate<>(writer).subscribeOn(Schedulers.io());


                            Scheduler scheduler = AndroidSchedulers.mainThread();


                            int bufferSize = Flowable.bufferSize();
                            ObjectHelper.verifyPositive(bufferSize, "bufferSize");
                            (new ObservableObserveOn<>(source, scheduler, false, bufferSize)).subscribe(new NoopObserver(requester));
                        } catch (Exception ex) {
                            // cache write failures are ignored
                        }
                    }
                }
            }

            LogUtils.dd("JHttpManager", "onResponse:" + data);
            // Unlike the decryption steps, a Gson parse error is not caught here and propagates
            // out of convert.
            if (rawResponse) {
                result = (T) data;
            } else {
                result = gsonAdapter.fromJson(data);
            }
        }
        return result;
    }
}
