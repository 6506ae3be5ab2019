/*
 * Carries one banner response to the screen: run reads the view through the model's presenter and,
 * if a view is attached, calls showBanners with the response's data list.
 */
package app.home.institutional;

import app.common.task.Action;
import app.mvp.BasePresenter;
import app.mvp.BaseView;

import com.jd.jt2.app.bean.AppBannerBean;
import com.jd.jt2.app.bean.AppBannerResponseBean;
import com.jd.jt2.app.vu.homevideo.institutional.InstitutionalModel;

import java.util.List;

/**
 * Banner数据事件
 */
public final class BannerDataTask implements Action {

    public final InstitutionalModel model;
    public final AppBannerResponseBean response;

    public BannerDataTask(InstitutionalModel model, AppBannerResponseBean response) {
        this.model = model;
        this.response = response;
    }

    @Override
    public final void run() {
        BasePresenter presenter = model.presenter;
        List<AppBannerBean> data = response.getData();
        BaseView view = presenter.view;
        // A null view means the presenter has no screen attached, so the list is dropped rather
        // than cast and delivered.
        if (view != null) {
            ((InstitutionalView) view).showBanners(data);
        }
    }
}
