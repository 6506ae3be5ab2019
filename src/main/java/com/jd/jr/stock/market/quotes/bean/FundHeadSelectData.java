/*
 * Holds the state of a three-slot selectable header: a title, a clickable flag, an option list and
 * a chosen option for each of the left, center and right slots. The nested Builder fills one
 * FundHeadSelectData in place through chained setters. create() then derives the chosen options
 * and titles for the left and right slots from their lists. The center title is whatever
 * setCenterTitle supplied, and the builder has no setter for centerSortList, centerSeletBean or
 * centerClickable, so through it those stay null or false.
 */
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

    /** 基金排行表头（左/中/右三个可选下拉）的配置 */
    public static class Builder {
        /**
         * The builder writes into this single instance, and create() returns that same instance.
         * Setters called after create(), or a second create(), therefore change the object already
         * handed out.
         */
        private final FundHeadSelectData data = new FundHeadSelectData();

        public Builder setLeftClickable(boolean leftClickable) {
            data.leftClickable = leftClickable;
            return this;
        }

        public Builder setLeftSortList(List<NewFundSortBean> leftSortList) {
            data.leftSortList = leftSortList;
            return this;
        }

        public Builder setCenterTitle(String centerTitle) {
            data.centerTitle = centerTitle;
            return this;
        }

        public Builder setRightClickable(boolean rightClickable) {
            data.rightClickable = rightClickable;
            return this;
        }

        public Builder setRightSortList(List<NewFundSortBean> rightSortList) {
            data.rightSortList = rightSortList;
            return this;
        }

        /** The first entry of each list flagged selected is the header's starting choice and title. */
        public FundHeadSelectData create() {
            // Example: a leftSortList of [A selected=false, B selected=true, C selected=true]
            // yields leftSelectedBean B and leftTitle B.title. If the list is null or has no
            // flagged entry, both stay null.
            data.leftSelectedBean = firstSelected(data.leftSortList);
            data.rightSelectBean = firstSelected(data.rightSortList);
            // The null checks stop create() from throwing when a side has no list or no selected
            // entry, in which case the title stays null rather than empty.
            data.leftTitle = data.leftSelectedBean == null ? null : data.leftSelectedBean.title;
            data.rightTitle = data.rightSelectBean == null ? null : data.rightSelectBean.title;
            return data;
        }

        private static NewFundSortBean firstSelected(List<NewFundSortBean> list) {
            if (list != null) {
                for (NewFundSortBean bean : list) {
                    // Each element must be non-null, because selected is read from it without a
                    // check.
                    if (bean.selected) {
                        return bean;
                    }
                }
            }
            // Also reached when the list is empty or no entry is flagged.
            return null;
        }
    }

    /**
     * Carries only an id string and is referenced from the header through centerSeletBean.
     */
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
