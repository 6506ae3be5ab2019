/*
 * On CUSTOM events, registers the payload's string form as a push alias with the push agent of the
 * main activity's top activity, using alias type "zzbpro" and the shared AliasAckCallback
 * instance.
 */
package app.activity.events;

import androidx.lifecycle.Observer;

import app.common.event.NativeCommand;
import app.push.AliasAckCallback;

import com.jd.jt2.app.activities.MainActivity;
import com.jd.jt2.lib.model.EventData;
import com.umeng.message.PushAgent;

public final class PushAliasObserver implements Observer {
    public final MainActivity activity;

    public PushAliasObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        EventData data = (EventData) obj;
        if (data.what == NativeCommand.CUSTOM) {
            // toString() accepts any payload type, but a null payload would throw here.
            final String alias = data.data.toString();
            PushAgent.getInstance(activity.topActivity).addAlias(alias, "zzbpro", AliasAckCallback.INSTANCE);
        }
    }
}
