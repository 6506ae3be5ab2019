/*
 * A Supplier whose get never returns: it throws a RuntimeException with a fixed message around the
 * request URL, saying the request data could not be deserialized.
 */
package app.util;

import com.jd.jt2.lib.model.NetModel;

import java.util.function.Supplier;

import app.net.StringHelper;

/**
 * Request abnormal
 * */
public final class RequestFailSupplier implements Supplier {

    public final NetModel.RequestModel request;

    public RequestFailSupplier(NetModel.RequestModel baseRequest) { request = baseRequest; }

    @Override
    public Object get() {
        NetModel.RequestModel baseRequest = request;
        throw new RuntimeException(
          StringHelper.appendTwo(
            StringHelper.startBuilder("请求--  "),
            baseRequest.url,
            "  --失败，反序列化请求数据失败"
          )
        );
    }
}
