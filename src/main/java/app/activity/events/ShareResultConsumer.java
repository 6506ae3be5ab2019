/*
 * Stores the data string of a share CallBack in the activity's pendingResult, where
 * ShareEventObserver parses it right after and onResume later toasts it.
 */
package app.activity.events;

import com.jd.jt2.lib.model.CallBack;

import java.util.function.Consumer;

public final class ShareResultConsumer implements Consumer {
    public final BaseActivity activity;

    public ShareResultConsumer(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) {
        BaseActivity self = this.activity;
        self.pendingResult = ((CallBack) obj).data;
    }
}
