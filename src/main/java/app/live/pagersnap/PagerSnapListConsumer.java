/*
 * Handles one page of the live pager list. First, whatever the outcome, it posts a reset of the
 * fragment's pageLoading flag to the fragment's handler. On code "0" it passes the list to the
 * view and may then reload live info. On code "-8" it logs the user out and shows a toast.
 * Exceptions are logged under the model's tag.
 */
package app.live.pagersnap;

import app.mvp.BaseView;
import app.net.StringHelper;
import app.util.CommonUtils;
import app.util.LoginHelper;

import com.jd.jt2.AppApplication;
import com.jd.jt2.app.bean.PagerSnapBean;
import com.jd.jt2.app.bean.PagerSnapResponseBean;
import com.jd.jt2.app.vu.pagersnap.live.PagerSnapLiveModel;

import java.util.List;

import io.reactivex.rxjava3.functions.Consumer;

public final class PagerSnapListConsumer implements Consumer
{
    public final PagerSnapLiveModel model;
    /**
     * Decides whether a successful list also reloads live info, and only together with the
     * logged-in check.
     */
    public final boolean refresh;

    public PagerSnapListConsumer(PagerSnapLiveModel model, boolean refresh)
    {
        this.model = model;
        this.refresh = refresh;
    }

    @Override
    public final void accept(Object obj)
    {
        PagerSnapLiveModel model = this.model;
        boolean refresh = this.refresh;
        PagerSnapResponseBean bean = (PagerSnapResponseBean) obj;
        // Any answer, a refused one too, lets the next swipe ask for a page again.
        if (model.presenter.view instanceof PagerSnapLiveFragment) {
            PagerSnapLiveFragment fragment = (PagerSnapLiveFragment) model.presenter.view;
            fragment.messageHandler.post(() -> fragment.pageLoading = false);
        }
        try {
            // Codes other than "0" and "-8" cause nothing beyond the flag reset above.
            String code = bean.getCode();
            if ("0".equals(code)) {
                LivePagerPresenter presenter = model.presenter;
                List<PagerSnapBean> data = bean.getData();
                BaseView view = presenter.view;
                if (view != null) {
                    ((PagerSnapView) view).setLoadListData(data);
                }
                // setLoadListData runs before loadLiveInfo, so the view already holds the new list
                // when live info is asked for.
                if (refresh && LoginHelper.isLoggedIn()) {
                    presenter.loadLiveInfo();
                }
            } else if ("-8".equals(code)) {
                //登录过期
                AppApplication.instance.logout();
                // Logout runs before the toast, and both use the application instance.
                CommonUtils.showToast(AppApplication.instance, "\u767b\u5f55\u8fc7\u671f\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55");
            }
        } catch (Exception e) {
            StringHelper.logErrorMessage(e, StringHelper.startBuilder("e = "), model.tag);
        }
    }
}
