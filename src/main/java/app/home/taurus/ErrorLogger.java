/*
 * Logs an error from a DalmeVikModel request at Android error level under the model's tag, with
 * the throwable's message and stack trace.
 */
package app.home.taurus;

import android.util.Log;

import app.util.ApiClient;

import com.jd.jt2.app.vu.dalmevik.DalmeVikModel;
import com.jd.jt2.lib.mvp.BaseModel;

import io.reactivex.rxjava3.functions.Consumer;

public final class ErrorLogger
    implements Consumer
{
    public final DalmeVikModel model;

    @Override
    public final void accept(Object obj) {
        BaseModel baseModel = model;
        Throwable throwable = (Throwable)obj;
        String tag = baseModel.tag;
        String apiTag = ApiClient.TAG;
        Log.e(tag, throwable.getMessage(), throwable);
    }

    public ErrorLogger(DalmeVikModel taurusModel) {
        model = taurusModel;
    }
}
