/*
 * Sends a tap on a zone entry to its screen by matching zoneId against four fixed ids. Three of
 * them open native activities through StringHelper.launchActivity, and the fourth opens the zone
 * web page with a token in NoActionBarWebContainer. Any other id, null included, does nothing.
 */
package app.ui.adapter;

import android.view.View;

import app.config.ApiUrls;
import app.net.StringHelper;

import com.jd.jt2.app.activities.DownLoadZoneActivity;
import com.jd.jt2.app.activities.NoActionBarWebContainer;
import com.jd.jt2.app.activities.TaurusListActivity;
import com.jd.jt2.app.activities.VoteSquareActivity;

public final class ZoneClickListener implements View.OnClickListener {
    public final WordParamAdapter adapter;
    public final String zoneId;

    public ZoneClickListener(WordParamAdapter adapter, String zoneId) {
        this.adapter = adapter;
        this.zoneId = zoneId;
    }

    @Override
    public final void onClick(View v) {
        WordParamAdapter adapter = this.adapter;
        String zoneId = this.zoneId;

        if ("1700001".equals(zoneId)) { // 下载专区
            StringHelper.launchActivity(adapter.context, DownLoadZoneActivity.class);
        } else if ("1700002".equals(zoneId)) {
            StringHelper.launchActivity(adapter.context, TaurusListActivity.class);
        } else if ("1700003".equals(zoneId)) { // 投票专区
            StringHelper.launchActivity(adapter.context, VoteSquareActivity.class);
        } else if ("1700004".equals(zoneId)) {
            NoActionBarWebContainer.openUrlWithToken(adapter.context, ApiUrls.ZONE_WEB_URL);
        }
    }
}
