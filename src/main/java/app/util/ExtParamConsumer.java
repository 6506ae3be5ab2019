/*
 * A java.util.function.Consumer that does not read its argument; each call adds the held map under
 * the key "ext" to the held request.
 */
package app.util;

import com.jd.jt2.lib.model.NetModel;

import java.util.Map;
import java.util.function.Consumer;

/**
 * Adds "ext" Key-Value to params
 * */
public final class ExtParamConsumer implements Consumer {

    public final NetModel.RequestModel request;
    public final Map params;

    public ExtParamConsumer(NetModel.RequestModel request, Map params) {
        this.request = request; this.params = params;
    }

    @Override
    public void accept(Object o) {
        NetModel.RequestModel request = this.request;
        request.addParam("ext", params);
    }
}
