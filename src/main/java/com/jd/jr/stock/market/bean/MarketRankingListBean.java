package com.jd.jr.stock.market.bean;

import com.jd.jr.stock.core.bean.stock.BaseInfoBean;
import com.jd.jr.stock.market.detail.custom.bean.CompositionBean;
import java.util.List;

public class MarketRankingListBean {
    public List<List<String>> data;
    public List<BaseInfoBean> secInfos;
    public int total;
    public List<CompositionBean> compositionList;

    public List<CompositionBean> getCompositionList() {
        return compositionList;
    }
}
