/*
 * Requests one page of the song list on an io thread. The reply goes to the view through
 * ListLoadConsumer, and errors go to the model's error consumer. RefreshListener asks for page 1
 * and LoadMoreScrollListener for the following page, each with a size of 10.
 */
package app.musiclist;

import app.config.ApiUrls;
import app.mvp.BasePresenter;
import app.net.StringHelper;
import app.util.ApiClient;

import com.jd.jt2.app.bean.MusicDetailListResponseBean;
import com.jd.jt2.app.vu.musiclist.MusicListModel;
import com.jd.jt2.lib.model.NetModel;
import com.jd.jt2.lib.mvp.BaseModel;

import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Description: 专辑或排行列表界面对应的Presenter层
 */
public class MusicListPresenter extends BasePresenter<MusicListCallback, MusicListModel> {
    public void loadPage(int pageNo, int pageSize) {
        BaseModel baseModel = this.model;
        // Without a model there is nowhere to send results, so the call does nothing;
        // MusicListView sets the model right after it creates the presenter.
        if (baseModel != null) {
            MusicListModel musicListModel = (MusicListModel) baseModel;
            Class<MusicDetailListResponseBean> beanClass = MusicDetailListResponseBean.class;
            // pageNo is sent as pageNum, for example 2 after the first scroll to the bottom, with
            // pageSize and the fixed funcCode value alongside it.
            NetModel.RequestModel requestModel = StringHelper.addParams(pageSize, new NetModel.RequestModel().url(ApiUrls.MUSIC_LIST_URL), "pageSize",
                    "funcCode", "100001001").addParam("pageNum", pageNo);
            // 在后台线程请求列表，结果交给 ListLoadConsumer，出错交给模型的错误回调
            StringHelper.queryWithMapper(beanClass, ApiClient.INSTANCE, requestModel, null)
                    .subscribeOn(Schedulers.io())
                    .subscribe(new ListLoadConsumer(musicListModel), musicListModel.errorConsumer, Functions.EMPTY_ACTION);
        }
    }
}
