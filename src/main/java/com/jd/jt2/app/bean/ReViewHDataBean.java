/*
 * Holds one record of the list carried by ReViewHDataResponseBean: counts, image addresses, codes,
 * a price and a modification time. Each field has a plain getter and setter with no checks, so any
 * value, including null or a negative number, is stored as given.
 */
package com.jd.jt2.app.bean;

public class ReViewHDataBean {


    /**
     * articleCnt : 文章数量
     * coverImgUrl : 图片地址
     * defaultNum : 默认显示个数
     * detailImgUrl : 详情图片地址
     * funcCode : 功能编码
     * funcName : 产品标题
     * intervalNum : 次日显示个数
     * introduction : 介绍
     * modifyDttm : 修改时间
     * parentFuncCode : 父功能编码
     * price : 价格
     * readCnt : 阅读量
     * serialNo : 序号（降）
     */

    private int articleCnt;
    private String coverImgUrl;
    /**
     * defaultNum and intervalNum are independent ints, and nothing here relates them to each other
     * or to articleCnt.
     */
    private int defaultNum;
    private String detailImgUrl;
    private String funcCode;
    private String funcName;
    private int intervalNum;
    private String introduction;
    /**
     * modifyDttm is a long while the counters are ints, so values above 2,147,483,647 are kept
     * without overflow; an unset value reads 0.
     */
    private long modifyDttm;
    /**
     * parentFuncCode is a free string, and no link to any funcCode is checked here.
     */
    private String parentFuncCode;
    /**
     * price is an int, so it cannot hold a fractional part; an unset price reads 0, the same as a
     * real zero.
     */
    private int price;
    private int readCnt;
    /**
     * serialNo is only stored, and this class does no sorting, so any descending order must be
     * applied by whoever arranges the list.
     */
    private int serialNo;

    public int getArticleCnt() {
        return articleCnt;
    }

    public String getCoverImgUrl() {
        return coverImgUrl;
    }

    public int getDefaultNum() {
        return defaultNum;
    }

    public String getDetailImgUrl() {
        return detailImgUrl;
    }

    public String getFuncCode() {
        return funcCode;
    }

    public String getFuncName() {
        return funcName;
    }

    public int getIntervalNum() {
        return intervalNum;
    }

    public String getIntroduction() {
        return introduction;
    }

    public long getModifyDttm() {
        return modifyDttm;
    }

    public String getParentFuncCode() {
        return parentFuncCode;
    }

    public int getPrice() {
        return price;
    }

    public int getReadCnt() {
        return readCnt;
    }

    public int getSerialNo() {
        return serialNo;
    }

    public void setArticleCnt(int articleCnt) {
        this.articleCnt = articleCnt;
    }

    public void setCoverImgUrl(String coverImgUrl) {
        this.coverImgUrl = coverImgUrl;
    }

    public void setDefaultNum(int defaultNum) {
        this.defaultNum = defaultNum;
    }

    public void setDetailImgUrl(String detailImgUrl) {
        this.detailImgUrl = detailImgUrl;
    }

    public void setFuncCode(String funcCode) {
        this.funcCode = funcCode;
    }

    public void setFuncName(String funcName) {
        this.funcName = funcName;
    }

    public void setIntervalNum(int intervalNum) {
        this.intervalNum = intervalNum;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setModifyDttm(long modifyDttm) {
        this.modifyDttm = modifyDttm;
    }

    public void setParentFuncCode(String parentFuncCode) {
        this.parentFuncCode = parentFuncCode;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setReadCnt(int readCnt) {
        this.readCnt = readCnt;
    }

    public void setSerialNo(int serialNo) {
        this.serialNo = serialNo;
    }
}
