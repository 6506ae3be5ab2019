/*
 * Takes one page of the gag list and passes it to ApiClient.checkBeanResult together with
 * ReturnErrorLogger2.instance and a ColumnGagsListTask, which hands the page to the view when run.
 */
package app.dalmevik.column;

import app.util.ApiClient;
import app.util.ReturnErrorLogger2;

import com.jd.jt2.app.bean.TaurusGagsListResponseBean;
import com.jd.jt2.app.vu.dalmevik.column.TaurusColumnModel;

import io.reactivex.rxjava3.functions.Consumer;

public final class ColumnGagsListConsumer
    implements Consumer
{
    public final TaurusColumnModel model;

    @Override
    public final void accept(Object obj) {
        ApiClient.checkBeanResult((TaurusGagsListResponseBean)obj, new ColumnGagsListTask(model, (TaurusGagsListResponseBean)obj), ReturnErrorLogger2.instance);
    }

    public ColumnGagsListConsumer(TaurusColumnModel model) {
        this.model = model;
    }
}
