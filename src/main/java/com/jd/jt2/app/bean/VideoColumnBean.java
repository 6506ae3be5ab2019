/*
 * Mutable holder for one video column record, each field read and written through a plain getter
 * and setter. Several values come in pairs of a raw field and a display-style field, such as
 * chargeType and chargeTypeStr or status and statusDto; the class derives neither from the other,
 * so they agree only if the caller sets both. No setter validates its input.
 */
package com.jd.jt2.app.bean;

/**
 * 视频专题实体对象
 */

public class VideoColumnBean {


    /**
     * articleCnt, buyCnt, infoCount, readCnt and videoCnt are int counts starting at 0; none is
     * computed from another.
     */
    private int articleCnt;
    private int buyCnt;
    private String chargeType;
    private String chargeTypeStr;
    private String coverImgUrl;
    /**
     * createDttm and modifyDttm are long stamps returned unchanged; nothing here checks that
     * modification comes after creation.
     */
    private long createDttm;
    private String createDttmStr;
    private String createUser;
    /**
     * defaultNum starts at 0 and, like serialNo, is only stored and returned; no ordering or
     * defaults are applied here.
     */
    private int defaultNum;
    /**
     * price and discountPrice are ints with no unit stated and no check that the discount is below
     * the price; priceDto holds a separate String form.
     */
    private int discountPrice;
    /**
     * funcCode and parentFuncCode are plain strings; no reference to a parent object is held.
     */
    private String funcCode;
    private String funcDescribe;
    /**
     * funcLabel and funcLabelStr follow the same raw-plus-text pattern, set independently.
     */
    private String funcLabel;
    private String funcLabelStr;
    /**
     * funcName and funcDescribe are free text stored without length or content checks.
     */
    private String funcName;
    /**
     * iconUrl and coverImgUrl are distinct image links stored as given, with no format check.
     */
    private String iconUrl;
    private int infoCount;
    /**
     * isCover is a String, not a boolean, so tests on it must compare text; no values are
     * documented here.
     */
    private String isCover;
    private long modifyDttm;
    private String modifyDttmStr;
    private String parentFuncCode;
    private int price;
    private String priceDto;
    private int readCnt;
    private int serialNo;
    /**
     * status and its companion statusDto stay null until set.
     */
    private String status;
    private String statusDto;
    private int videoCnt;

    public int getArticleCnt() {
        return articleCnt;
    }

    public int getBuyCnt() {
        return buyCnt;
    }

    public String getChargeType() {
        return chargeType;
    }

    public String getChargeTypeStr() {
        return chargeTypeStr;
    }

    public String getCoverImgUrl() {
        return coverImgUrl;
    }

    public long getCreateDttm() {
        return createDttm;
    }

    public String getCreateDttmStr() {
        return createDttmStr;
    }

    public String getCreateUser() {
        return createUser;
    }

    public int getDefaultNum() {
        return defaultNum;
    }

    public int getDiscountPrice() {
        return discountPrice;
    }

    public String getFuncCode() {
        return funcCode;
    }

    public String getFuncDescribe() {
        return funcDescribe;
    }

    public String getFuncLabel() {
        return funcLabel;
    }

    public String getFuncLabelStr() {
        return funcLabelStr;
    }

    public String getFuncName() {
        return funcName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getInfoCount() {
        return infoCount;
    }

    public String getIsCover() {
        return isCover;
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

    public String getStatus() {
        return status;
    }

    public String getStatusDto() {
        return statusDto;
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

    public void setChargeType(String chargeType) {
        this.chargeType = chargeType;
    }

    public void setChargeTypeStr(String chargeTypeStr) {
        this.chargeTypeStr = chargeTypeStr;
    }

    public void setCoverImgUrl(String coverImgUrl) {
        this.coverImgUrl = coverImgUrl;
    }

    public void setCreateDttm(long createDttm) {
        this.createDttm = createDttm;
    }

    public void setCreateDttmStr(String createDttmStr) {
        this.createDttmStr = createDttmStr;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setDefaultNum(int defaultNum) {
        this.defaultNum = defaultNum;
    }

    public void setDiscountPrice(int discountPrice) {
        this.discountPrice = discountPrice;
    }

    public void setFuncCode(String funcCode) {
        this.funcCode = funcCode;
    }

    public void setFuncDescribe(String funcDescribe) {
        this.funcDescribe = funcDescribe;
    }

    public void setFuncLabel(String funcLabel) {
        this.funcLabel = funcLabel;
    }

    public void setFuncLabelStr(String funcLabelStr) {
        this.funcLabelStr = funcLabelStr;
    }

    public void setFuncName(String funcName) {
        this.funcName = funcName;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setInfoCount(int infoCount) {
        this.infoCount = infoCount;
    }

    /**
     * Accepts any string; no conversion to a boolean takes place.
     */
    public void setIsCover(String isCover) {
        this.isCover = isCover;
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

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusDto(String statusDto) {
        this.statusDto = statusDto;
    }

    public void setVideoCnt(int videoCnt) {
        this.videoCnt = videoCnt;
    }

}
