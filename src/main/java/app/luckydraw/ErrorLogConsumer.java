package app.luckydraw;

import android.util.Log;

import app.util.ApiClient;

import com.jd.jt2.app.vu.luckydraw.LuckyDrawModel;
import com.jd.jt2.lib.mvp.BaseModel;

import m.a.u.f.c_2;

public final class ErrorLogConsumer implements c_2 {
    public final LuckyDrawModel model;

    public ErrorLogConsumer(LuckyDrawModel model) {
        this.model = model;
    }

    @Override
    public final void accept(Object o) {
        BaseModel model = this.model;
        // The error is logged with its stack trace under the model's tag; no UI changes here.
        Throwable th = (Throwable) o;
        String tag = model.tag;
        String apiTag = ApiClient.TAG;
        Log.e(tag, th.getMessage(), th);
    }
}
