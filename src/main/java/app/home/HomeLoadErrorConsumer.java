/*
 * Error handler that shows the same toast as HomeChannelConsumer's fallback branch while the model
 * has a presenter. It then logs the error message under the model's tag.
 */
package app.home;

import android.util.Log;

import app.util2.AppUtils;

import com.jd.jt2.AppApplication;
import com.jd.jt2.app.fzz.home.HomeFgModel;

import io.reactivex.rxjava3.functions.Consumer;

public final class HomeLoadErrorConsumer implements Consumer {

    public final HomeFgModel model;

    public HomeLoadErrorConsumer(HomeFgModel model) {
        this.model = model;
    }

    @Override
    public final void accept(Object obj) {
        Throwable e = (Throwable) obj;
        if (model.presenter != null) {
            AppUtils.showToast(AppApplication.instance,
                    "\u8d44\u8baf\u680f\u76ee\u6570\u636e\u52a0\u8f7d\u5931\u8d25\uff0c\u8bf7\u5237\u65b0\u9875\u9762");
        }
        // Logging happens even when the presenter is null and no toast was shown. String.valueOf
        // keeps a null message from reaching Log.e.
        Log.e(model.tag, String.valueOf(e.getMessage()));
    }
}
