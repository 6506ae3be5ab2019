/*
 * Error consumer for the presenter's user-info request: it writes the throwable's message, or
 * "null" when there is none, to the error log under the model's tag.
 */
package app.home.taurus;

import android.util.Log;

import com.jd.jt2.app.vu.dalmevik.DalmeVikModel;
import com.jd.jt2.lib.mvp.BaseModel;

import io.reactivex.rxjava3.functions.Consumer;

public final class TaurusLoadErrorLogger implements Consumer {
    public final DalmeVikModel model;

    @Override
    public final void accept(Object data) {
        Log.e(((BaseModel) this.model).tag, String.valueOf(((Throwable) data).getMessage()));
    }

    public TaurusLoadErrorLogger(DalmeVikModel model) {
        this.model = model;
    }
}
