package com.jd.jr.stock.market.bean;

import com.jd.jr.stock.core.bean.stock.BaseInfoBean;
import java.util.List;

public class MarketRankingListBean {
    public List<List<String>> data;
    public List<BaseInfoBean> secInfos;
    public int total;
    public List<Object> compositionList;

    public List<Object> getCompositionList() {
        return compositionList;
    }
}
