package app.util;

import com.google.gson.reflect.TypeToken;
import com.jd.jt2.app.bean.InfoRedisBean;
import com.jd.jt2.app.bean.NoticeRedisBean;

import java.lang.reflect.Type;
import java.util.List;

/**
 * State of the unread-message sync: when the lists were last fetched, their error handler, and the
 * stored list type.
 */
public final class RedisTypeHolder {
    public static final String TAG = "RedisTypeHolder";
    public static final Type infoListType = new TypeToken<List<InfoRedisBean>>() {}.getType();
    public static final Type noticeListType = new TypeToken<List<NoticeRedisBean>>() {}.getType();
    public static final ThrowableReporter errorHandler = ThrowableReporter.instance;
    public static long lastUpdate;
}
