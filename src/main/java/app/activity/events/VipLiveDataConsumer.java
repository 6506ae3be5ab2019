package app.activity.events;

import app.util.ApiClient;
import app.util.ReturnErrorLogger2;

import com.jd.jt2.app.activities.VipLiveListActivity;
import com.jd.jt2.app.bean.PagerSnapResponseBean;

public final class VipLiveDataConsumer implements m.a.u.f.c_2 {
    public final VipLiveListActivity activity;

    public VipLiveDataConsumer(VipLiveListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(final Object obj) {
        final PagerSnapResponseBean resBean = (PagerSnapResponseBean) obj;
        // The data runnable runs only when the result check passes. Otherwise the shared error
        // logger handles it.
        ApiClient.checkBeanResult(resBean, new VipLiveDataRunnable(activity, resBean), ReturnErrorLogger2.instance);
    }
}
