/*
 * Presenter pairing FollowColumnView with FollowColumnModel. FollowColumnFragment calls
 * createModel when the model is still null, and the model is built with this presenter.
 */
package app.myfollow.column;

import app.mvp.BasePresenter;

import com.jd.jt2.app.vu.myfollow.column.FollowColumnModel;
import com.jd.jt2.lib.mvp.BaseModel;

public class FollowColumnPresenter extends BasePresenter<FollowColumnView, FollowColumnModel> {

    @Override
    public FollowColumnModel createModel() {
        return new FollowColumnModel(this);
    }
}
