package app.home.taurus;

import com.jd.jt2.app.bean.AppBannerBean;
import com.jd.jt2.app.bean.AppBannerResponseBean;
import com.jd.jt2.app.vu.dalmevik.DalmeVikModel;

import app.common.task.Action;
import app.mvp.BaseView;

import java.util.List;

/**
 * Shows the banners of one response on the Taurus view.
 */
public final class BannerTask
    implements Action
{
    public final DalmeVikModel model;
    public final AppBannerResponseBean response;

    @Override
    public final void run() {
        DalmeVikModel hometaurusmodel = model;
        AppBannerResponseBean appbannerresponsebean = response;
        // The model's presenter must be a TaurusPresenter, or this cast throws ClassCastException.
        TaurusPresenter tauruspresenter = (TaurusPresenter)hometaurusmodel.presenter;
        List<AppBannerBean> list = appbannerresponsebean.getData();
        BaseView taurusMvpView = tauruspresenter.view;
        // With no view attached the banners are dropped. Otherwise the list goes on exactly as
        // getData returned it.
        if(taurusMvpView != null)
            ((TaurusView)taurusMvpView).showBanners(list);
    }

    public BannerTask(DalmeVikModel hometaurusmodel, AppBannerResponseBean appbannerresponsebean) {
        model = hometaurusmodel;
        response = appbannerresponsebean;
    }
}
