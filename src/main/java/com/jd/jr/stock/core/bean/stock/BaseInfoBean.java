package com.jd.jr.stock.core.bean.stock;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * 证券基础信息（代码、名称、市场、类型等），按字段名取值
 */
public class BaseInfoBean extends BaseArrayList {

    /**
     * An object is read by field name; a bare array such as ['SH-600000'] (the detail page's
     * "array" param) holds only the code. Registered on the Gson that reads it, as Gson reads a
     * Map type before any annotation.
     */
    public static class Reader implements JsonDeserializer<BaseInfoBean> {
        @Override
        public BaseInfoBean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            BaseInfoBean bean = new BaseInfoBean();
            if (json.isJsonArray()) {
                if (json.getAsJsonArray().size() > 0) {
                    bean.put("code", json.getAsJsonArray().get(0).getAsString());
                }
            } else if (json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) {
                    bean.put(entry.getKey(), context.deserialize(entry.getValue(), Object.class));
                }
            }
            return bean;
        }
    }
}
