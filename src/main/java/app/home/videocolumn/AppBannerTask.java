/*
 * Applies a banner response to slot 0 of the presenter's item list, which loadData fills with an
 * empty NewsBannerBean placeholder. Banner data replaces the placeholder. Empty data removes it
 * and, if the view supplies a cover URL, puts a ColumnNoBannerBean in its place. Either way the
 * task sets columnsReady and calls notifyIfReady.
 */
package app.home.videocolumn;

import app.common.task.Action;
import app.util.CommonUtils;

import com.jd.jt2.app.bean.AppBannerBean;
import com.jd.jt2.app.bean.AppBannerResponseBean;
import com.jd.jt2.app.bean.ColumnNoBannerBean;
import com.jd.jt2.app.bean.NewsBannerBean;
import com.jd.jt2.app.vu.homevideo.videocolumnnew.VideoColumnNewModel;

import java.util.ArrayList;
import java.util.List;

public final class AppBannerTask implements Action {
    public final VideoColumnNewModel model;
    public final AppBannerResponseBean response;

    public AppBannerTask(final VideoColumnNewModel videoColumnNewModel, final AppBannerResponseBean appBannerResponseBean) {
        this.model = videoColumnNewModel;
        this.response = appBannerResponseBean;
    }

    @Override
    public final void run() {
        VideoColumnPresenter presenter = this.model.presenter;
        List<AppBannerBean> bannersResponse = this.response.getData();
        // If the view has been detached, the response is dropped and columnsReady stays false.
        if (presenter.view != null) {
            ArrayList<Object> items = presenter.items;
            if (CommonUtils.isEmptyList(bannersResponse)) {
                // 没有横幅时，用封面图代替
                items.remove(0);
                String coverImgUrl2 = presenter.view.getCoverImgUrl();
                if (CommonUtils.isNotEmptyStr(coverImgUrl2)) {
                    ColumnNoBannerBean columnNoBannerBean = new ColumnNoBannerBean();
                    columnNoBannerBean.setCoverImgUrl(coverImgUrl2);
                    items.add(0, columnNoBannerBean);
                }
            } else {
                NewsBannerBean newsBannerBean = new NewsBannerBean();
                newsBannerBean.bannerList = bannersResponse;
                items.set(0, newsBannerBean);
            }
            presenter.columnsReady = true;
            presenter.notifyIfReady();
        }
    }
}
