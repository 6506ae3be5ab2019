/*
 * Security info stored in a BaseArrayList keyed by field name, with typed reads passed through to
 * it. The JsonAdapter annotation makes Gson use Adapter for this type, so Gson never fills it by
 * reflection. Adapter reads two JSON shapes into the same map, and writes back only the code, as a
 * one-element list.
 */
package com.jd.jr.stock.core.bean.stock;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * 证券基础信息（代码、名称、市场、类型等），按字段名取值
 */
@JsonAdapter(BaseInfoBean.Adapter.class)
public class BaseInfoBean {

    private final BaseArrayList values = new BaseArrayList();

    public String getString(String key) {
        return values.getString(key);
    }

    public void setString(String key, String value) {
        values.setString(key, value);
    }

    public int size() {
        return values.size();
    }

    /**
     * Reads the server's secInfo object by field name, or a stock list's item such as
     * ['SH-600000'], whose first entry is the code; writes that list item, [code], which the
     * stock-detail jump reads.
     */
    public static class Adapter extends TypeAdapter<BaseInfoBean> {
        /**
         * A fresh Gson's Object adapter parses any JSON into Maps, Lists, Strings, Booleans and
         * Doubles, so numbers arrive as Double and getString strips their trailing zeros.
         */
        private final TypeAdapter<Object> any = new Gson().getAdapter(Object.class);

        @Override
        public void write(JsonWriter out, BaseInfoBean bean) throws IOException {
            // Only code survives writing, so an object read from a map comes back as a list; a
            // missing code writes "" because getString returns "".
            out.beginArray().value(bean.getString("code")).endArray();
        }

        @Override
        public BaseInfoBean read(JsonReader in) throws IOException {
            BaseInfoBean bean = new BaseInfoBean();
            Object json = any.read(in);
            // Only the first element is kept as code, e.g. ["SH-600000", …] gives code
            // "SH-600000"; an empty list, JSON null or a bare value leaves the bean empty with
            // size 0.
            if (json instanceof List && !((List<?>) json).isEmpty()) {
                bean.values.put("code", ((List<?>) json).get(0));
            } else if (json instanceof Map) {
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) json).entrySet()) {
                    // Keys become strings and values keep their parsed types, so nested objects
                    // stay as Maps.
                    bean.values.put(String.valueOf(entry.getKey()), entry.getValue());
                }
            }
            return bean;
        }
    }
}
