/*
 * Handles the collect button on a pager-snap video item, sending a logged-out user to
 * LoginActivity instead of the listener.
 */
package app.ui.adapter;

import android.view.View;

import app.util.CommonUtils;
import app.util.LoginHelper;

import com.jd.jt2.app.activities.LoginActivity;
import com.jd.jt2.app.bean.PagerSnapBean;

/**
 * Sends the item's info id and the collection icon's tag to the video listener once the user is logged in.
 */
public final class PagerSnapClickListener implements View.OnClickListener {
    public final PagerSnapAdapter adapter;
    public final PagerSnapAdapter.PagerSnapViewHolder holder;
    public final PagerSnapBean snap;

    public PagerSnapClickListener(PagerSnapAdapter adapter, PagerSnapAdapter.PagerSnapViewHolder holder, PagerSnapBean snap) {
        this.adapter = adapter;
        this.holder = holder;
        this.snap = snap;
    }

    @Override
    public void onClick(View v) {
        PagerSnapAdapter self = adapter;
        PagerSnapAdapter.PagerSnapViewHolder viewHolder = holder;
        PagerSnapBean item = snap;
        if (!LoginHelper.isLoggedIn()) {
            CommonUtils.startActivityByClass(self.activity, LoginActivity.class);
        } else {
            // The icon's tag must be a String or null, because the cast throws on any other type;
            // a null tag is passed on as null.
            String opType = (String) viewHolder.collectionIcon.getTag();
            // The info id, the fixed code "2" and the tag are passed in that order to onShowInfo.
            self.videoListener.onShowInfo(item.getInfoId(), "2", opType);
        }
    }
}
