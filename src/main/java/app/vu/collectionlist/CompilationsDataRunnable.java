/*
 * Delivers a loaded page to the screen. It reaches the presenter through the model's presenter
 * field, reads the bean's data list, and passes the list to showCollectionList when a view is
 * attached.
 */
package app.vu.collectionlist;

import app.common.task.Action;
import app.mvp.BaseView;

import com.jd.jt2.app.bean.CompilationsDataBean;
import com.jd.jt2.app.bean.CompilationsDataResponseBean;
import com.jd.jt2.app.vu.collectionlist.CollectionListModel;
import com.jd.jt2.lib.mvp.BaseModel;

import java.util.List;

/**
 * 获取合集列表
 */
public final class CompilationsDataRunnable implements Action {
    public final CollectionListModel model;

    public final CompilationsDataResponseBean bean;

    @Override
    public final void run() {
        BaseModel baseModel = this.model;
        // This requires the model to have been built with a CollectionListPresenter, as
        // CollectionListView does.
        CollectionListPresenter presenter = (CollectionListPresenter) baseModel.presenter;
        List<CompilationsDataBean> data = this.bean.getData();
        BaseView view = presenter.view;
        // If no view is attached, the page is dropped.
        if (view != null) {
            ((CollectionListContract) view).showCollectionList(data);
        }
    }

    public CompilationsDataRunnable(CollectionListModel model, CompilationsDataResponseBean bean) {
        this.model = model;
        this.bean = bean;
    }
}
