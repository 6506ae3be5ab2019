/*
 * Holds a list of rows directly in data, with no extra wrapper object. Each row keeps seven public
 * String fields and has a getter for each one that returns the field unchanged.
 */
package com.jd.jr.stock.market.detail.us.bean;

import com.ralrarix.stock.network.httpgps.bean.BaseBean;
import java.util.List;

public class USStockETFSameCategoryBean extends BaseBean {
    public List<DataBean> data;

    /**
     * The fields are public and no getter transforms them, so direct field access and getter calls
     * read exactly the same values.
     */
    public static class DataBean {
        public String upLevel;
        public String state;
        /**
         * stateStr sits beside state as its own field, and nothing in this class derives one from
         * the other.
         */
        public String stateStr;
        public String name;
        public String code;
        public String current;
        public String uniqueCode;

        public String getUpLevel() {
            return upLevel;
        }

        public String getState() {
            return state;
        }

        public String getStateStr() {
            return stateStr;
        }

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }

        public String getCurrent() {
            return current;
        }

        public String getUniqueCode() {
            return uniqueCode;
        }
    }
}
