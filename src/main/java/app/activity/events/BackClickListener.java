/*
 * Click listener that initBackButton attaches to the ll_top_back view; it finishes the activity
 * directly, skipping the WebView history step of onBackPressed.
 */
package app.activity.events;

import android.view.View;

public final class BackClickListener implements View.OnClickListener {
    public final BaseActivity activity;

    public BackClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        activity.finish();
    }
}
