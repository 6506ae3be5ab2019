package app.gateway.interceptor.base;

import app.gateway.interceptor.impl.GatewayRequest;
import net.jalvovia.core.interceptor.RequestInterceptor;

/**
 * 网关请求拦截器基类
 */
public abstract class BaseRequestInterceptor extends RequestInterceptor<GatewayRequest, GatewayRequest> {


}
