/*
 * Handles the pager list reply by branching on its code. On "0" the bean's data list goes to the
 * view's setLoadListData. On "-8" the app logs out and shows a toast asking the user to log in
 * again. Any other code is ignored.
 */
package app.renvavia.presenter;

import app.net.StringHelper;
import app.util2.AppUtils;

import com.jd.jt2.AppApplication;
import com.jd.jt2.app.bean.PagerSnapBean;
import com.jd.jt2.app.bean.PagerSnapResponseBean;
import com.jd.jt2.app.vu.shortVideo.renvavia.RenvaViaModel;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;
import java.util.Objects;

public final class PagerSnapConsumer implements Consumer {
    public final RenvaViaModel model;

    public PagerSnapConsumer(RenvaViaModel renvaViaModel) {
        this.model = renvaViaModel;
    }

    @Override
    public final void accept(Object obj) {
        RenvaViaModel renvaViaModel = this.model;
        PagerSnapResponseBean pagerSnapResponseBean = (PagerSnapResponseBean) obj;
        Objects.requireNonNull(renvaViaModel);
        // Exceptions thrown in either branch, including from the view callback or logout, are
        // caught and logged under the model's tag, so they never reach the Rx error handler.
        try {
            String resultCode = pagerSnapResponseBean.getCode();
            if ("0".equals(resultCode)) {
                RenvaViaPresenter presenter = renvaViaModel.presenter;
                List<PagerSnapBean> pagerSnapList = pagerSnapResponseBean.getData();
                PagerView pagerView = presenter.view;
                // With no view attached the list is dropped; a null data list is passed on
                // unchanged.
                if (pagerView != null) {
                    pagerView.setLoadListData(pagerSnapList);
                }
            } else if ("-8".equals(resultCode)) {
                    AppApplication.instance.logout();
                    AppUtils.showToast(AppApplication.instance, "登录过期，请重新登录");
            }
        } catch (Exception e) {
            StringHelper.logErrorMessage(e, StringHelper.startBuilder("e = "), renvaViaModel.tag);
        }
    }
}
