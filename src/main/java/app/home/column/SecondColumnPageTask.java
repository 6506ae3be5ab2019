/*
 * Appends one page of second-column rows to the presenter's list. It adds a SecondColumnBean
 * header each time the group name changes, then a NewsArticleBean for every row. An empty page
 * reports no more data. Otherwise the list goes to the view, and pages after the first report that
 * loading can continue.
 */
package app.home.column;

import app.common.task.Action;
import app.util.CommonUtils;
import app.util.JsonUtils;

import com.jd.jt2.app.bean.NewsArticleBean;
import com.jd.jt2.app.bean.SecondColumnBean;
import com.jd.jt2.app.bean.SecondColumnResponseBean;
import com.jd.jt2.app.vu.home.homecolumn.HomeColumnModel;
import com.jd.jt2.lib.mvp.BaseModel;

import java.util.List;

public final class SecondColumnPageTask implements Action {
    public final HomeColumnModel model;
    public final SecondColumnResponseBean response;
    public final int pageNum;

    public SecondColumnPageTask(HomeColumnModel model, SecondColumnResponseBean response, int pageNum) {
        this.model = model;
        this.response = response;
        this.pageNum = pageNum;
    }

    @Override
    public void run() {
        BaseModel model = this.model;
        SecondColumnResponseBean response = this.response;
        int pageNum = this.pageNum;
        HomeColumnPresenter presenter = (HomeColumnPresenter) model.presenter;
        List<SecondColumnBean> data = response.getData();
        // An empty page means no more rows, on page 1 as well as on later pages.
        if (CommonUtils.isEmptyList(data)) {
            if (presenter.view != null) {
                presenter.view.onLoadFinished(true);
            }
            return;
        }
        for (SecondColumnBean secondColumn : data) {
            // A header item is added whenever the function name changes
            if (!presenter.funcName.equals(secondColumn.getFuncName())) {
                presenter.funcName = secondColumn.getFuncName();
                presenter.items.add(secondColumn);
            }
            // Each row becomes a NewsArticleBean through a JSON round trip, so fields with
            // matching names carry over.
            presenter.items.add((NewsArticleBean) JsonUtils.fromJson(JsonUtils.toJson(secondColumn), new NewsArticleTypeToken(presenter).getType()));
        }
        if (presenter.view != null) {
            presenter.view.appendItems(presenter.items, 10);
            // Page 1 skips this step and leaves ending the refresh to the list update.
            if (pageNum > 1) {
                presenter.view.onLoadFinished(false);
            }
        }
    }
}
