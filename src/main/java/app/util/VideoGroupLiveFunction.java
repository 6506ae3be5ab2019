/*
 * Chains a request to VIDEO_GROUP_LIVE_URL with the stored infoId when a map response succeeds
 * with "type" 1. A success with another type errors with "video_group_live_fail", and a failed
 * response errors with an empty message.
 */
package app.util;

import com.jd.jt2.lib.model.NetModel;

import io.reactivex.rxjava3.functions.Function;

import java.util.Map;

import app.config.ApiUrls;

public final class VideoGroupLiveFunction implements Function {
    public final String infoId;

    public VideoGroupLiveFunction(String infoId) {
        this.infoId = infoId;
    }

    @Override
    public Object apply(Object o) {
        Map response = (Map) o;
        if (RequestHelper.isMapSuccess(response)) {
            // As in VideoGroupFunction, "type" must be a Long or the cast throws.
            return (((long) response.get("type")) == 1) ? RequestHelper.INSTANCE.request(new NetModel.RequestModel().url(ApiUrls.VIDEO_GROUP_LIVE_URL).addParam("infoId", infoId)) : io.reactivex.rxjava3.core.Observable.error(new RuntimeException("video_group_live_fail"));
        }
        return io.reactivex.rxjava3.core.Observable.error(new RuntimeException(""));
    }
}
