/*
 * Error consumer for the lucky-draw requests: it casts the item to Throwable and logs it at error
 * level under the model's tag, with its message and stack trace.
 */
package app.luckydraw;

import android.util.Log;

import app.util.ApiClient;

import com.jd.jt2.app.vu.luckydraw.LuckyDrawModel;
import com.jd.jt2.lib.mvp.BaseModel;

import io.reactivex.rxjava3.functions.Consumer;

public final class ErrorLogConsumer implements Consumer {
    public final LuckyDrawModel model;

    public ErrorLogConsumer(LuckyDrawModel model) {
        this.model = model;
    }

    @Override
    public final void accept(Object o) {
        BaseModel model = this.model;
        Throwable throwable = (Throwable) o;
        // The tag field comes from BaseModel, the type the LuckyDrawModel is held as here.
        String tag = model.tag;
        String apiTag = ApiClient.TAG;
        Log.e(tag, throwable.getMessage(), throwable);
    }
}
