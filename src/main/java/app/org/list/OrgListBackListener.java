/*
 * Closes the org list screen when the top back button is tapped, by finishing the activity that
 * hosts the layout.
 */
package app.org.list;

import android.view.View;

public final class OrgListBackListener implements View.OnClickListener {
    public final OrgListLayout view;

    public OrgListBackListener(OrgListLayout view) {
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        this.view.activity.finish();
    }
}
