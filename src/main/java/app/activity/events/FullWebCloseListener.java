/*
 * Click handler that closes a FullWebContainer screen by finishing it, whatever view was clicked.
 */
package app.activity.events;

import android.view.View;

import com.jd.jt2.app.activities.FullWebContainer;

public final class FullWebCloseListener implements View.OnClickListener {
    public final FullWebContainer container;

    public FullWebCloseListener(final FullWebContainer container) {
        this.container = container;
    }

    @Override
    public final void onClick(View v) {
        container.finish();
    }
}
