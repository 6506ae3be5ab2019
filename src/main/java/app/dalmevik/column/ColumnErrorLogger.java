/*
 * Logs an RxJava error from a column request at Android error level, with the throwable's message
 * and stack trace, under the tag of the TaurusColumnModel it was built with.
 */
package app.dalmevik.column;

import android.util.Log;

import com.jd.jt2.app.vu.dalmevik.column.TaurusColumnModel;
import com.jd.jt2.lib.mvp.BaseModel;

import io.reactivex.rxjava3.functions.Consumer;

public final class ColumnErrorLogger
    implements Consumer
{
    public ColumnErrorLogger(TaurusColumnModel taurusColumnModel) {
        model = taurusColumnModel;
    }

    public final TaurusColumnModel model;

    @Override
    public final void accept(Object obj) {
        BaseModel baseModel = model;
        Throwable throwable = (Throwable)obj;
        Log.e(baseModel.tag, throwable.getMessage(), throwable);
    }
}
