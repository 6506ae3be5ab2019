/*
 * Holds a two-level category tree in data. Each FirstCategory has a name, id, description and icon
 * plus a list of SecondaryCategory children, and each child is a name and key pair. Only
 * SecondaryCategory implements Serializable.
 */
package com.jd.jr.stock.market.quotes.bean;

import com.ralrarix.stock.network.httpgps.bean.BaseBean;
import java.util.List;

public class USEtfCategoryBean extends BaseBean {
    public List<USEtfCategoryBean.FirstCategory> data;

    public static class FirstCategory {
        public String name;
        public List<USEtfCategoryBean.SecondaryCategory> children;
        public String id;
        public String description;
        public String icon;
    }

    public static class SecondaryCategory implements java.io.Serializable {
        public String name;
        public String key;
    }
}
