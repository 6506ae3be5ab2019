/*
 * Takes a word-parameter response for the DalmeVikModel and passes it to ApiClient.checkBeanResult
 * together with ReturnErrorLogger2.instance and a WordParamTask, which shows the parameters when
 * run.
 */
package app.home.taurus;

import app.util.ApiClient;
import app.util.ReturnErrorLogger2;

import com.jd.jt2.app.bean.TaurusWordParamResponseBean;
import com.jd.jt2.app.vu.dalmevik.DalmeVikModel;

import java.util.Objects;

import io.reactivex.rxjava3.functions.Consumer;

public final class WordParamConsumer
    implements Consumer
{
    public final DalmeVikModel model;

    @Override
    public final void accept(Object obj) {
        DalmeVikModel taurusModel = model;
        TaurusWordParamResponseBean taurusWordParamResponseBean = (TaurusWordParamResponseBean)obj;
        // A null model throws NullPointerException here, before any task is made.
        Objects.requireNonNull(taurusModel);
        ApiClient.checkBeanResult(taurusWordParamResponseBean, new WordParamTask(taurusModel, taurusWordParamResponseBean), ReturnErrorLogger2.instance);
    }

    public WordParamConsumer(DalmeVikModel taurusModel) {
        model = taurusModel;
    }
}
