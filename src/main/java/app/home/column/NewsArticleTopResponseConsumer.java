/*
 * Receives the parsed top-articles response on the main thread. It passes
 * NetworkClient.checkBeanResult the response, a NewsArticleTopTask that inserts the articles, and
 * ReturnErrorLogger2.
 */
package app.home.column;

import app.util.NetworkClient;
import app.util.ReturnErrorLogger2;

import com.jd.jt2.app.bean.NewsArticleTopResponseBean;
import com.jd.jt2.app.vu.home.homecolumn.HomeColumnModel;

import io.reactivex.rxjava3.functions.Consumer;

public final class NewsArticleTopResponseConsumer implements Consumer {
    public final HomeColumnModel model;

    public NewsArticleTopResponseConsumer(HomeColumnModel model) {
        this.model = model;
    }

    @Override
    public void accept(Object obj) {
        HomeColumnModel model = this.model;
        // One bean is cast twice: once for checking and once as the task's data.
        NetworkClient.checkBeanResult((NewsArticleTopResponseBean) obj, new NewsArticleTopTask(model, (NewsArticleTopResponseBean) obj), ReturnErrorLogger2.INSTANCE);
    }
}
