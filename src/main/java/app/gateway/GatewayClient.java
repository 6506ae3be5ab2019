/*
 * Sends gateway calls through RequestLauncher typed on GateResponse, and request hands each call
 * straight to the superclass. Two static fields are shared by every instance: a list of request
 * models and an enabled flag, which setEnabled writes under the class lock.
 */
package app.gateway;

import android.content.Context;

import app.net.loader.RequestLauncher;
import gateway.response.interceptor.GateResponse;
import net.jalvovia.core.Call;
import net.jalvovia.core.Callback;
import net.jalvovia.core.Request;

import com.jd.jrapp.bm.bmnetwork.jrgateway.bean.JRGateWayRequestModel;

import java.util.LinkedList;

public class GatewayClient extends RequestLauncher<GateResponse> {

    public static volatile LinkedList<JRGateWayRequestModel> pendingRequests = new LinkedList<>();
    public static volatile boolean enabled = true;

    public GatewayClient(Context context) {
        super(context);
    }

    public static synchronized void setEnabled(boolean enabled) {
        GatewayClient.enabled = enabled;
    }

    @Override
    public Call request(Request req, Callback callback) {
        return super.request(req, callback);
    }

}
