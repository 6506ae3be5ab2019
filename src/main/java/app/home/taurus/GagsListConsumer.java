/*
 * Takes a gag-list response for the DalmeVikModel and passes it to ApiClient.checkBeanResult
 * together with ReturnErrorLogger2.instance and a GagsListTask, which shows the list when run.
 */
package app.home.taurus;

import app.util.ApiClient;
import app.util.ReturnErrorLogger2;

import com.jd.jt2.app.bean.TaurusGagsListResponseBean;
import com.jd.jt2.app.vu.dalmevik.DalmeVikModel;

import java.util.Objects;

import io.reactivex.rxjava3.functions.Consumer;

public final class GagsListConsumer
    implements Consumer
{
    public final DalmeVikModel model;

    @Override
    public final void accept(Object obj) {
        DalmeVikModel taurusModel = model;
        TaurusGagsListResponseBean gagsListResponse = (TaurusGagsListResponseBean)obj;
        // Throws NullPointerException before any task is built when the model is null.
        Objects.requireNonNull(taurusModel);
        ApiClient.checkBeanResult(gagsListResponse, new GagsListTask(taurusModel, gagsListResponse), ReturnErrorLogger2.instance);
    }

    public GagsListConsumer(DalmeVikModel taurusModel) {
        model = taurusModel;
    }
}
