/*
 * Extends the core Response with a JRGateWayResponseBean that interceptors fill in and read.
 * ResponseBuilder copies that bean when it is built from another GateResponse. Its build() checks
 * request, code and message before constructing.
 */
package gateway.response.interceptor;

import app.gateway.interceptor.impl.GatewayRequest;
import net.jalvovia.core.Request;
import net.jalvovia.core.Response;

import com.jd.jrapp.bm.bmnetwork.jrgateway.bean.JRGateWayResponseBean;

public class GateResponse extends Response {

    public JRGateWayResponseBean response;

    public static class ResponseBuilder extends Response.Builder {
        public JRGateWayResponseBean response;

        /**
         * When built from a plain Response, the bean field stays null until a caller assigns it.
         */
        public ResponseBuilder(Response response) {
            super(response);
        }

        public ResponseBuilder(GateResponse response) {
            super(response);
            this.response = response.response;
        }

        @Override
        public GateResponse build() {
            if (request == null) {
                throw new IllegalStateException("request == null");
            }
            if (code < 0) {
                throw new IllegalStateException("code < 0: " + code);
            }
            if (message == null) {
                throw new IllegalStateException("message == null");
            }
            return new GateResponse(this);
        }
    }


    public GateResponse(ResponseBuilder builder) {
        super(builder);
        this.response = builder.response;
    }

    @Override
    public Request getRequest() {
        // Throws ClassCastException if the stored request is not a GatewayRequest.
        return (GatewayRequest) this.request;
    }
}
