/*
 * Reacts to the message switch being flipped: it recolours the switch, records status "1" for on
 * or "2" for off on the calendar screen, and sends that status with message type "5" to the
 * message switch endpoint.
 */
package app.activity.callbacks;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.CompoundButton;

import app.config.ApiUrls;
import app.util.ApiClient;

import cn.com.cs.app.R;

import com.jd.jr.stock.frame.widget.SwitchButton;
import com.jd.jt2.app.activities.config.YuYueRiLiActivity;
import com.jd.jt2.lib.model.NetModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class RiLiSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final YuYueRiLiActivity activity;

    public RiLiSwitchListener(final YuYueRiLiActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        final YuYueRiLiActivity activity = this.activity;
        final SwitchButton switchButton = activity.switchButton;
        final Context context = activity.context;
        final ColorStateList colorStateList;
        if (isChecked) {
            colorStateList = context.getColorStateList(R.color.color_FFE1251B);
        } else {
            colorStateList = context.getColorStateList(R.color.black10_night);
        }
        // The switch is read from activity.switchButton rather than buttonView, so the screen's
        // current switch gets the colour.
        switchButton.setBackColor(colorStateList);
        final String status;
        if (isChecked) {
            status = "1";
        } else {
            status = "2";
        }
        activity.status = status;
        final NetModel.RequestModel model = new NetModel.RequestModel().url(ApiUrls.MESSAGE_SWITCH_URL)
                .addParam("messageType", "5").addParam("status", status);
        // The request runs on the io scheduler and is observed on the main thread; subscribe()
        // with no handlers ignores the reply, and an error goes to the global RxJava error
        // handler.
        ApiClient.INSTANCE.request(model).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe();
    }
}
