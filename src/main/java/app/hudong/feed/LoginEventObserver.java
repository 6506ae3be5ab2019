/*
 * Reloads the feed from page 1, both list and banner, when a custom event's data reads "Logout" or
 * "LoginOK"; "userInfo" and any other text change nothing.
 */
package app.hudong.feed;

import androidx.lifecycle.Observer;

import app.common.event.NativeCommand;

import com.jd.jt2.lib.model.EventData;

public final class LoginEventObserver implements Observer {
    public final HuDongFragment host;

    @Override
    public final void onChanged(Object obj) {
        HuDongFragment host = this.host;
        EventData data = (EventData) obj;
        if (data.what == NativeCommand.CUSTOM) {
            // data.data is used without a null check, so custom events reaching this observer must
            // carry data; its toString() is what gets compared.
            if ("Logout".equals(data.data.toString())) {
                host.pageNum = 1;
                host.presenter.loadList(1);
                host.presenter.loadBanner();
            } else if ("LoginOK".equals(data.data.toString())) {
                host.pageNum = 1;
                host.presenter.loadList(1);
                host.presenter.loadBanner();
            } else if ("userInfo".equals(data.data.toString())) {
            }
        }
    }

    public LoginEventObserver(HuDongFragment host) {
        this.host = host;
    }
}
