/*
 * Receives coordinator-layout touch callbacks and does nothing with them; the constructor does not
 * keep the fragment.
 */
package app.market.collapse;

import com.jd.jr.stock.frame.widget.CustomCoordinatorLayout;

public class CoordinatorTouchListener implements CustomCoordinatorLayout.OnCoordinatorLayoutTouchListener {
    public CoordinatorTouchListener(TemplateCollapseFragment f) {
    }

    @Override
    public void onCoordinatorTouch(boolean touched) {
    }
}
