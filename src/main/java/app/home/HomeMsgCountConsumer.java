/*
 * Passes a MsgCountBean result to the home view's showMsgCount when the presenter's view exists.
 */
package app.home;

import app.mvp.BaseView;

import com.jd.jt2.app.bean.MsgCountBean;
import com.jd.jt2.app.fzz.home.HomeFgModel;

import io.reactivex.rxjava3.functions.Consumer;

public final class HomeMsgCountConsumer implements Consumer {

    public final HomeFgModel model;

    public HomeMsgCountConsumer(HomeFgModel model) {
        this.model = model;
    }

    @Override
    public final void accept(Object obj) {
        // Assumes the stream emits MsgCountBean. Any other type, or a null model.presenter below,
        // throws with no catch here.
        MsgCountBean bean = (MsgCountBean) obj;
        BaseView view = model.presenter.view;
        if (view != null) {
            ((HomeView) view).showMsgCount(bean);
        }
    }
}
