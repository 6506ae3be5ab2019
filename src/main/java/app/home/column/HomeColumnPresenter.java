/*
 * Holds the column's item list and model, and loads pages of second-column rows. Each request is
 * sent on an IO thread, and its result is delivered on the main thread to a
 * SecondColumnResponseConsumer that records which page was asked for.
 */
package app.home.column;

import app.config.ApiUrls;
import app.mvp.BasePresenter;
import app.net.StringHelper;
import app.util.NetworkClient;

import com.jd.jt2.app.bean.SecondColumnResponseBean;
import com.jd.jt2.app.vu.home.homecolumn.HomeColumnModel;
import com.jd.jt2.lib.model.NetModel;
import com.jd.jt2.lib.mvp.BaseModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * Owns the single item list that all response tasks edit, one at a time on the UI thread, and then
 * hand to the view.
 */
public class HomeColumnPresenter extends BasePresenter<HomeColumnView, HomeColumnModel> {
    /**
     * Name of the last second-column group added to items. reloadColumn sets it to "", and
     * SecondColumnPageTask compares against it and updates it.
     */
    public String funcName;
    /**
     * Index 0 is the banner slot, top articles follow from index 1, and second-column rows are
     * appended at the end.
     */
    public final ArrayList<Object> items = new ArrayList();

    public HomeColumnModel createModel() {
        return new HomeColumnModel(this);
    }

    /**
     * Does nothing if no model is set. rows is passed to StringHelper.addParams together with the
     * pageSize and funcCode names; both callers pass 20.
     */
    public void loadSecondColumnPage(String funcCode, int pageNum, int rows) {
        BaseModel model = this.model;
        if (model != null) {
            HomeColumnModel columnModel = (HomeColumnModel) model;
            NetModel.RequestModel request = StringHelper.addParams(rows,
                    new NetModel.RequestModel().url(ApiUrls.SECOND_COLUMN_LIST).addParam("pageNum", pageNum), "pageSize", "funcCode", funcCode);
            StringHelper.queryWithMapper(SecondColumnResponseBean.class, NetworkClient.INSTANCE, request, null).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .subscribe(new SecondColumnResponseConsumer(columnModel, pageNum), columnModel.errorConsumer, Functions.EMPTY_ACTION);
        }
    }
}
