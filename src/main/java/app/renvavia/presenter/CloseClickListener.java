/*
 * Click handler that finishes the activity held by the given PagerSnapView, closing the whole
 * screen rather than a single page.
 */
package app.renvavia.presenter;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener{
    public final PagerSnapView presenter;

    public CloseClickListener(PagerSnapView presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        presenter.activity.finish();
    }
}
