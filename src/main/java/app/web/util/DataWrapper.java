package app.web.util;

import app.util.JsonUtils;

import com.jd.jt2.lib.model.CallBack;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

/**
 * 数据封装器
 */
public final class DataWrapper implements Function {

    /**
     * Stored but not read by apply.
     */
    public final CallBack callBack;

    public DataWrapper(final CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public Object apply(Object data) {
        // Any value, including null, is wrapped under the "data" key. The result is the map's JSON
        // text from JsonUtils.
        Map<Object, Object> resultMap = new HashMap<>(4);
        resultMap.put("data", data);
        return JsonUtils.toJson(resultMap);
    }
}
