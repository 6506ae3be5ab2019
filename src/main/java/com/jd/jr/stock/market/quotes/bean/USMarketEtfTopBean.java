/*
 * Holds a list of Items directly in data, each with imgUrl, name, discription and code strings.
 */
package com.jd.jr.stock.market.quotes.bean;

import com.ralrarix.stock.network.httpgps.bean.BaseBean;
import java.util.List;

public class USMarketEtfTopBean extends BaseBean {
    public List<Item> data;

    public static class Item {
        public String imgUrl;
        public String name;
        public String discription;
        public String code;
    }
}
