/*
 * Action that passes the VIP response's getData() result to the callback as the third argument,
 * with the first two fixed at 0; vipInfo must be non-null when run() is called.
 */
package app.util;

import com.jd.jt2.app.bean.VipInfoResponseBean;

import app.common.task.Action;
import app.stock.optional.ResultCallback;

public final class VipInfoRunnable implements Action {
    public final ResultCallback callback;
    public final VipInfoResponseBean vipInfo;

    public VipInfoRunnable(ResultCallback callback, VipInfoResponseBean vipInfo) {
        this.callback = callback;
        this.vipInfo = vipInfo;
    }

    @Override
    public final void run() {
        // 回调VIP信息数据
        callback.onValueChanged(0, 0, vipInfo.getData());
    }
}
