/*
 * Click listener for the back button that finishes the activity stored on the DownLoadZoneView,
 * closing the screen.
 */
package c.a.a.a.h.taurusdownload;

import android.view.View;

public final class DownLoadZoneBackListener implements View.OnClickListener {
    public final DownLoadZoneView view;

    public DownLoadZoneBackListener(DownLoadZoneView downLoadZoneView) {
        this.view = downLoadZoneView;
    }

    @Override
    public final void onClick(View v) {
        this.view.activity.finish();
    }
}
