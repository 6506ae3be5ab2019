/*
 * Handles the back button of the coupon list screen. When the screen was opened with source "act"
 * it only finishes the activity. Otherwise it first starts MineNewActivity, unless
 * AppApplication.getActivity(2) is already one, and then finishes.
 */
package app.coupon;

import android.view.View;

import com.jd.jt2.AppApplication;
import com.jd.jt2.app.activities.MineNewActivity;

public final class CouponBackClickListener implements View.OnClickListener {
    public final CouponListView view;

    @Override
    public final void onClick(View view) {
        CouponListView listView = this.view;
        if ("act".equals(listView.source)) {
            listView.activity.finish();
        } else {
            if (!(AppApplication.getActivity(2) instanceof MineNewActivity)) {
                MineNewActivity.start(listView.context);
            }
            listView.activity.finish();
        }
    }
    public CouponBackClickListener(CouponListView view) {
        this.view = view;
    }
}
