/*
 * Groups a titled list of market rows under a data type string and declares the row type as a
 * nested static class. Both classes take every value in their constructor and declare no
 * no-argument constructor, so each instance must be built with all fields supplied. The list is
 * kept by reference, not copied, so later changes the caller makes to it show through
 * getMarketBean.
 */
package com.jd.jt2.app.bean;

import java.util.List;

public class MarketsDataBean {

    private String dataType;
    private String title;

    private List<MarketBean> marketBean;

    public MarketsDataBean(String dataType, String title, List<MarketBean> marketBean) {
        this.dataType = dataType;
        this.title = title;
        this.marketBean = marketBean;
    }


    public String getDataType() {
        return dataType;
    }


    public List<MarketBean> getMarketBean() {
        return marketBean;
    }

    public String getTitle() {
        return title;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setMarketBean(List<MarketBean> marketBean) {
        this.marketBean = marketBean;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Being static, a row can be created without an outer MarketsDataBean. All five values,
     * including increase and the two numbers, are Strings, so any formatting or parsing is left to
     * callers.
     */
    public static class MarketBean {
        private String name;
        private String increase;
        private String company;
        private String leftNum;
        private String rightNum;

        public MarketBean(String name, String increase, String company, String leftNum, String rightNum) {
            this.name = name;
            this.increase = increase;
            this.company = company;
            this.leftNum = leftNum;
            this.rightNum = rightNum;
        }

        public String getCompany() {
            return company;
        }

        public String getIncrease() {
            return increase;
        }

        public String getLeftNum() {
            return leftNum;
        }

        public String getName() {
            return name;
        }

        public String getRightNum() {
            return rightNum;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public void setIncrease(String increase) {
            this.increase = increase;
        }

        public void setLeftNum(String leftNum) {
            this.leftNum = leftNum;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRightNum(String rightNum) {
            this.rightNum = rightNum;
        }
    }
}
