/*
 * Takes a live-list page response and passes it to ApiClient.checkBeanResult, together with a
 * VipLiveDataRunnable bound to this response and ReturnErrorLogger2's shared instance as the error
 * handler.
 */
package app.activity.events;

import app.util.ApiClient;
import app.util.ReturnErrorLogger2;

import com.jd.jt2.app.activities.VipLiveListActivity;
import com.jd.jt2.app.bean.PagerSnapResponseBean;

import io.reactivex.rxjava3.functions.Consumer;

public final class VipLiveDataConsumer implements Consumer {
    public final VipLiveListActivity activity;

    public VipLiveDataConsumer(VipLiveListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(final Object obj) {
        final PagerSnapResponseBean resBean = (PagerSnapResponseBean) obj;
        ApiClient.checkBeanResult(resBean, new VipLiveDataRunnable(activity, resBean), ReturnErrorLogger2.instance);
    }
}
