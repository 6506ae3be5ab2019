package app.home.news;

import app.common.task.Action;

import com.jd.jt2.app.bean.HomeDataBean;
import com.jd.jt2.app.vu.home.homedetail.HomeNewsNewModel;

/**
 * Forwards a checked home data bean and its position to the model's presenter through
 * showHomeData, always passing true as the third argument.
 */
public final class HomeDataTask implements Action {
    public final HomeNewsNewModel model;
    public final int position;
    public final HomeDataBean data;

    /**
     * Reads the presenter straight from the model with no null check, so it must still be set when
     * the task runs.
     */
    @Override
    public final void run() {
        HomeNewsNewModel homeNewsNewModel = this.model;
        HomeDataBean homeDataBean = this.data;
        int position = this.position;
        homeNewsNewModel.presenter.showHomeData(homeDataBean, position, true);
    }

    public HomeDataTask(HomeNewsNewModel homeNewsNewModel, HomeDataBean homeDataBean, int position) {
        this.model = homeNewsNewModel;
        this.data = homeDataBean;
        this.position = position;
    }
}
