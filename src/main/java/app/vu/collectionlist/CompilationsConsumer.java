/*
 * Casts each emitted item to CompilationsDataResponseBean. It passes that bean to
 * ApiClient.checkBeanResult, together with a CompilationsDataRunnable built from the same bean and
 * ReturnErrorLogger2.INSTANCE.
 */
package app.vu.collectionlist;

import app.util.ApiClient;
import app.util.ReturnErrorLogger2;

import com.jd.jt2.app.bean.CompilationsDataResponseBean;
import com.jd.jt2.app.vu.collectionlist.CollectionListModel;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * 获取合集列表
 */
public final class CompilationsConsumer implements Consumer {
    public final CollectionListModel model;

    @Override
    public final void accept(Object o) {
        // The cast fails for anything else, which matches its use with a
        // CompilationsDataResponseBean mapper in CollectionListPresenter.
        CompilationsDataResponseBean it = (CompilationsDataResponseBean) o;
        ApiClient.checkBeanResult(it, new CompilationsDataRunnable(this.model, it), ReturnErrorLogger2.INSTANCE);
    }

    public CompilationsConsumer(CollectionListModel model) {
        this.model = model;
    }
}
