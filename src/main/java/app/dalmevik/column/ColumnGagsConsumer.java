/*
 * Takes the related-gag response and passes it to ApiClient.checkBeanResult together with
 * ReturnErrorLogger2.instance and a ColumnGagsTask for that response, which hands the gag to the
 * view when run.
 */
package app.dalmevik.column;

import app.util.ApiClient;
import app.util.ReturnErrorLogger2;

import com.jd.jt2.app.bean.TaurusGagsResponseBean;
import com.jd.jt2.app.vu.dalmevik.column.TaurusColumnModel;

import io.reactivex.rxjava3.functions.Consumer;

public final class ColumnGagsConsumer
    implements Consumer
{
    public final TaurusColumnModel model;

    @Override
    public final void accept(Object obj) {
        ApiClient.checkBeanResult((TaurusGagsResponseBean)obj, new ColumnGagsTask(model, (TaurusGagsResponseBean)obj), ReturnErrorLogger2.instance);
    }

    public ColumnGagsConsumer(TaurusColumnModel model) {
        this.model = model;
    }
}
