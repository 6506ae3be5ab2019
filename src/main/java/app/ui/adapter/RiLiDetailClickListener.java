/*
 * Opens a tapped calendar reservation: reservationType "5" jumps straight to video playback of the
 * item's id with type "1", and any other type starts YuYueRiLiInfoActivity with the whole bean
 * stored under the key "bean".
 */
package app.ui.adapter;

import android.os.Bundle;
import android.view.View;

import app.util2.AppUtils;

import com.jd.jt2.app.activities.config.YuYueRiLiInfoActivity;
import com.jd.jt2.app.bean.RiLiDataBean;

public final class RiLiDetailClickListener implements View.OnClickListener {
    public final CalendarAdapter adapter;
    public final RiLiDataBean item;

    public RiLiDetailClickListener(CalendarAdapter adapter, RiLiDataBean item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        CalendarAdapter adapter = this.adapter;
        RiLiDataBean item = this.item;

        if ("5".equals(item.reservationType)) {
            AppUtils.jumpByVideoType(adapter.context, item.id, "1");
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean", item);
            AppUtils.startActivityWithBundle(adapter.context, YuYueRiLiInfoActivity.class, bundle);
        }
    }
}
