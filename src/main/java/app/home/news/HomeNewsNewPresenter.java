/*
 * Loads the home news feed and flattens it into rows. loadHomeData can first show the cached feed.
 * It then sends a function list request and a home data request, zips their results with
 * HomeDataZipper and passes the result to HomeDataConsumer. showHomeData builds the rows: on page
 * one the function strip, top articles and live items, then feed items with a column header
 * wherever the column name changes. lastFuncName and adList persist between calls, so later pages
 * depend on earlier ones.
 */
package app.home.news;

import app.config.ApiUrls;
import app.mvp.BasePresenter;
import app.net.StringHelper;
import app.util.AppConfig;
import app.util.CommonUtils;
import app.util.JsonUtils;
import app.util.NetworkClient;
import app.util.StringListHolder;

import com.google.gson.reflect.TypeToken;
import com.jd.jt2.app.bean.HomeDataBean;
import com.jd.jt2.app.bean.InfoFunctionResponseBean;
import com.jd.jt2.app.bean.NewsAdBean;
import com.jd.jt2.app.bean.NewsArticleTopBean;
import com.jd.jt2.app.bean.NewsInfoFunctionBean;
import com.jd.jt2.app.bean.NewsInfoListBean;
import com.jd.jt2.app.bean.NewsProjectListBean;
import com.jd.jt2.app.bean.NewsVideoZTBean;
import com.jd.jt2.app.bean.SecondColumnBean;
import com.jd.jt2.app.vu.home.homedetail.HomeNewsNewModel;
import com.jd.jt2.lib.model.NetModel;
import com.jd.jt2.lib.mvp.BaseModel;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.observable.ObservableZip;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class HomeNewsNewPresenter extends BasePresenter<HomeNewsNewView, HomeNewsNewModel> {

    /**
     * Column name of the last header added; it carries across pages, so a page that continues the
     * same column gets no new header.
     */
    public String lastFuncName;//功能名
    /**
     * Filled from page one only and reused on later pages.
     */
    public List<NewsAdBean> adList = new ArrayList<>();//广告列表


    @Override
    public HomeNewsNewModel createModel() {
        return new HomeNewsNewModel(this);
    }

    public void loadHomeData(boolean needCache, int pageNum, long timeStamp){
        if(model == null || view == null) return;
        if(needCache){
            // When nothing is cached, the text "{}" is parsed instead.
            String jsonStr = AppConfig.cache.decodeString("home_datalist_new", "{}");
            HomeDataBean cacheBean = (HomeDataBean) JsonUtils.fromJson(jsonStr, new TypeToken<HomeDataBean>(){}.getType());
            // Cleared so header tracking starts afresh for the cached feed.
            lastFuncName = "";
            // Not saved again, since it came from the cache; the network result follows.
            showHomeData(cacheBean, pageNum,false);
        }
        HomeNewsNewModel newsModel = model;
        NetworkClient client = NetworkClient.INSTANCE;
        io.reactivex.rxjava3.core.Observable functionObservable = StringHelper.queryWithMapper(InfoFunctionResponseBean.class, client,
                new NetModel.RequestModel().url(ApiUrls.INFO_FUNCTION_LIST), null);
        // Carries the timestamp, the stored token (empty when absent) and the parameters added by
        // StringHelper.addParams.
        io.reactivex.rxjava3.core.Observable homeObservable = StringHelper.queryWithMapper(HomeDataBean.class, client,
                StringHelper.addParams(pageNum, new NetModel.RequestModel().url(ApiUrls.HOME_DATA_LIST).addParam("timeStamp", timeStamp), "pageNum",
                        "channel", "1").addParam("token", AppConfig.cache.decodeString("token", "")), null);
        //合并两个请求的结果
        io.reactivex.rxjava3.functions.Function zipper = io.reactivex.rxjava3.internal.functions.Functions.toFunction(HomeDataZipper.INSTANCE);
        int bufferSize = io.reactivex.rxjava3.core.Flowable.bufferSize();
        io.reactivex.rxjava3.core.ObservableSource[] sources = {functionObservable, homeObservable};
        // Throws if the buffer size is not positive.
        io.reactivex.rxjava3.internal.functions.ObjectHelper.verifyPositive(bufferSize, "bufferSize");
        // The zip waits for one item from each source, with the function list first and the home
        // data second. Because delayError is false, an error from either source ends it at once.
        // No observeOn is applied here.
        new ObservableZip<>(sources, null, zipper, bufferSize, false).subscribeOn(Schedulers.io())
                .subscribe(new HomeDataConsumer(newsModel, pageNum), newsModel.errorConsumer, Functions.EMPTY_ACTION);
    }

    public void showHomeData(HomeDataBean dataBean, int pageNum, boolean save){
        if(view == null) return;
        // Only a network page one is cached, and it resets lastFuncName so the fresh feed starts
        // header tracking over.
        if(save && pageNum == 1){
            lastFuncName = "";
            String jsonStr = JsonUtils.toJson(dataBean);
            AppConfig.cache.encode("home_datalist_new", jsonStr);
        }
        List<Object> data = new ArrayList<>();
        List<String> topInfoIds = new ArrayList<>();
        if (pageNum == 1) {
            // Cleared and refilled so later pages reuse this page's ads.
            adList.clear();
            if(!CommonUtils.isEmptyList(dataBean.getAdList())) adList.addAll(dataBean.getAdList());
            if (!CommonUtils.isEmptyList(dataBean.getList())) {
                // The whole function list becomes a single row.
                NewsInfoFunctionBean infoFunctionBean = new NewsInfoFunctionBean();
                infoFunctionBean.setInfoFunctionList(dataBean.getList());
                data.add(infoFunctionBean);
            }
            if (!CommonUtils.isEmptyList(dataBean.getTopNewInformation())) {
                for (NewsArticleTopBean topBean: dataBean.getTopNewInformation()) {
                    data.add(topBean);
                    topInfoIds.add(topBean.getInfoId());
                    StringListHolder.items.clear();
                    // Refilled on every pass with the ids collected so far; for tops A and B it
                    // holds [A], then [A, B], ending with all top ids.
                    StringListHolder.items.addAll(topInfoIds);
                }
            }
            if (!CommonUtils.isEmptyList(dataBean.getTopNewLive())){
                data.addAll(dataBean.getTopNewLive());
            }
        }
        if (!CommonUtils.isEmptyList(dataBean.getInfoList())) {
            for (NewsInfoListBean infoListBean: dataBean.getInfoList()) {
                NewsInfoListBean it = infoListBean;
                String actiCleSource = it.getActicleSource();
                // Example: names X, X, Y give header X, row, row, header Y, row; a next page
                // starting with Y adds no header.
                if(!lastFuncName.equals(it.getFuncName())){
                    lastFuncName = it.getFuncName();
                    SecondColumnBean second = new SecondColumnBean();
                    second.setFuncName(lastFuncName);
                    second.setFuncCode(it.getFuncCode());
                    // The more type comes from the first item of the column run; article columns
                    // set none.
                    if("2".equals(actiCleSource)){
                        second.setMoreType("homeVideo");
                    }else if("3".equals(actiCleSource)){
                        second.setMoreType("homeSpecials");
                    }
                    data.add(second);
                }
                // Sources other than 1, 2 and 3 add no row, though their header may already have
                // been added.
                if("1".equals(actiCleSource)){//文章
                    data.add(it.getInformation());
                }else if("2".equals(actiCleSource)){//视频
                    NewsVideoZTBean videoBean = new NewsVideoZTBean();
                    videoBean.videoList = it.getVideo();
                    data.add(videoBean);
                    // The first page-one ad follows every video block.
                    if(!CommonUtils.isEmptyList(adList)){
                        data.add(adList.get(0));
                    }
                }else if("3".equals(actiCleSource)){//专题
                    NewsProjectListBean projectListBean = new NewsProjectListBean();
                    projectListBean.setNewsProjectBeanList(it.getSpecials());
                    data.add(projectListBean);
                }
            }
        }
        // The page number travels with the rows for the view to use.
        view.showNewsList(data, pageNum);
    }

}
