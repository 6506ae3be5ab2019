/*
 * Lets response filters work only with GateResponse. The generic process wraps any other Response
 * with GateResponse.ResponseBuilder and passes null on as a null GateResponse, so subclasses
 * implement only the typed process.
 */
package app.gateway.interceptor.base;

import gateway.response.interceptor.GateResponse;
import net.jalvovia.core.Response;
import net.jalvovia.core.interceptor.ResponseInterceptor;

/**
 * 网关返回数据过滤器
 */
public abstract class FilterInterceptor extends ResponseInterceptor {

    public abstract GateResponse process(GateResponse response) throws Exception;

    @Override public Response intercept(Response response) throws Exception {
        // The argument's static type is Response, so this call goes to the wrapping overload
        // below.
        return process(response);
    }

    @Override public Response process(Response response) throws Exception {
        if (response == null) {
            return process((GateResponse) null);
        }
        if (response instanceof GateResponse) {
            return process((GateResponse) response);
        }
        return process(new GateResponse.ResponseBuilder(response).build());
    }
}
