/*
 * Inserts top articles into the presenter's shared list right after index 0, then pushes the list
 * to the view. Nothing changes if the view is gone or the response has no articles.
 */
package app.home.column;

import app.common.task.Action;
import app.util.CommonUtils;

import com.jd.jt2.app.bean.NewsArticleTopBean;
import com.jd.jt2.app.bean.NewsArticleTopResponseBean;
import com.jd.jt2.app.vu.home.homecolumn.HomeColumnModel;
import com.jd.jt2.lib.mvp.BaseModel;

import java.util.List;

public final class NewsArticleTopTask implements Action {
    public final HomeColumnModel model;
    public final NewsArticleTopResponseBean response;

    public NewsArticleTopTask(HomeColumnModel model, NewsArticleTopResponseBean response) {
        this.model = model;
        this.response = response;
    }

    @Override
    public void run() {
        BaseModel model = this.model;
        NewsArticleTopResponseBean response = this.response;
        HomeColumnPresenter presenter = (HomeColumnPresenter) model.presenter;
        List<NewsArticleTopBean> items = response.getData();
        if (presenter.view != null && !CommonUtils.isEmptyList(items)) {
            // Top articles go right after the banner
            int position = 1;
            // Each insert shifts later items down, so the articles keep their response order. For
            // example, three articles land at 1, 2 and 3, and position ends at 4.
            for (NewsArticleTopBean bean : items) {
                presenter.items.add(position, bean);
                position++;
            }
            // position is now one past the last inserted article.
            presenter.view.appendItems(presenter.items, position);
        }
    }
}
