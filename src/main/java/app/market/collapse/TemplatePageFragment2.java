package app.market.collapse;

import android.view.View;

public class TemplatePageFragment2 extends TemplatePageFragment {
    /**
     * The title container is hidden only after both title checks succeed, so no view is touched
     * before it exists.
     */
    @Override
    public void initExtras() {
        // the embedded page hides its own title area
        if (titleViewsFound && titleBar != null) {
            titleContainer.setVisibility(View.GONE);
        }
    }
}
