/*
 * Handles a tap on a live-list row's action button. It reads the string tag that
 * LiveListAdapter.onBindViewHolder stored on goText and routes to the adapter. Tags "2" and "3" go
 * straight to openLive and order, and any other tag first requires login. Only "0" starts a
 * reservation through AppApi, whose callbacks feed the result back into the adapter with the
 * captured holder and position.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;

import app.util.AppApi;
import app.util2.AppUtils;
import app.util.LoginHelper;
import app.util.ReminderManager;

import cn.com.cs.app.R;

import com.jd.jt2.app.activities.LoginActivity;
import com.jd.jt2.app.bean.VideoDataBean;

public final class LiveGoClickListener implements View.OnClickListener {
    public final LiveListAdapter adapter;
    public final LiveListAdapter.LiveViewHolder holder;
    public final VideoDataBean bean;
    public final int position;

    public LiveGoClickListener(LiveListAdapter adapter, LiveListAdapter.LiveViewHolder holder, VideoDataBean bean, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        String t = (String) this.holder.goText.getTag();
        // Tags "2" and "3" are tested before the login check, so openLive runs here without a
        // login test, while order does its own check. A logged-in tap on tag "1" matches no branch
        // and does nothing.
        if ("2".equals(t)) {
            this.adapter.openLive(this.bean, this.adapter.orgCode, this.adapter.channelId);
        } else if ("3".equals(t)) {
            this.adapter.order(this.bean);
        } else if (!LoginHelper.isLoggedIn()) {
            AppUtils.startActivityWithBundle(this.adapter.context, LoginActivity.class, null);
        } else if ("0".equals(t)) {
            if (ReminderManager.hasReminderAt(this.bean.trainStartDttm)) {
                Context context = this.adapter.context;
                AppUtils.showToast(context, context.getString(R.string.live_order_repeat));
            } else if ("1".equals(this.bean.isAppoint)) {
                VideoDataBean videoDataBean = this.bean;
                AppApi.queryReservationStatus(videoDataBean.infoId, 5, "", videoDataBean.trainStartDttm, videoDataBean.trainEndDttm, videoDataBean.mainTitle, new LiveOrderCallback(this.adapter, this.holder, this.position));
            } else {
                VideoDataBean videoDataBean2 = this.bean;
                AppApi.submitReservation(videoDataBean2.infoId, 5, "", videoDataBean2.trainStartDttm, videoDataBean2.trainEndDttm, videoDataBean2.mainTitle, new PositionCallback(this.adapter, this.holder, this.position));
            }
        }
    }
}
