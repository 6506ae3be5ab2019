/*
 * Receives the parsed banner response on the main thread, as subscribed in reloadColumn. It passes
 * NetworkClient.checkBeanResult the response, a BannerDataTask that applies it to the list, and
 * ReturnErrorLogger2.
 */
package app.home.column;

import app.util.NetworkClient;
import app.util.ReturnErrorLogger2;

import com.jd.jt2.app.bean.AppBannerResponseBean;
import com.jd.jt2.app.vu.home.homecolumn.HomeColumnModel;

import io.reactivex.rxjava3.functions.Consumer;

public final class BannerResponseConsumer implements Consumer {
    public final HomeColumnModel model;

    public BannerResponseConsumer(HomeColumnModel model) {
        this.model = model;
    }

    @Override
    public void accept(Object obj) {
        HomeColumnModel model = this.model;
        // The same object is cast twice: once as the bean to check and once as the data the task
        // will read.
        NetworkClient.checkBeanResult((AppBannerResponseBean) obj, new BannerDataTask(model, (AppBannerResponseBean) obj), ReturnErrorLogger2.INSTANCE);
    }
}
