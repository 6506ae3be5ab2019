/*
 * Receives the home data response for one list position and hands it to
 * NetworkClient.checkBeanResult with ReturnErrorLogger2.INSTANCE. It also passes a HomeDataTask
 * that carries the same model, bean and position.
 */
package app.home.news;

import app.util.NetworkClient;
import app.util.ReturnErrorLogger2;

import com.jd.jt2.app.bean.HomeDataBean;
import com.jd.jt2.app.vu.home.homedetail.HomeNewsNewModel;

import io.reactivex.rxjava3.functions.Consumer;

public final class HomeDataConsumer implements Consumer {
    /**
     * The page or slot index this response belongs to, fixed when the request is made so it
     * travels with the reply.
     */
    public final int position;
    public final HomeNewsNewModel model;

    @Override
    public final void accept(Object obj) {
        HomeNewsNewModel homeNewsNewModel = this.model;
        int position = this.position;
        HomeDataBean homeDataBean = (HomeDataBean) obj;
        NetworkClient.checkBeanResult(homeDataBean, new HomeDataTask(homeNewsNewModel, homeDataBean, position), ReturnErrorLogger2.INSTANCE);
    }

    public HomeDataConsumer(HomeNewsNewModel homeNewsNewModel, int position) {
        this.model = homeNewsNewModel;
        this.position = position;
    }
}
