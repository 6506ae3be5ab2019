package com.jd.jr.stock.market.quotes.bean;

public class FundHeadSelectData {
    public NewFundSortBean leftSelectedBean;
    public NewFundSortBean rightSelectBean;

    public static class Builder {
        public boolean leftClickable;

        public void setLeftClickable(boolean leftClickable) {
            this.leftClickable = leftClickable;
        }
    }

    public NewFundSortBean getLeftSelectedBean() {
        return leftSelectedBean;
    }

    public NewFundSortBean getRightSelectBean() {
        return rightSelectBean;
    }
}
