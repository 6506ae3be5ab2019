/*
 * Success callback for the download list request. It casts the reply to TaurusGagsListResponseBean
 * and passes NetworkClient.checkBeanResult three things: the bean, a DownLoadZoneNotifier built
 * over that same bean, and ReturnErrorLogger2.instance.
 */
package c.a.a.a.h.taurusdownload;

import app.util.NetworkClient;
import app.util.ReturnErrorLogger2;

import com.jd.jt2.app.bean.TaurusGagsListResponseBean;
import com.jd.jt2.app.vu.taurus.download.DownLoadZoneModel;

import io.reactivex.rxjava3.functions.Consumer;

public final class DownLoadZoneResponseConsumer implements Consumer {
    public final DownLoadZoneModel model;

    public DownLoadZoneResponseConsumer(DownLoadZoneModel downLoadZoneModel) {
        this.model = downLoadZoneModel;
    }

    @Override
    public final void accept(Object obj) {
        NetworkClient.checkBeanResult((TaurusGagsListResponseBean) obj, new DownLoadZoneNotifier(this.model, (TaurusGagsListResponseBean) obj), ReturnErrorLogger2.instance);
    }
}
