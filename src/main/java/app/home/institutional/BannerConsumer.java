/*
 * Receives the parsed banner response from the subscription that InstitutionalFragment.loadData
 * starts. It passes the response to ApiClient.checkBeanResult, together with a BannerDataTask
 * built from the same model and response, and ReturnErrorLogger2.INSTANCE.
 */
package app.home.institutional;

import app.util.ApiClient;
import app.util.ReturnErrorLogger2;

import com.jd.jt2.app.bean.AppBannerResponseBean;
import com.jd.jt2.app.vu.homevideo.institutional.InstitutionalModel;

import io.reactivex.rxjava3.functions.Consumer;

public final class BannerConsumer implements Consumer {

    public final InstitutionalModel model;

    public BannerConsumer(InstitutionalModel model) {
        this.model = model;
    }

    @Override
    public final void accept(Object o) {
        AppBannerResponseBean appBannerResponseBean = (AppBannerResponseBean) o;
        ApiClient.checkBeanResult(appBannerResponseBean,
                new BannerDataTask(model, appBannerResponseBean),
                ReturnErrorLogger2.INSTANCE);
    }
}
