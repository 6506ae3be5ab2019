/*
 * HTTP callback for one fetchConfig request that delivers a config to the listener. A non-null
 * response is wrapped in a new bean, passed to the listener, and then saved on the thread pool. A
 * failure or a null response falls back to the copy stored on disk, which is also put into the
 * cache map. When neither the network nor the disk yields data, the listener is not called.
 */
package app.config.cache;

import android.content.Context;

import app.util2.ThreadPoolManager;

import com.jd.jr.stock.core.config.bean.CommonConfigBean;

import jhttp.callback.HttpCallback;

public class ConfigLoadCallback implements HttpCallback {

    public final ConfigCache cache;
    public final ConfigCache.ConfigListener listener;
    public final Context context;
    public final String configKey;

    public ConfigLoadCallback(ConfigCache cache, ConfigCache.ConfigListener listener,
                               Context context, String configKey) {
        this.cache = cache;
        this.listener = listener;
        this.context = context;
        this.configKey = configKey;
    }

    @Override
    public void onFailure(String code, String message) {
        // The disk copy is used only if it has data; otherwise the failure passes silently.
        CommonConfigBean config = cache.loadFromDisk(context, configKey);
        if (config != null && config.data != null) {
            if (cache.configs != null) {
                cache.configs.put(configKey, config);
            }
            if (listener != null) {
                listener.onConfigLoaded(config);
            }
        }
    }

    @Override
    public void onSuccess(Object responseObj) {
        // The response is expected to be the DataBean itself, not a full CommonConfigBean.
        CommonConfigBean.DataBean dataBean = (CommonConfigBean.DataBean) responseObj;
        if (dataBean != null) {
            CommonConfigBean config = new CommonConfigBean();
            config.data = dataBean;
            if (listener != null) {
                // The listener is notified before the save is queued, so it does not wait on disk
                // writes.
                listener.onConfigLoaded(config);
            }
            // 异步持久化配置
            if (config.data != null) {
                // The pool writes the JSON and the version off the response thread, and the next
                // fetch sends this saved version.
                ThreadPoolManager.getInstance().executor.execute(new SaveConfigTask(cache, config, context, configKey));
            }
        } else {
            // A null payload is handled the same way as onFailure.
            CommonConfigBean config = cache.loadFromDisk(context, configKey);
            if (config != null && config.data != null) {
                if (cache.configs != null) {
                    cache.configs.put(configKey, config);
                }
                if (listener != null) {
                    listener.onConfigLoaded(config);
                }
            }
        }
    }

    @Override
    public void onComplete() {
    }
}
