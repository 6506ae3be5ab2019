/*
 * Action that sends data.getData() to the callback as onValueChanged(0, 0, value). The bean is
 * read when run, not when constructed.
 */
package app.util;

import com.jd.jt2.app.bean.LuckyDrawResponseBean;

import app.common.task.Action;
import app.stock.optional.ResultCallback;

public final class LuckyDrawRunnable implements Action {
    public final ResultCallback callback;
    public final LuckyDrawResponseBean data;

    public LuckyDrawRunnable(ResultCallback callback, LuckyDrawResponseBean data) {
        this.callback = callback;
        this.data = data;
    }

    @Override
    public void run() {
        callback.onValueChanged(0, 0, data.getData());
    }
}
