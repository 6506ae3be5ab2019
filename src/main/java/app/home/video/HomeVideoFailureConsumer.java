/*
 * Writes the failure's throwable message to the error log, using the video model's tag;
 * String.valueOf turns a null message into "null".
 */
package app.home.video;

import android.util.Log;

import com.jd.jt2.app.fzz.homevideo.HomeVideoModel;

import io.reactivex.rxjava3.functions.Consumer;

public final class HomeVideoFailureConsumer implements Consumer {

    public final HomeVideoModel model;

    @Override
    public final void accept(Object obj) {
        Log.e(model.tag, String.valueOf(((Throwable) obj).getMessage()));
    }

    public HomeVideoFailureConsumer(HomeVideoModel model) {
        this.model = model;

    }
}
