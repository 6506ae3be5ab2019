/*
 * Turns one list response into articles and passes them to the presenter's view, which appends or
 * replaces them according to its page number.
 */
package app.home.infofunction.view;

import app.common.task.Action;

import com.jd.jt2.app.bean.NewsArticleBean;
import com.jd.jt2.app.bean.NewsInfoListBean;
import com.jd.jt2.app.bean.NewsInfoListResponseBean;
import com.jd.jt2.app.vu.home.homeinfofunction.HomeInfoFunctionModel;

import java.util.ArrayList;
import java.util.List;

public final class ShowArticleListTask implements Action {

    public final HomeInfoFunctionModel model;
    public final NewsInfoListResponseBean response;

    @Override
    public final void run() {
        HomeInfoFunctionPresenter p = model.presenter;
        List<NewsInfoListBean> list = response.getData();
        // When the view is detached, the page is dropped without building the list.
        if(p.view == null) return;
        final ArrayList<NewsArticleBean> result = new ArrayList<>();
        for(NewsInfoListBean it : list){
            // Each entry contributes its wrapped article, in response order.
            result.add(it.getInformation());
        }
        p.view.showArticles(result);
    }

    public ShowArticleListTask(HomeInfoFunctionModel model, NewsInfoListResponseBean response) {
        this.model = model;
        this.response = response;
    }

}
