/*
 * Error callback for the channel update request. It closes the dialog, reports -11 through
 * showError with the update failure message, and logs the throwable's message (null becomes
 * "null") under the model's tag.
 */
package c.a.a.a.editlable;

import android.util.Log;

import com.jd.jt2.app.vu.editlable.EditLableModel;

import io.reactivex.rxjava3.functions.Consumer;

public final class UpdateLableLoadErrorConsumer implements Consumer {
    public final EditLableModel model;

    public UpdateLableLoadErrorConsumer(EditLableModel editLableModel) {
        this.model = editLableModel;
    }

    @Override
    public final void accept(Object obj) {
        Throwable throwable = (Throwable) obj;
        model.presenter.dismissDialog();
        model.presenter
                .showError(-11,
                "\u66f4\u65b0\u680f\u76ee\u6570\u636e\u52a0\u8f7d\u5931\u8d25\uff0c\u8bf7\u5237\u65b0\u9875\u9762");
        Log.e(model.tag, String.valueOf(throwable.getMessage()));
    }
}
