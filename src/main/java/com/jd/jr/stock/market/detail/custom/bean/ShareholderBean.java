/*
 * Shareholder response. gdrs entries carry time, num and change. gd and ltgd share the GD type,
 * with name, num, radio, changeStr and change, so one row shape serves both lists. All values are
 * strings.
 */
package com.jd.jr.stock.market.detail.custom.bean;

import com.ralrarix.stock.network.httpgps.bean.BaseBean;
import java.util.List;

public class ShareholderBean extends BaseBean {
    public DataBean data;

    public static class DataBean {
        public List<GDRS> gdrs;
        public List<GD> gd;
        public List<GD> ltgd;
    }

    public static class GDRS {
        public String time;
        public String num;
        public String change;
    }

    public static class GD {
        public String name;
        public String num;
        public String radio;
        public String changeStr;
        public String change;
    }
}
