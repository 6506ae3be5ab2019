package app.util;

import android.util.Log;

public final class ErrorLogger implements m.a.u.f.c_2 {
    public static final ErrorLogger instance = new ErrorLogger();

    @Override
    public final void accept(Object obj) {
        Throwable th = (Throwable) obj;
        String apiTag = ApiClient.TAG;
        Log.e(AppApi.TAG, th.getMessage(), th);
    }
}
