/*
 * Applies a status object to the calendar screen: it stores the status string and, when the switch
 * view exists, sets the switch on for status "1" and colours its background to match.
 */
package app.activity.callbacks;

import android.content.Context;
import android.content.res.ColorStateList;

import cn.com.cs.app.R;

import com.alibaba.fastjson.JSONObject;
import com.jd.jr.stock.frame.widget.SwitchButton;
import com.jd.jt2.app.activities.config.YuYueRiLiActivity;

import io.reactivex.rxjava3.functions.Consumer;

public final class RiLiStatusConsumer implements Consumer {
    public final YuYueRiLiActivity activity;

    public RiLiStatusConsumer(final YuYueRiLiActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(final Object o) {
        final YuYueRiLiActivity activity = this.activity;
        final JSONObject object = (JSONObject) o;
        // The status is stored before the null check, so activity.status is updated even when
        // there is no switch to show it.
        final String status = activity.status = object.getString("status");
        final SwitchButton switchButton = activity.switchButton;
        if (switchButton != null) {
            switchButton.setChecked("1".equals(status));
            final SwitchButton button = activity.switchButton;
            final boolean checked = "1".equals(activity.status);
            final Context context = activity.context;
            final ColorStateList colorStateList;
            // Checked uses the red colour resource and unchecked the black10_night one, the same
            // pair the switch listener below picks.
            if (checked) {
                colorStateList = context.getColorStateList(R.color.color_FFE1251B);
            } else {
                colorStateList = context.getColorStateList(R.color.black10_night);
            }
            button.setBackColor(colorStateList);
        }
    }
}
