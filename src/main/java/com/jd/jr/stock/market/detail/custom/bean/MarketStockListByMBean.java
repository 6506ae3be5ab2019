/*
 * Response bean listing stocks, each with name, code, uniqueCode, current and
 * marketCaptilizationShow, all kept as strings.
 */
package com.jd.jr.stock.market.detail.custom.bean;

import com.ralrarix.stock.network.httpgps.bean.BaseBean;
import java.util.List;

public class MarketStockListByMBean extends BaseBean {
    public List<MarketStockListByMBean.DataBean> data;

    public static class DataBean {
        public String name;
        public String code;
        public String current;
        public String marketCaptilizationShow;
        public String uniqueCode;
    }
}
