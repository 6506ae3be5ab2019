/*
 * Response callback for a daily-active report. On failure it passes the report's JSON to
 * ReportTracker's event cache; on success it does nothing. A null info makes failure a no-op as
 * well.
 */
package app.tracking.report;

import app.analytics.tracking.ReportTracker;
import app.net.request.ResponseCallback;

import com.jd.jr.autodata.storage.reportbean.DAUInfo;

import org.json.JSONObject;

/**
 * 日活上报回调
 */
public class DauUploadCallback implements ResponseCallback {

    public final DAUInfo info;

    public DauUploadCallback(ReportManager host, DAUInfo date) {
        this.info = date;
    }

    @Override
    public void onFailure(int code, Throwable error, int statusCode) {
        if (info == null)
            return;
        ReportTracker.SingletonHolder.INSTANCE.cacheEvent(info.toJson());
    }

    @Override
    public void onSuccess(int statusCode, JSONObject response) {

    }

}
