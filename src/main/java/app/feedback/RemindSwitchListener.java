/*
 * Sends the reminder setting whenever the switch changes and updates the switch's background
 * colour. Checked maps to status "2" and unchecked to "1", the same codes RemindStatusCallback
 * reads.
 */
package app.feedback;

import android.widget.CompoundButton;

import app.config.ApiUrls;
import app.util.ApiClient;

import cn.com.cs.app.R;

import com.jd.jt2.lib.model.NetModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class RemindSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final RemindFragment fragment;

    public RemindSwitchListener(RemindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        RemindFragment fragment = this.fragment;
        // Example: turning the switch on sends messageType "4" with status "2".
        String status = isChecked ? "2" : "1";
        NetModel.RequestModel model = new NetModel.RequestModel().url(ApiUrls.SET_MESSAGE_REMIND).addParam("messageType", "4").addParam("status", status);

        // Subscribed with no consumers. The reply and any error are ignored, and the switch stays
        // in its new state either way.
        ApiClient.INSTANCE.request(model).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe();

        if (isChecked) {
            // The colour follows the local checked state at once, without waiting for the server.
            fragment.switchButton.setBackColor(fragment.requireContext().getColorStateList(R.color.color_FFE1251B));
        } else {
            fragment.switchButton.setBackColor(fragment.requireContext().getColorStateList(R.color.black10_night));
        }

    }
}
