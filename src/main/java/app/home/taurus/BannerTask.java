/*
 * Hands the banner list of a response to the TaurusView on the model's presenter.
 */
package app.home.taurus;

import com.jd.jt2.app.bean.AppBannerBean;
import com.jd.jt2.app.bean.AppBannerResponseBean;
import com.jd.jt2.app.vu.dalmevik.DalmeVikModel;

import app.common.task.Action;
import app.mvp.BaseView;

import java.util.List;

public final class BannerTask
    implements Action
{
    public final DalmeVikModel model;
    public final AppBannerResponseBean response;

    @Override
    public final void run() {
        DalmeVikModel taurusModel = model;
        AppBannerResponseBean bannerResponse = response;
        TaurusPresenter taurusPresenter = taurusModel.presenter;
        List<AppBannerBean> list = bannerResponse.getData();
        // The view is looked up when the task runs. If the presenter has none, the banners are
        // dropped, and a null list is passed on unchanged.
        BaseView taurusMvpView = taurusPresenter.view;
        if(taurusMvpView != null)
            ((TaurusView)taurusMvpView).showBanners(list);
    }

    public BannerTask(DalmeVikModel taurusModel, AppBannerResponseBean bannerResponse) {
        model = taurusModel;
        response = bannerResponse;
    }
}
