/*
 * Finishes the activity held by the owning detail view on every click; the clicked view itself is
 * not used.
 */
package app.institutional.detail;

import android.view.View;

/**
 * Closes the detail page.
 */
public final class BackClickListener implements View.OnClickListener {
    public final InstitutionalDetailView owner;

    public BackClickListener(InstitutionalDetailView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        owner.activity.finish();
    }
}
