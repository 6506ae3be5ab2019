/*
 * Closes the hosting activity when the back control of a VideoInfoFunctionView is tapped, by
 * calling finish on the view's stored activity.
 */
package app.home.videoinfo;

import android.view.View;

public final class BackClickListener implements View.OnClickListener {
    public final VideoInfoFunctionView view;

    @Override
    public final void onClick(View view) {
        VideoInfoFunctionView infoFunctionView = this.view;
        infoFunctionView.activity.finish();
    }

    public BackClickListener(VideoInfoFunctionView view) {
        this.view = view;
    }
}
