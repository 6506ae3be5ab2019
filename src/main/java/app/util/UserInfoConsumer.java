package app.util;

import java.util.Map;

import app.stock.bridge.StockAttCallback;

public final class UserInfoConsumer implements m.a.u.f.c_2 {
    public final StockAttCallback callback;

    public UserInfoConsumer(StockAttCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Object o) {
        Map map = (Map) o;
        NetworkClient.checkMapResult(map, new StatusRunnable(map, callback), new StatusConsumer(callback));
    }
}
