package app.util;

import app.stock.optional.ResultCallback;

public final class EmptyResultErrorHandler implements m.a.u.f.c_2 {
    public final ResultCallback callback;

    public EmptyResultErrorHandler(ResultCallback resultCallback) {
        this.callback = resultCallback;
    }

    @Override
    public final void accept(Object obj) {
        ResultCallback resultCallback = this.callback;
        Throwable th = (Throwable) obj;
        resultCallback.onValueChanged(0, 0, "");
    }
}
