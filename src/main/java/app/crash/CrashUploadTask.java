/*
 * Posts a crash record to the server's addLog endpoint. The record carries the app version, the
 * channel "android", the tag "appCrash" and the handler's extra info.
 */
package app.crash;

import app.config.ApiUrls;
import app.util.NetworkClient;

import com.jd.jt2.lib.model.NetModel;

/**
 * Sends the crash's version and device details to the system log before the process ends.
 */
public class CrashUploadTask implements Runnable {
    public final CrashHandler handler;

    public CrashUploadTask(CrashHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        NetModel.RequestModel model = new NetModel.RequestModel()
                .url(ApiUrls.baseUrl + "/customer/app/system/addLog")
                .addParam("version", ApiUrls.version)
                .addParam("channel", "android")
                .addParam("tag", "appCrash")
                .addParam("ext", handler.extraInfo);
        // blockingSubscribe holds the calling thread until the request finishes. A failure only
        // prints its stack trace.
        NetworkClient.INSTANCE.request(model).blockingSubscribe(result -> { }, Throwable::printStackTrace);
    }
}
