/*
 * Click handler for the PDF viewer's close control that finishes PdfViewActivity, whatever view
 * was clicked.
 */
package app.activity.events;

import android.view.View;

import com.jd.jt2.app.activities.PdfViewActivity;

public final class PdfViewCloseListener implements View.OnClickListener {
    public final PdfViewActivity activity;

    public PdfViewCloseListener(PdfViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
