/*
 * Click listener that finishes the activity held by the given PrizeListView, which closes the
 * screen when the back area is tapped.
 */
package app.taurus.prize;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {
    public final PrizeListView view;

    public CloseClickListener(PrizeListView prizeListView) {
        this.view = prizeListView;
    }

    @Override
    public final void onClick(View clickedView) {
        this.view.activity.finish();
    }
}
