package app.dalmevik.column;

import app.util.ApiClient;
import app.util.ReturnErrorLogger2;

import com.jd.jt2.app.bean.TaurusGagsResponseBean;
import com.jd.jt2.app.vu.dalmevik.column.TaurusColumnModel;

import m.a.u.f.c_2;

/**
 * Wraps the related-gag response in a ColumnGagsTask and hands both to ApiClient.checkBeanResult
 * with ReturnErrorLogger2.instance.
 */
public final class ColumnGagsConsumer
    implements c_2
{
    public final TaurusColumnModel model;

    @Override
    public final void accept(Object obj) {
        TaurusColumnModel taurusColumnModel = model;
        ApiClient.checkBeanResult((TaurusGagsResponseBean)obj, new ColumnGagsTask(taurusColumnModel, (TaurusGagsResponseBean)obj), ReturnErrorLogger2.instance);
    }

    public ColumnGagsConsumer(TaurusColumnModel model) {
        this.model = model;
    }
}
