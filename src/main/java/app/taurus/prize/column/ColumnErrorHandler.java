/*
 * RxJava error consumer for the gags-list request. It logs the throwable, with its message and
 * stack trace, through Log.e under the column model's tag. Nothing else happens on failure.
 */
package app.taurus.prize.column;

import android.util.Log;

import app.util.NetworkClient;

import com.jd.jt2.app.vu.taurus.tauruslist.column.TaurusListColumnModel;
import com.jd.jt2.lib.mvp.BaseModel;

import io.reactivex.rxjava3.functions.Consumer;

public final class ColumnErrorHandler implements Consumer {
    public final TaurusListColumnModel model;

    public ColumnErrorHandler(TaurusListColumnModel taurusListColumnModel) {
        this.model = taurusListColumnModel;
    }

    @Override
    public final void accept(Object obj) {
        BaseModel baseModel = this.model;
        Throwable throwable = (Throwable) obj;
        String tag = baseModel.tag;
        String networkTag = NetworkClient.TAG;
        Log.e(tag, throwable.getMessage(), throwable);
    }
}
