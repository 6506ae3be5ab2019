package gateway.response.interceptor;

import app.gateway.handler.GatewayCallback;
import app.gateway.interceptor.base.FilterInterceptor;

public class CastCheckInterceptor extends FilterInterceptor {

    @Override
    public GateResponse process(GateResponse response) throws Exception {
        // Only checks that the callback is a GatewayCallback; failures are ignored.
        try {
            GatewayCallback callback = (GatewayCallback) this.callback;
        } catch (Throwable e) {

        }
        return response;
    }

    @Override
    public int priority() {
        return 500;
    }
}
