/*
 * Handles the parsed training list reply by its code. Code "0" posts the data list to the
 * fragment's handler as message 5004. Code "-8" logs the user out and shows a toast, and any other
 * code is ignored.
 */
package app.pagersnap.comment;

import android.os.Message;

import app.util2.AppUtils;

import com.jd.jt2.AppApplication;
import com.jd.jt2.app.bean.PagerSnapBean;
import com.jd.jt2.app.bean.PagerSnapResponseBean;
import com.jd.jt2.app.vu.pagersnap.vod.PagerSnapModel;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class TrainingListConsumer<T> implements Consumer {

    public final PagerSnapModel model;

    public TrainingListConsumer(PagerSnapModel model) {
        this.model = model;
    }

    @Override
    public void accept(Object o) {
        PagerSnapResponseBean it = (PagerSnapResponseBean) o;
        // A null reply throws here.
        Intrinsics.checkNotNullExpressionValue(it, "it");
        String resultCode = it.getCode();
        if (Intrinsics.areEqual("0", resultCode)) {
            PagerSnapPresenter presenter = this.model.presenter;
            List<PagerSnapBean> data = it.getData();
            // A null data list throws even when the code is "0", so then nothing is posted.
            Intrinsics.checkNotNullExpressionValue(data, "it.data");
            Objects.requireNonNull(presenter);
            Intrinsics.checkNotNullParameter(data, "data");
            PagerSnapFragment fragment = presenter.view;
            if (fragment != null) {
                Message msg = fragment.messageHandler.obtainMessage(5004, data);
                fragment.messageHandler.sendMessage(msg);
            }
        } else {
            // session expired
            if (Intrinsics.areEqual("-8", resultCode)) {
                // The logout runs before the toast, and both use the shared application instance.
                AppApplication.instance.logout();
                AppUtils.showToast(AppApplication.instance, "登录过期，请重新登录");
            }

        }
    }
}
