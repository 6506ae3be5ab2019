/*
 * Mutable holder for one topic list entry: counts, prices, image links, codes and modification
 * stamps, each with a plain getter and setter. No field is derived from another, so pairs such as
 * price and priceDto or modifyDttm and modifyDttmStr stay consistent only if the caller sets both.
 */
package com.jd.jt2.app.bean;

/**
 * 专题列表对象实体
 */

public class TopicListBean {


    /**
     * Every int count here starts at 0, so an entry whose counts were never set reads as zero
     * rather than missing.
     */
    private int articleCnt;
    private int buyCnt;
    private String coverImgUrl;
    private int defaultNum;
    private String detailImgUrl;
    /**
     * price and discountPrice are plain ints with no unit stated; discountPrice is not checked
     * against price.
     */
    private int discountPrice;
    private String funcCode;
    private String funcName;
    private int infoCount;
    /**
     * intervalNum and defaultNum are stored as given; the class applies neither to any
     * calculation.
     */
    private int intervalNum;
    private String introduction;
    /**
     * Stored as a long and returned unchanged; the class never formats it.
     */
    private long modifyDttm;
    private String modifyDttmStr;
    private String parentFuncCode;
    private int price;
    private String priceDto;
    private int readCnt;
    /**
     * serialNo is an int defaulting to 0; nothing here orders or validates entries by it.
     */
    private int serialNo;
    /**
     * 专题类型 1-视频专题 2-视频专栏
     */
    private String type;
    private int videoCnt;

    public int getArticleCnt() {
        return articleCnt;
    }

    public int getBuyCnt() {
        return buyCnt;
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

    public int getDiscountPrice() {
        return discountPrice;
    }

    public String getFuncCode() {
        return funcCode;
    }

    public String getFuncName() {
        return funcName;
    }

    public int getInfoCount() {
        return infoCount;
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

    public String getModifyDttmStr() {
        return modifyDttmStr;
    }

    public String getParentFuncCode() {
        return parentFuncCode;
    }

    public int getPrice() {
        return price;
    }

    public String getPriceDto() {
        return priceDto;
    }

    public int getReadCnt() {
        return readCnt;
    }

    public int getSerialNo() {
        return serialNo;
    }

    /**
     * Returns the type as a String, so checks against the documented kinds must compare text such
     * as "1", not the int 1.
     */
    public String getType() {
        return type;
    }

    public int getVideoCnt() {
        return videoCnt;
    }

    public void setArticleCnt(int articleCnt) {
        this.articleCnt = articleCnt;
    }

    public void setBuyCnt(int buyCnt) {
        this.buyCnt = buyCnt;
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

    public void setDiscountPrice(int discountPrice) {
        this.discountPrice = discountPrice;
    }

    public void setFuncCode(String funcCode) {
        this.funcCode = funcCode;
    }

    public void setFuncName(String funcName) {
        this.funcName = funcName;
    }

    public void setInfoCount(int infoCount) {
        this.infoCount = infoCount;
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

    public void setModifyDttmStr(String modifyDttmStr) {
        this.modifyDttmStr = modifyDttmStr;
    }

    public void setParentFuncCode(String parentFuncCode) {
        this.parentFuncCode = parentFuncCode;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setPriceDto(String priceDto) {
        this.priceDto = priceDto;
    }

    public void setReadCnt(int readCnt) {
        this.readCnt = readCnt;
    }

    public void setSerialNo(int serialNo) {
        this.serialNo = serialNo;
    }

    /**
     * Accepts any string; values outside the two documented kinds are stored without complaint.
     */
    public void setType(String type) {
        this.type = type;
    }

    public void setVideoCnt(int videoCnt) {
        this.videoCnt = videoCnt;
    }


}
