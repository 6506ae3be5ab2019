/*
 * HashMap of field name to value, where values keep whatever type the parser produced. Typed
 * getters convert on read instead of failing: missing keys give "" or 0, and numbers and numeric
 * strings are converted between forms.
 */
package com.jd.jr.stock.core.bean.stock;

import java.math.BigDecimal;
import java.util.HashMap;

/**
 * 行情数据的通用容器：服务端按字段名下发的键值，按名字取出并转换类型
 */
public class BaseArrayList extends HashMap<String, Object> {

    /**
     * A missing key or null value gives "".
     */
    public String getString(String key) {
        Object value = get(key);
        if (value == null) {
            return "";
        }
        // Floating values print without trailing zeros or exponent, e.g. 12.50 gives "12.5" and
        // 1.0E7 gives "10000000"; NaN and infinity keep String.valueOf's form because BigDecimal
        // cannot hold them.
        if (value instanceof Double || value instanceof Float) {
            double d = ((Number) value).doubleValue();
            if (Double.isNaN(d) || Double.isInfinite(d)) {
                return String.valueOf(d);
            }
            return BigDecimal.valueOf(d).stripTrailingZeros().toPlainString();
        }
        return String.valueOf(value);
    }

    public void setString(String key, String value) {
        put(key, value);
    }

    public double getDouble(String key) {
        Object value = get(key);
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        // Strings are trimmed and parsed, e.g. " 3.5 " gives 3.5; null or unparsable text such as
        // "--" gives 0.
        try {
            return value == null ? 0 : Double.parseDouble(value.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public float getFloat(String key) {
        return (float) getDouble(key);
    }

    public long getLong(String key) {
        Object value = get(key);
        // Number values use longValue, keeping long precision a double would lose; strings go
        // through getDouble and are truncated, e.g. "12.9" gives 12.
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        return (long) getDouble(key);
    }

    public int getInt(String key) {
        // Narrowed from long, so values outside the int range wrap around.
        return (int) getLong(key);
    }
}
