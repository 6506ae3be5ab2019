/*
 * Callback through which a loaded page of articles reaches the column screen.
 */
package app.home.infofunction.view;

import app.mvp.BaseView;

import com.jd.jt2.app.bean.NewsArticleBean;

import java.util.List;

public interface InfoFunctionView extends BaseView {

    void showArticles(List<NewsArticleBean> newArticles);


}
