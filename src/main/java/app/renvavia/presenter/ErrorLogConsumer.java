/*
 * Error callback for Rx streams that logs each throwable at error level under the model's tag,
 * with its message and stack trace. All failures routed here therefore share one log tag.
 */
package app.renvavia.presenter;

import android.util.Log;

import app.util.NetworkClient;

import com.jd.jt2.app.vu.shortVideo.renvavia.RenvaViaModel;

import io.reactivex.rxjava3.functions.Consumer;

public final class ErrorLogConsumer implements Consumer {
    public final RenvaViaModel model;

    public ErrorLogConsumer(RenvaViaModel renvaViaModel) {
        this.model = renvaViaModel;
    }

    @Override
    public final void accept(Object obj) {
        RenvaViaModel renvaViaModel = this.model;
        Throwable throwable = (Throwable) obj;
        String tag = renvaViaModel.tag;
        String networkTag = NetworkClient.TAG;
        Log.e(tag, throwable.getMessage(), throwable);
    }
}
