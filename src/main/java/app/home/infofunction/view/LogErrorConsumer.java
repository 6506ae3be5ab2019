package app.home.infofunction.view;

import android.util.Log;

import app.util.NetworkClient;

import com.jd.jt2.app.vu.home.homeinfofunction.HomeInfoFunctionModel;
import com.jd.jt2.lib.mvp.BaseModel;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Error callback that logs the throwable under the model's tag and steps a later page back, so the
 * next load-more asks for the failed page again. Nothing is shown to the user.
 */
public final class LogErrorConsumer implements Consumer {

    public final HomeInfoFunctionModel model;

    @Override
    public final void accept(Object p1) {
        BaseModel baseModel = model;
        // Any argument that is not a Throwable fails this cast.
        Throwable e = (Throwable) p1;
        String tag = baseModel.tag;
        String clientTag = NetworkClient.TAG;
        Log.e(tag, e.getMessage(), e);
        InfoFunctionLayout view = (InfoFunctionLayout) model.presenter.view;
        if (view != null && view.pageNum > 1) {
            view.pageNum--;
        }
    }

    public LogErrorConsumer(HomeInfoFunctionModel model) {
        this.model = model;
    }

}
