/*
 * Error callback for the download list request. It only logs the throwable, with its stack, under
 * the model's tag, and leaves the list, empty view and indicators as they are.
 */
package c.a.a.a.h.taurusdownload;

import android.util.Log;

import com.jd.jt2.app.vu.taurus.download.DownLoadZoneModel;

import io.reactivex.rxjava3.functions.Consumer;

public final class DownLoadZoneErrorConsumer implements Consumer {
    public final DownLoadZoneModel model;

    public DownLoadZoneErrorConsumer(DownLoadZoneModel downLoadZoneModel) {
        this.model = downLoadZoneModel;
    }

    @Override
    public final void accept(Object obj) {
        DownLoadZoneModel downLoadZoneModel = this.model;
        Throwable th = (Throwable) obj;
        Log.e(downLoadZoneModel.tag, th.getMessage(), th);
    }
}
