/*
 * Describes filter options in data as two lists. chooseList holds groups, each with a title,
 * defaultStr, choose and a subType list of name and value options. rangeList holds entries, each a
 * title with min, max, floorDisplay, ceilingDisplay and prefix strings.
 */
package com.jd.jr.stock.market.quotes.bean;

import com.ralrarix.stock.network.httpgps.bean.BaseBean;
import java.util.List;

public class USMarketEtfFilterBean extends BaseBean {
    public Data data;

    public static class Data {
        public List<USMarketEtfFilterBean.Data.ChooseBean> chooseList;
        public List<USMarketEtfFilterBean.Data.RangeBean> rangeList;

        public static class ChooseBean {
            public List<USMarketEtfFilterBean.Data.ChooseBean.SubTypeBean> subType;
            public String title;
            public String defaultStr;
            public String choose;

            public static class SubTypeBean {
                public String name;
                public String value;
                /**
                 * A per-option flag that defaults to false; nothing in this class keeps it
                 * consistent with the group's choose field.
                 */
                public boolean isSelect;
            }
        }

        public static class RangeBean {
            public String title;
            /**
             * min and max are Strings, so any numeric comparison needs parsing by the caller.
             */
            public String min;
            public String max;
            public String floorDisplay;
            public String ceilingDisplay;
            public String prefix;
        }
    }
}
