/*
 * Supplies a RuntimeException for one request whose data could not be parsed, with the request's
 * url in its message; each get call builds a new exception.
 */
package app.util;

import app.net.StringHelper;
import com.jd.jt2.lib.model.NetModel;

import java.util.function.Supplier;

public final class ParseErrorSupplier implements Supplier {
    public final NetModel.RequestModel request;

    public ParseErrorSupplier(NetModel.RequestModel requestModel) {
        this.request = requestModel;
    }

    @Override
    public final Object get() {
        NetModel.RequestModel requestModel = this.request;
        return new RuntimeException(StringHelper.appendTwo(StringHelper.startBuilder("请求--  "), requestModel.url, "  --失败，数据解析失败"));
    }
}
