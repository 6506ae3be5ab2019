/*
 * Dialog dismiss hook that forwards every dismissal to PagerSnapView.markDismissed, the same call
 * RetryClickListener makes on a click.
 */
package app.renvavia.presenter;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnDismissListener{
    public final PagerSnapView presenter;

    public DismissListener(PagerSnapView presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // 对话框被关闭
        presenter.markDismissed();
    }
}
