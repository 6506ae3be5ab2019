/*
 * Takes a banner response for the DalmeVikModel and passes it to ApiClient.checkBeanResult
 * together with ReturnErrorLogger2.instance and a BannerTask, which shows the banners when run.
 */
package app.home.taurus;

import app.util.ApiClient;
import app.util.ReturnErrorLogger2;

import com.jd.jt2.app.bean.AppBannerResponseBean;
import com.jd.jt2.app.vu.dalmevik.DalmeVikModel;

import java.util.Objects;

import io.reactivex.rxjava3.functions.Consumer;

public final class BannerConsumer
    implements Consumer
{
    public final DalmeVikModel model;

    @Override
    public final void accept(Object obj) {
        DalmeVikModel taurusModel = model;
        AppBannerResponseBean bannerResponse = (AppBannerResponseBean)obj;
        // Throws NullPointerException early if the consumer was built without a model.
        Objects.requireNonNull(taurusModel);
        ApiClient.checkBeanResult(bannerResponse, new BannerTask(taurusModel, bannerResponse), ReturnErrorLogger2.instance);
    }

    public BannerConsumer(DalmeVikModel taurusModel) {
        model = taurusModel;
    }
}
