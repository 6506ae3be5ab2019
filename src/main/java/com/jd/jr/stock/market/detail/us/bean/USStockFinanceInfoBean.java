/*
 * Top of a three-level tree. data holds an updateTime and a list of USStockFinanceInfoItemBean
 * sections, and each section lists name and value elements.
 */
package com.jd.jr.stock.market.detail.us.bean;

import com.ralrarix.stock.network.httpgps.bean.BaseBean;
import java.util.List;

public class USStockFinanceInfoBean extends BaseBean {
    public USStockFinanceInfoBean.DataBean data;

    public static class DataBean {
        /**
         * A primitive long, so it reads 0 when never set.
         */
        public long updateTime;
        public List<USStockFinanceInfoItemBean> info;

        public long getUpdateTime() {
            return updateTime;
        }

        public List<USStockFinanceInfoItemBean> getInfo() {
            return info;
        }
    }
}
