/*
 * Shares static values: Gson Type objects for lists of InfoRedisBean and NoticeRedisBean, a
 * lastUpdate value starting at 0, and ThrowableReporter.instance as the error handler.
 */
package app.util;

import com.google.gson.reflect.TypeToken;
import com.jd.jt2.app.bean.InfoRedisBean;
import com.jd.jt2.app.bean.NoticeRedisBean;

import java.lang.reflect.Type;
import java.util.List;

import io.reactivex.rxjava3.functions.Consumer;

public class TypeTokens {
    public static final String TAG = "k6";
    public static final Type infoListType = new TypeToken<List<InfoRedisBean>>() {
    }.getType();

    public static Type noticeListType = new TypeToken<List<NoticeRedisBean>>() {
    }.getType();
    public static long lastUpdate = 0L;

    public static final Consumer<Throwable> errorHandler = ThrowableReporter.instance;
}
