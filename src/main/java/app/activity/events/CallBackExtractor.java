package app.activity.events;

import com.jd.jt2.lib.model.CallBack;
import com.jd.jt2.lib.model.EventData;

import java.util.function.Function;

/**
 * 作用：将 EventData 对象中的 data 字段转换为 CallBack 类型返回。
 */
public final class CallBackExtractor implements Function {
    /** CallBackExtractor 的单例实例。 */
    public static final CallBackExtractor INSTANCE = new CallBackExtractor();

    /**
     * The input must be an EventData whose data is a CallBack. Null data returns null, which
     * Optional.map turns into empty.
     */
    @Override
    public final Object apply(Object obj) {
        int defaultMode = BaseActivity.DEFAULT_MODE; // 获取 BaseActivity 中的默认模式
        return (CallBack) ((EventData) obj).data; // 将参数转换为 EventData 对象，并返回其 data 字段强制转换为 CallBack 类型
    }
}
