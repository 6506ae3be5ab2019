/*
 * Turns the cancel request's outcome into UI: a true value opens a dialog whose action logs the
 * user out, and false shows a retry toast.
 */
package app.cancellation;

import android.content.Context;

import app.dialog2.DialogUtils;
import app.stock.optional.ResultCallback;
import app.util.CommonUtils;

public final class CancelResultCallback implements ResultCallback {

    public final CancelPresenter presenter;

    public CancelResultCallback(CancelPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onValueChanged(int code, int msgId, Object data) {
        CancelPresenter presenter = this.presenter;
        // Unboxing cast: data must be a non-null Boolean, or this line throws.
        boolean success = (boolean) data;
        if (success) {
            Context context = presenter.view.context;
            DialogUtils.showConfirmDialog(context, "注销成功", "", "确定", new LogoutAction(context));
        } else {
            CommonUtils.showToast(presenter.view.context, "注销失败, 请稍后重试!");
        }
    }
}
