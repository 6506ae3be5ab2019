/*
 * Holds one stock entry whose code, name, price, change and change ratio are all Strings, so
 * values stay as text and any arithmetic on them needs parsing first.
 */
package com.jd.jt2.app.bean;

public class StockOptionalBean {

    /**
     * No field has a default, so each getter returns null until its setter runs.
     */
    private String change;
    private String changeRatio;
    private String price;
    private String stockCode;
    private String stockName;

    public String getChange() {
        return change;
    }

    public String getChangeRatio() {
        return changeRatio;
    }

    public String getPrice() {
        return price;
    }

    public String getStockCode() {
        return stockCode;
    }

    public String getStockName() {
        return stockName;
    }

    public void setChange(String change) {
        this.change = change;
    }

    public void setChangeRatio(String changeRatio) {
        this.changeRatio = changeRatio;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }
}
