package app.common.task;

import app.util.JsonUtils;

import com.jd.jt2.lib.interfaces.JavaScriptInterface;

import java.util.Map;
import java.util.Optional;

/**
 * js回调任务
 */
public final class JsCallbackTask implements Runnable {

    public final JavaScriptInterface jsInterface;

    public final String json;

    public final String callbackName;

    public JsCallbackTask(final JavaScriptInterface argJsInterface, final String argJson, final String argCallbackName) {
        this.jsInterface = argJsInterface;
        this.json = argJson;
        this.callbackName = argCallbackName;
    }

    @Override
    public void run() {
        Map map = (Map) JsonUtils.fromJson(json, JsonUtils.MAP_OBJECT_TYPE);
        // If parsing yields null, handleShare is skipped without notice; otherwise the same parsed
        // map is passed as both first and third argument.
        Optional.ofNullable(map).ifPresent(value -> jsInterface.handleShare(map, callbackName, value));
    }
}
