/*
 * Logs an RxJava error under the model's tag using the throwable's message; String.valueOf turns a
 * null message into the text "null" so Log.e always gets a string.
 */
package app.home.taurus;

import android.util.Log;

import com.jd.jt2.app.vu.dalmevik.DalmeVikModel;
import com.jd.jt2.lib.mvp.BaseModel;

import io.reactivex.rxjava3.functions.Consumer;

public final class TaurusErrorLogger implements Consumer {
    public final DalmeVikModel model;

    @Override
    public final void accept(Object data) {
        Log.e(((BaseModel) this.model).tag, String.valueOf(((Throwable) data).getMessage()));
    }

    public TaurusErrorLogger(DalmeVikModel model) {
        this.model = model;
    }
}
