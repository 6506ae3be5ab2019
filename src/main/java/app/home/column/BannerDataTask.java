/*
 * Fills slot 0 of the presenter's shared item list from a banner response, then asks the view to
 * redraw the whole list. A non-empty banner list replaces the placeholder at index 0 with a
 * NewsBannerBean holding the banners. An empty one removes slot 0 and, if the view supplies a
 * cover image URL, inserts a ColumnNoBannerBean there instead. It relies on reloadColumn having
 * put the placeholder at index 0 first.
 */
package app.home.column;

import app.common.task.Action;
import app.util.CommonUtils;

import com.jd.jt2.app.bean.AppBannerBean;
import com.jd.jt2.app.bean.AppBannerResponseBean;
import com.jd.jt2.app.bean.ColumnNoBannerBean;
import com.jd.jt2.app.bean.NewsBannerBean;
import com.jd.jt2.app.vu.home.homecolumn.HomeColumnModel;
import com.jd.jt2.lib.mvp.BaseModel;

import java.util.List;

public final class BannerDataTask implements Action {
    public final HomeColumnModel model;
    public final AppBannerResponseBean response;

    public BannerDataTask(HomeColumnModel model, AppBannerResponseBean response) {
        this.model = model;
        this.response = response;
    }

    @Override
    public void run() {
        BaseModel model = this.model;
        AppBannerResponseBean response = this.response;
        HomeColumnPresenter presenter = (HomeColumnPresenter) model.presenter;
        List<AppBannerBean> items = response.getData();
        if (CommonUtils.isEmptyList(items)) {
            // Without banners the placeholder is replaced by the column cover, if there is one
            presenter.items.remove(0);
            if (presenter.view != null) {
                String coverImgUrl = presenter.view.getCoverImgUrl();
                if (CommonUtils.isNotEmptyStr(coverImgUrl)) {
                    ColumnNoBannerBean noBannerBean = new ColumnNoBannerBean();
                    noBannerBean.setCoverImgUrl(coverImgUrl);
                    presenter.items.add(0, noBannerBean);
                }
            }
        } else {
            NewsBannerBean newsBanner = new NewsBannerBean();
            newsBanner.bannerList = items;
            // set rather than add keeps every later index where it is, so top articles still start
            // at index 1.
            presenter.items.set(0, newsBanner);
        }
        if (presenter.view != null) {
            // -1 tells replaceItems to notify a full data-set change rather than a single item.
            presenter.view.replaceItems(presenter.items, -1);
        }
    }
}
