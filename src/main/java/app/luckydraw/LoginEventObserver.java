/*
 * Lifecycle observer that reloads activity information on the LuckyDrawView2 when a CUSTOM event
 * whose payload text is "LoginOK" arrives; every other event is ignored.
 */
package app.luckydraw;

import androidx.lifecycle.Observer;

import app.common.event.NativeCommand;

import com.jd.jt2.lib.model.EventData;

public final class LoginEventObserver implements Observer {
    public final LuckyDrawView2 presenter;

    public LoginEventObserver(LuckyDrawView2 luckyDrawView2) {
        this.presenter = luckyDrawView2;
    }

    @Override
    public final void onChanged(Object obj) {
        LuckyDrawView2 luckyDrawView2 = this.presenter;
        // For a CUSTOM event the payload's toString() is compared, so such events need a non-null
        // payload.
        EventData data = (EventData) obj;
        // React only to the custom login-success event
        if (data.what == NativeCommand.CUSTOM && "LoginOK".equals(data.data.toString())) {
            luckyDrawView2.loadActivityInfo();
        }
    }
}
