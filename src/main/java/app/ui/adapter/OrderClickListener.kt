/*
 * Handles a tap on an item's reservation control. It sends users who are not logged in to
 * LoginActivity, stops with a toast when a reminder already exists at the item's start time, and
 * otherwise calls the server. Appointment items query their reservation status and other items
 * submit a reservation; both pass an OrderResultCallback holding this listener, so the reply
 * reaches adapter.onReservationResult.
 */
package app.ui.adapter

import android.app.Activity
import android.view.View
import app.util.AppApi
import app.util.CommonUtils
import app.util.LoginHelper
import app.util.ReminderManager
import cn.com.cs.app.R
import com.jd.jt2.app.activities.LoginActivity

class OrderClickListener constructor(val adapter: PagerSnapLiveAdapter, val position: Int, val holder: PagerSnapLiveAdapter.PagerSnapLiveHolder) : View.OnClickListener {

    override fun onClick(view: View) {
        // Step 1: Auth
        if (!LoginHelper.isLoggedIn()) {
            // The cast expects the adapter's context to be an Activity.
            CommonUtils.startActivityByClass(adapter.context as Activity, LoginActivity::class.java)
            return
        }
        // Step 2: Duplicate reminder
        if (ReminderManager.hasReminderAt(PagerSnapLiveAdapter.dataList[position].trainStartDttm)) {
            CommonUtils.showToast(adapter.context, adapter.context.getString(R.string.live_order_repeat))
            return
        }
        // Step 3: Server call
        if ("1" == PagerSnapLiveAdapter.dataList[position].isAppoint) {
            AppApi.queryReservationStatus(PagerSnapLiveAdapter.dataList[position].infoId, 5, "", PagerSnapLiveAdapter.dataList[position].trainStartDttm, PagerSnapLiveAdapter.dataList[position].trainEndDttm, PagerSnapLiveAdapter.dataList[position].mainTitle, OrderResultCallback(0, this))
        } else {
            AppApi.submitReservation(PagerSnapLiveAdapter.dataList[position].infoId, 5, "", PagerSnapLiveAdapter.dataList[position].trainStartDttm, PagerSnapLiveAdapter.dataList[position].trainEndDttm, PagerSnapLiveAdapter.dataList[position].mainTitle, OrderResultCallback(1, this))
        }
    }

}
