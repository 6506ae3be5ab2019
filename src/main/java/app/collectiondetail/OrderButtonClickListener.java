/*
 * Click handler for one list item's action button that chooses what to do from the state tag the
 * adapter stored on the button. Tag "2" opens the player and tag "3" hands the item to the
 * screen's toggleAppoint, both without a login check. Every other tag first requires login, then
 * only tag "0" goes on to book, so a tap on tag "1" does nothing. Booking is refused when a
 * reminder already exists at the item's start time; otherwise it goes through one of two AppApi
 * calls, picked by isAppoint.
 */
package app.collectiondetail;

import android.view.View;

import app.ui.recycler.CommonViewHolder;
import app.util.AppApi;
import app.util.CommonUtils;
import app.util.LoginHelper;
import app.util.ReminderManager;

import cn.com.cs.app.R;

import com.jd.jt2.app.activities.LoginActivity;
import com.jd.jt2.app.activities.PagerSnapActivity;
import com.jd.jt2.app.bean.VideoDataBean;

/**
 * Holds the adapter, holder, item and adapter position captured when the row was bound, so each
 * bind gets a fresh listener.
 */
public class OrderButtonClickListener implements View.OnClickListener {

    public final VideoAdapter adapter;
    public final CommonViewHolder holder;
    public final VideoDataBean videoData;
    public final int position;

    public OrderButtonClickListener(VideoAdapter adapter, CommonViewHolder holder, VideoDataBean videoData, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.videoData = videoData;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The tag is a String set by VideoAdapter.convert or handleOrderResult: "0" book, "1"
        // cancel, "2" live, "3" ended.
        String orderState = (String) holder.getTag2(R.id.goTV);
        //跳转播放 case:"2":
        if ("2".equals(orderState)) {
            PagerSnapActivity.Companion.launch(adapter.activity.context, "1", videoData.infoId);
            return;
        } else if ("3".equals(orderState)) {
            adapter.activity.toggleAppoint(videoData);
            return;
        }
        //需要登录自动跳转
        if (!LoginHelper.isLoggedIn()) {
            CommonUtils.startActivityByClass(adapter.activity.activity, LoginActivity.class);
            return;
        }
        if (!"0".equals(orderState)) {
            return;
        }
        if (ReminderManager.hasReminderAt(videoData.trainStartDttm)) {
            CommonUtils.showToast(adapter.activity.context, adapter.activity.context.getString(R.string.live_order_repeat));
            return;
        }

        // Items with isAppoint "1" query their reservation status first; all others submit a
        // reservation directly.
        if ("1".equals(videoData.isAppoint)) {
            AppApi.queryReservationStatus(videoData.infoId, 5, "", videoData.trainStartDttm, videoData.trainEndDttm, videoData.mainTitle, new ItemActionCallback(this, holder, position));
        } else {
            AppApi.submitReservation(videoData.infoId, 5, "", videoData.trainStartDttm, videoData.trainEndDttm, videoData.mainTitle, new ItemActionCallbackAlt(this, holder, position));
        }
    }


}
