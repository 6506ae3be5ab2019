package com.jd.jr.stock.market.quotes.bean;

import java.util.List;

public class FundHeadSelectData {
    public NewFundSortBean leftSelectedBean;
    public NewFundSortBean rightSelectBean;
    public CenterSeletBeanBean centerSeletBean;
    public String leftTitle;
    public String centerTitle;
    public String rightTitle;
    public boolean leftClickable;
    public boolean centerClickable;
    public boolean rightClickable;
    public List<NewFundSortBean> rightSortList;
    public List<NewFundSortBean> centerSortList;
    public List<NewFundSortBean> leftSortList;

    public static class Builder {
        public boolean leftClickable;

        public void setLeftClickable(boolean leftClickable) {
            this.leftClickable = leftClickable;
        }
    }

    public static class CenterSeletBeanBean {
        public String id;
    }

    public NewFundSortBean getLeftSelectedBean() {
        return leftSelectedBean;
    }

    public NewFundSortBean getRightSelectBean() {
        return rightSelectBean;
    }

    public CenterSeletBeanBean getCenterSeletBean() {
        return centerSeletBean;
    }

    public String getLeftTitle() {
        return leftTitle;
    }

    public String getCenterTitle() {
        return centerTitle;
    }

    public String getRightTitle() {
        return rightTitle;
    }

    public boolean isLeftClickable() {
        return leftClickable;
    }

    public boolean isCenterClickable() {
        return centerClickable;
    }

    public boolean isRightClickable() {
        return rightClickable;
    }

    public List<NewFundSortBean> getRightSortList() {
        return rightSortList;
    }

    public List<NewFundSortBean> getCenterSortList() {
        return centerSortList;
    }

    public List<NewFundSortBean> getLeftSortList() {
        return leftSortList;
    }
}
