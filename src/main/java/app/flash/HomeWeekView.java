/*
 * Presenter for the flash list: it builds a paged list request and subscribes the list and error
 * consumers, which report back through its view.
 */
package app.flash;

import com.jd.jt2.app.fragment.fzz.week.HomeWeekFgModel;
import com.jd.jt2.lib.model.NetModel;
import com.jd.jt2.lib.mvp.BaseModel;

import app.config.ApiUrls;
import app.mvp.BasePresenter;
import app.net.StringHelper;
import app.util.ApiClient;
import app.util.AppConfig;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Objects;

public class HomeWeekView extends BasePresenter<FlashView, HomeWeekFgModel> {

    @Override
    public HomeWeekFgModel createModel() {
        return new HomeWeekFgModel(this);
    }

    /**
     * Does nothing when there is no model, so no consumer runs and the refresh or load-more
     * indicator closes only through its own timed finish.
     */
    public void loadFlashList(int pageNum, int infoType) {
        if (this.model != null) {
            HomeWeekFgModel myActivityFzzModel = this.model;
            Objects.requireNonNull(myActivityFzzModel);
            // Each page holds 20 items, and the token comes from the cache with an empty default.
            NetModel.RequestModel requestModel = StringHelper.addParams(infoType, new NetModel.RequestModel()
                    .url(ApiUrls.INFO_LIST_URL), "isRecommend", "infoType", "7")
                    .addParam("pageNum", pageNum)
                    .addParam("pageSize", 20)
                    .addParam("token", AppConfig.cache.decodeString("token", ""));
            // The request runs on the io scheduler and its results arrive on the main thread, so
            // the consumers may touch views.
            ApiClient.INSTANCE.requestJson(requestModel).observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new FlashListConsumer(myActivityFzzModel), new FlashErrorConsumer(myActivityFzzModel), Functions.EMPTY_ACTION);
        }

    }
}
