package app.home.video;

import android.util.Log;

import com.jd.jt2.app.fzz.homevideo.HomeVideoModel;

import m.a.u.f.c_2;

/**
 * Only logs the throwable's message under the model's tag; nothing else reacts.
 */
public final class HomeVideoErrorConsumer implements c_2 {

    public final HomeVideoModel model;

    @Override
    public final void accept(Object obj) {
        Log.e(model.tag, String.valueOf(((Throwable) obj).getMessage()));
    }

    public HomeVideoErrorConsumer(HomeVideoModel model) {
        this.model = model;

    }
}
