/*
 * Action that takes a SecResponseBean's data list and passes it to the view of the presenter
 * reached through the model.
 */
package home.seec;

import app.common.task.Action;

import com.jd.jt2.app.bean.SecBean;
import com.jd.jt2.app.bean.SecResponseBean;
import com.jd.jt2.app.vu.homeseec.HomeSecModel;

import java.util.List;

public final class SecDataDelivery implements Action {
    public final HomeSecModel model;
    public final SecResponseBean response;

    @Override
    public final void run() {
        HomeSecPresenter presenter = model.presenter;
        // The list is passed on unchanged; an empty one makes updateSecList end loading with no
        // more data.
        List<SecBean> data = response.getData();
        SecView view = presenter.view;
        // A null view means the reply is dropped.
        if (view != null) {
            view.showSecList(data);
        }
    }

    public SecDataDelivery(HomeSecModel model, SecResponseBean response) {
        this.model = model;
        this.response = response;
    }
}
