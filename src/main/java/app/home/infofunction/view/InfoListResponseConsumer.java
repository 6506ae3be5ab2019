/*
 * Handles a successful column list response. The emitted item is cast to the list response bean
 * and passed to NetworkClient.checkBeanResult, along with a ShowArticleListTask for that bean and
 * an error logger.
 */
package app.home.infofunction.view;

import app.util.NetworkClient;
import app.util.ReturnErrorLogger2;

import com.jd.jt2.app.bean.NewsInfoListResponseBean;
import com.jd.jt2.app.vu.home.homeinfofunction.HomeInfoFunctionModel;

import io.reactivex.rxjava3.functions.Consumer;

public final class InfoListResponseConsumer implements Consumer {

    public final HomeInfoFunctionModel model;

    @Override
    public final void accept(Object t) {
        HomeInfoFunctionModel m = model;
        NewsInfoListResponseBean bean = (NewsInfoListResponseBean) t;
        NetworkClient.checkBeanResult(bean, new ShowArticleListTask(m,bean), ReturnErrorLogger2.INSTANCE);
    }

    public InfoListResponseConsumer(HomeInfoFunctionModel model) {
        this.model = model;
    }

}
