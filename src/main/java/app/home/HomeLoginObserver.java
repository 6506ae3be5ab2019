/*
 * Reloads the message count for every CUSTOM event, whatever its payload, unlike
 * HomeEventObserver, which checks the payload string.
 */
package app.home;

import androidx.lifecycle.Observer;

import app.common.event.NativeCommand;

import com.jd.jt2.lib.model.EventData;

public final class HomeLoginObserver implements Observer {

    public final HomeFragment fragment;

    public HomeLoginObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        EventData data = (EventData) obj;
        if (data.what == NativeCommand.CUSTOM) {
            fragment.presenter.loadMsgCount();
        }
    }
}
