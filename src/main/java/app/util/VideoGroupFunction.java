/*
 * RxJava mapping step that chains a reservation request after a map response. When
 * RequestHelper.isMapSuccess passes and "type" is 1, the six fields go unchanged to
 * AppApi.buildReservationRequest. Every other outcome becomes Observable.error with a
 * RuntimeException, so the failure reaches downstream error handlers.
 */
package app.util;

import io.reactivex.rxjava3.functions.Function;
import java.util.Map;

public final class VideoGroupFunction implements Function {
    public final String type;
    public final int count;
    public final String groupId;
    public final long startTime;
    public final long endTime;
    public final String title;

    public VideoGroupFunction(String type, int count, String groupId, long startTime, long endTime, String title) {
        this.type = type;
        this.count = count;
        this.groupId = groupId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.title = title;
    }

    @Override
    public Object apply(Object o) {
        Map response = (Map) o;
        if (RequestHelper.isMapSuccess(response)) {
            // "type" must be a Long: the cast throws on null or on an Integer value.
            return (((long) response.get("type")) == 1) ? AppApi.buildReservationRequest(type, count, groupId, startTime, endTime, title) : io.reactivex.rxjava3.core.Observable.error(new RuntimeException("video_group_fail"));
        }
        return io.reactivex.rxjava3.core.Observable.error(new RuntimeException("添加预约数据加载失败，请刷新页面"));
    }
}
