/*
 * Click handler that only calls PagerSnapView.markDismissed, the same call DismissListener makes
 * when a dialog closes.
 */
package app.renvavia.presenter;

import android.view.View;

public final class RetryClickListener implements View.OnClickListener{
    public final PagerSnapView presenter;

    public RetryClickListener(PagerSnapView presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        presenter.markDismissed();
    }
}
