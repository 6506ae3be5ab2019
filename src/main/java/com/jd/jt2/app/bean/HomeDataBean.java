/*
 * Response payload for the home screen that adds five independent lists to the BaseResponseBean
 * fields: ads, info entries, function entries, top articles and top live videos. Each list is null
 * until its setter runs, and the setters store the given reference without copying.
 */
package com.jd.jt2.app.bean;

import java.util.List;

public class HomeDataBean extends BaseResponseBean{

    private List<NewsAdBean> adList;

    private List<NewsInfoListBean> infoList;

    /**
     * Despite its generic name, list holds InfoFunctionBean entries, not news items.
     */
    private List<InfoFunctionBean> list;

    private List<NewsArticleTopBean> topNewInformation;

    private List<NewsLiveVideoBean> topNewLive;

    public List<NewsAdBean> getAdList () {
        return adList;
    }


    public List<NewsInfoListBean> getInfoList () {
        return infoList;
    }


    public List<InfoFunctionBean> getList () {
        return list;
    }


    public List<NewsArticleTopBean> getTopNewInformation () {
        return topNewInformation;
    }


    public List<NewsLiveVideoBean> getTopNewLive () {
        return topNewLive;
    }


    public void setAdList (List<NewsAdBean> adList) {
        this.adList = adList;
    }


    public void setInfoList (List<NewsInfoListBean> infoList) {
        this.infoList = infoList;
    }


    public void setList (List<InfoFunctionBean> list) {
        this.list = list;
    }


    public void setTopNewInformation (List<NewsArticleTopBean> topNewInformation) {
        this.topNewInformation = topNewInformation;
    }


    public void setTopNewLive (List<NewsLiveVideoBean> topNewLive) {
        this.topNewLive = topNewLive;
    }

}
