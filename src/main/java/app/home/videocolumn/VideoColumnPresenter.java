/*
 * Presents the second-level video column screen: it builds the VideoColumnNewModel it drives and
 * requests one page of sub-columns for a function code, routing parsed results to
 * SecondColumnSuccessConsumer and errors to the model's errorConsumer. It also holds the list
 * pushed to the ColumnView, which is only sent once three separate loads have all reported ready.
 */
package app.home.videocolumn;

import app.config.ApiUrls;
import app.mvp.BasePresenter;
import app.net.StringHelper;
import app.util.ApiClient;

import com.jd.jt2.app.bean.SecondColumnResponseBean;
import com.jd.jt2.app.bean.VideoFindBean;
import com.jd.jt2.app.vu.homevideo.videocolumnnew.VideoColumnNewModel;
import com.jd.jt2.lib.model.NetModel;
import com.jd.jt2.lib.mvp.BaseModel;

import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class VideoColumnPresenter extends BasePresenter<ColumnView, VideoColumnNewModel> {

    public final ArrayList<Object> items = new ArrayList<>();
    /**
     * Each flag marks one load as finished; notifyIfReady checks all three.
     */
    public boolean headerReady, columnsReady, dataReady;
    /**
     * Pushes the whole items list to the view only when all three flags are true, so a partial set
     * of rows is never shown.
     */
    public final void notifyIfReady() {
        if (!headerReady || !columnsReady || !dataReady) return;
        (this.view).replaceItems(items, -1);
    }


    public List<VideoFindBean> videoList = new ArrayList<>();
    public String keyword;

    public VideoColumnNewModel createModel() {
        return new VideoColumnNewModel(this);
    }

    /**
     * Does nothing when no model is attached, so no request is made.
     */
    public void loadSecondColumn(String funcCode, int page, int pageSize) {
        BaseModel model = this.model;
        if (model != null) {
            VideoColumnNewModel columnModel = (VideoColumnNewModel) model;
            Class<SecondColumnResponseBean> beanClass = SecondColumnResponseBean.class;
            // pageNum is added directly; pageSize and funcCode are handed to
            // StringHelper.addParams together with their parameter names.
            NetModel.RequestModel request = StringHelper.addParams(pageSize,
                    new NetModel.RequestModel().url(ApiUrls.SECOND_COLUMN_LIST).addParam("pageNum", page), "pageSize", "funcCode", funcCode);
            // The request runs on the io scheduler, and the page number travels with the success
            // consumer.
            StringHelper.queryWithMapper(beanClass, ApiClient.INSTANCE, request, null).subscribeOn(Schedulers.io())
                    .subscribe(new SecondColumnSuccessConsumer(columnModel, page), columnModel.errorConsumer, Functions.EMPTY_ACTION);
        }
    }

}
