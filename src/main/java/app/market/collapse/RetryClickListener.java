/*
 * Retry action for the empty view: it reloads with shouldRefresh false, so no
 * FoldFloorRefreshEvent is posted.
 */
package app.market.collapse;

import android.view.View;

public class RetryClickListener implements View.OnClickListener {
    public final TemplateCollapseFragment owner;

    public RetryClickListener(TemplateCollapseFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.loadPage(false);
    }
}
