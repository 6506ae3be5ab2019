/*
 * Click handler for the host adapter that starts MoreVideoActivity from the host's context, then
 * logs the more-video event through BuriedPointLogger.
 */
package app.ui.list;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.util.BuriedPointLogger;

import com.jd.jt2.app.activities.MoreVideoActivity;

public final class MoreVideoClickListener implements View.OnClickListener {
    public final NewsVideoZtAdapter host;

    public MoreVideoClickListener(NewsVideoZtAdapter newsVideoZtAdapter) {
        this.host = newsVideoZtAdapter;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.host.context;
        // The intent has no FLAG_ACTIVITY_NEW_TASK, so host.context must be an Activity context.
        context.startActivity(new Intent(context, MoreVideoActivity.class));
        BuriedPointLogger.logEvent("Z001-more-video", "资讯-更多视频");
    }
}
