package com.jd.jr.stock.market.bean;

import com.jd.jr.stock.core.bean.stock.BaseInfoBean;
import com.jd.jr.stock.market.detail.custom.bean.CompositionBean;
import java.util.ArrayList;
import java.util.List;

public class MarketRankingListBean {
    public List<List<String>> data;
    public List<BaseInfoBean> secInfos;
    public int total;
    public List<CompositionBean> compositionList;

    /**
     * The ranking's rows as composition rows: each row's stock (secInfos at the same index) with its
     * price, change and turnover, the columns 1, 2 and 4 that CompositionFragment's sort fields name.
     */
    public List<CompositionBean> getCompositionList() {
        if (compositionList == null) {
            compositionList = new ArrayList<>();
            for (int i = 0; data != null && i < data.size(); i++) {
                List<String> row = data.get(i);
                CompositionBean bean = new CompositionBean();
                bean.baseInfoBean = secInfos != null && i < secInfos.size() ? secInfos.get(i) : null;
                bean.value = row.size() > 1 ? row.get(1) : null;
                bean.changeRange = row.size() > 2 ? row.get(2) : null;
                bean.exchange = row.size() > 4 ? row.get(4) : null;
                compositionList.add(bean);
            }
        }
        return compositionList;
    }
}
