/*
 * Holds one row of stock quote data for a grid: name and code, last price, raise and raise percent
 * as doubles, text copies of price and percent, trade time, two type codes and a market number. It
 * is a mutable holder with a name-only constructor and one getter and setter per field, and it
 * does no computing or checking of values.
 */
package com.jd.jt2.app.bean;

/**
 * 股价表格样式Bean
 */

public class StockGridBean {

    /**
     * The String fields start as empty strings, so their getters return "" rather than null until
     * a setter stores something else, null included.
     */
    private String uniqueCode = "";//唯一标识码
    private String tradeDateTime = "";
    private double lastPrice;//最新价格
    private double raise;
    private double raisePercent;
    /**
     * The text forms are stored apart from lastPrice and raisePercent, and setting one never
     * updates the other, so callers must set both to keep a row consistent.
     */
    private String dealedLastPrice = "";
    private String dealedRaisePercent = "";
    private int detailType;
    private int generaType;
    private long market;

    private String name = "";//股票名称
    private String code = "";//股票code

    /**
     * Only the name is set here; numeric fields stay 0 and the other strings stay empty, so a new
     * row reads as zero price and zero change until filled in.
     */
    public StockGridBean(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getDealedLastPrice() {
        return dealedLastPrice;
    }

    public String getDealedRaisePercent() {
        return dealedRaisePercent;
    }

    public int getDetailType() {
        return detailType;
    }

    public int getGeneraType() {
        return generaType;
    }

    public double getLastPrice() {
        return lastPrice;
    }

    public long getMarket() {
        return market;
    }

    public String getName() {
        return name;
    }

    public double getRaise() {
        return raise;
    }

    public double getRaisePercent() {
        return raisePercent;
    }

    public String getTradeDateTime() {
        return tradeDateTime;
    }

    public String getUniqueCode() {
        return uniqueCode;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDealedLastPrice(String dealedLastPrice) {
        this.dealedLastPrice = dealedLastPrice;
    }

    public void setDealedRaisePercent(String dealedRaisePercent) {
        this.dealedRaisePercent = dealedRaisePercent;
    }

    public void setDetailType(int detailType) {
        this.detailType = detailType;
    }

    public void setGeneraType(int generaType) {
        this.generaType = generaType;
    }

    public void setLastPrice(double lastPrice) {
        this.lastPrice = lastPrice;
    }

    public void setMarket(long market) {
        this.market = market;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRaise(double raise) {
        this.raise = raise;
    }

    public void setRaisePercent(double raisePercent) {
        this.raisePercent = raisePercent;
    }

    public void setTradeDateTime(String tradeDateTime) {
        this.tradeDateTime = tradeDateTime;
    }

    public void setUniqueCode(String uniqueCode) {
        this.uniqueCode = uniqueCode;
    }
}
