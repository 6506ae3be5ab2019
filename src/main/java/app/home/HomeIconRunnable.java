/*
 * An Action that reads "iconUrl" from the response map and hands it to the home view's showMessage
 * when the presenter's view exists.
 */
package app.home;

import app.mvp.BaseView;
import app.common.task.Action;

import com.jd.jt2.app.fzz.home.HomeFgModel;

import java.util.Map;

public final class HomeIconRunnable implements Action {

    public final HomeFgModel model;
    public final Map params;

    public HomeIconRunnable(HomeFgModel model, Map params) {
        this.model = model;
        this.params = params;
    }

    @Override
    public final void run() {
        String iconUrl = (String) params.get("iconUrl");
        // model.presenter itself is not null-checked, so a null presenter throws here. A
        // non-String iconUrl fails the cast above.
        BaseView view = model.presenter.view;
        if (view != null) {
            ((HomeView) view).showMessage(iconUrl);
        }
    }
}
