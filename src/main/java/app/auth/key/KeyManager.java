/*
 * Lazily created singleton that holds the access and secret key pair. requestKey fetches a new
 * pair through KeyApi, stores it in keyBean and in saved preferences, then resumes the request
 * that was waiting for it. getAccessKey and getSecretKey refill keyBean from preferences whenever
 * it is blank. A static counter, shared by every caller, limits how often a failed fetch is
 * repeated before the waiting request is cancelled.
 */
package app.auth.key;

import android.content.Context;

import com.ralrarix.stock.network.http.bean.SecretKeyBean;

import app.util2.AppUtils;
import app.prefs.SharedPrefs;
import app.prefs.StockUtils2;
import app.network.http.HttpRequest;
import jhttp.callback.HttpCallback;

import io.reactivex.schedulers.Schedulers;

/**
 * 用于管理接口的秘钥，获取秘钥的接口请求失败时会再次发起请求，最多重试3次
 */
public class KeyManager {
    /**
     * Shared by all requestKey calls. It rises by one for each repeat and is reset to 0 only when
     * giving up, so a successful fetch leaves it at whatever value it had reached.
     */
    public static int retryCount = 0;
    public static KeyManager instance;

    public SecretKeyBean keyBean = new SecretKeyBean();

    /**
     * Creates the instance on first use, checking again under the class lock so that two threads
     * racing on first use do not each build one.
     */
    public static KeyManager getInstance() {
        if (instance == null) {
            synchronized (KeyManager.class) {
                if (instance == null) {
                    instance = new KeyManager();
                }
            }
        }
        return instance;
    }

    /**
     * 添加请求KEY的请求
     */
    public void requestKey(final Context context, final HttpRequest request) {
        // The key fetch uses its own HttpRequest on channel 0, subscribed on the io scheduler. The
        // caller's request is only resumed or cancelled from this callback.
        HttpRequest<KeyApi> request2 = new HttpRequest<KeyApi>();
        request2.channel = 0;
        request2.createWithTypeAndMode(context, KeyApi.class, 3, 0);
        request2.observe(
                new HttpCallback<SecretKeyBean>() {
                    @Override
                    public void onFailure(String code, String msg) {
                        // A new fetch is issued while the counter is at 0, 1 or 2. The fourth
                        // consecutive failure therefore resets the counter to 0 and cancels the
                        // waiting request.
                        if (retryCount < 3) {
                            requestKey(context, request);
                            retryCount++;
                        } else {
                            retryCount = 0;
                            if (request != null) {
                                request.cancel();
                            }
                        }
                    }

                    @Override
                    public void onSuccess(SecretKeyBean data) {
                        // A reply with no secret key counts as a failure and takes the same retry
                        // path.
                        if (data == null || StockUtils2.isEmptyString(data.secretkey)) {
                            if (retryCount < 3) {
                                requestKey(context, request);
                                retryCount++;
                            } else {
                                retryCount = 0;
                                if (request != null) {
                                    request.cancel();
                                }
                            }
                        } else {
                            // The pair is kept in memory and saved before subscribe resumes the
                            // waiting request, so that request runs with the new keys.
                            keyBean.accesskey = data.accesskey;
                            keyBean.secretkey = data.secretkey;
                            StockUtils2.saveSecretKey(context, data.secretkey);
                            StockUtils2.saveAccessKey(context, data.accesskey);
                            if (request != null) {
                                request.subscribe();
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                },
                request2.service.getKey().subscribeOn(Schedulers.io())
        );
    }

    /**
     * Never returns null: a key that is still blank after reloading comes back as an empty string.
     */
    public String getAccessKey() {
        loadFromPrefs();
        if (keyBean == null || StockUtils2.isEmptyString(keyBean.accesskey)) {
            return "";
        }
        return keyBean.accesskey;
    }

    public String getSecretKey() {
        loadFromPrefs();
        if (keyBean == null || StockUtils2.isEmptyString(keyBean.secretkey)) {
            return "";
        }
        return keyBean.secretkey;
    }

    /**
     * Refills both fields together when either one is blank, so a half-filled bean is overwritten
     * as a pair. The preference names "secretkey" and "accessKey" are read exactly as spelled.
     */
    public final void loadFromPrefs() {
        if (keyBean == null) {
            keyBean = new SecretKeyBean();
        }
        if (StockUtils2.isEmptyString(keyBean.secretkey) || StockUtils2.isEmptyString(keyBean.accesskey)) {
            keyBean.secretkey = SharedPrefs.getInstance(AppUtils.appContext).getString("secretkey", "");
            keyBean.accesskey = SharedPrefs.getInstance(AppUtils.appContext).getString("accessKey", "");
        }
    }
}
