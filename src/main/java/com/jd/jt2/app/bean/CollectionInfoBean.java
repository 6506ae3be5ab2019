/*
 * Holds one detail record as plain mutable fields, each with its own getter and setter, and none
 * of them validate or convert values. Several values come as a raw field plus a String companion,
 * such as chargeType and chargeTypeStr, createDttm and createDttmStr, price and priceDto, and
 * status and statusDto. Nothing here keeps the two halves of a pair consistent.
 * CollectionInfoResponseBean carries one instance through its data accessors.
 */
package com.jd.jt2.app.bean;

//专题详情
public class CollectionInfoBean {
    /**
     * Counters are primitive ints, so a value that was never set reads as 0, not null. A caller
     * cannot tell an absent count from a real zero.
     */
    private int articleCnt;
    private int buyCnt;
    /**
     * chargeType and chargeTypeStr are independent Strings. Setting one leaves the other
     * unchanged, so code that changes the raw value must set the text value too if both are read.
     */
    private String chargeType;
    private String chargeTypeStr;
    private String coverImgUrl;
    /**
     * The creation time is stored twice, as a long and as text in createDttmStr. An unset long
     * reads 0 while an unset String reads null, so the two can disagree.
     */
    private long createDttm;
    private String createDttmStr;
    private String createUser;
    private String defaultCycle;
    private int defaultNum;
    private String detailImgUrl;
    /**
     * discountPrice and price are plain ints with no rule tying them. The setters accept any
     * value, including a discount above the price or a negative number.
     */
    private int discountPrice;
    private String funcCode;
    private String funcDescribe;
    /**
     * funcLabel with funcLabelStr, and funcStyle with funcStyleStr, follow the same raw-plus-text
     * pattern as chargeType. Each half is set on its own.
     */
    private String funcLabel;
    private String funcLabelStr;
    private String funcName;
    private String funcStyle;
    private String funcStyleStr;
    private String funcType;
    private String iconUrl;
    private int infoCount;
    private int intervalNum;
    /**
     * isCover, isEnterprise and isReadPermiss are Strings rather than booleans. They compare by
     * content and are null when absent, and a constant-first equals handles that null case.
     */
    private String isCover;
    private String isEnterprise;
    private String isReadPermiss;
    private String linkUrl;
    private long modifyDttm;
    private String modifyDttmStr;
    private String modifyUser;
    private String objectId;
    /**
     * parentFuncCode holds only a code as text, not a reference to another instance of this class.
     */
    private String parentFuncCode;
    /**
     * price is an int while priceDto is a String. Each is set separately, and neither is derived
     * from the other here.
     */
    private int price;
    private String priceDto;
    private int readCnt;
    private int serialNo;
    /**
     * status and statusDto are another independent pair, so updating status does not refresh
     * statusDto.
     */
    private String status;
    private String statusDto;
    private int videoCnt;

    /**
     * Getters return fields as stored. String getters hand back the same reference that was set,
     * or null if never set, and primitive getters return 0 until set.
     */
    public int getArticleCnt() {
        return this.articleCnt;
    }

    public int getBuyCnt() {
        return this.buyCnt;
    }

    public String getChargeType() {
        return this.chargeType;
    }

    public String getChargeTypeStr() {
        return this.chargeTypeStr;
    }

    public String getCoverImgUrl() {
        return this.coverImgUrl;
    }

    public long getCreateDttm() {
        return this.createDttm;
    }

    public String getCreateDttmStr() {
        return this.createDttmStr;
    }

    public String getCreateUser() {
        return this.createUser;
    }

    public String getDefaultCycle() {
        return this.defaultCycle;
    }

    public int getDefaultNum() {
        return this.defaultNum;
    }

    public String getDetailImgUrl() {
        return this.detailImgUrl;
    }

    public int getDiscountPrice() {
        return this.discountPrice;
    }

    public String getFuncCode() {
        return this.funcCode;
    }

    public String getFuncDescribe() {
        return this.funcDescribe;
    }

    public String getFuncLabel() {
        return this.funcLabel;
    }

    public String getFuncLabelStr() {
        return this.funcLabelStr;
    }

    public String getFuncName() {
        return this.funcName;
    }

    public String getFuncStyle() {
        return this.funcStyle;
    }

    public String getFuncStyleStr() {
        return this.funcStyleStr;
    }

    public String getFuncType() {
        return this.funcType;
    }

    public String getIconUrl() {
        return this.iconUrl;
    }

    public int getInfoCount() {
        return this.infoCount;
    }

    public int getIntervalNum() {
        return this.intervalNum;
    }

    public String getIsCover() {
        return this.isCover;
    }

    public String getIsEnterprise() {
        return this.isEnterprise;
    }

    public String getIsReadPermiss() {
        return this.isReadPermiss;
    }

    public String getLinkUrl() {
        return this.linkUrl;
    }

    public long getModifyDttm() {
        return this.modifyDttm;
    }

    public String getModifyDttmStr() {
        return this.modifyDttmStr;
    }

    public String getModifyUser() {
        return this.modifyUser;
    }

    public String getObjectId() {
        return this.objectId;
    }

    public String getParentFuncCode() {
        return this.parentFuncCode;
    }

    public int getPrice() {
        return this.price;
    }

    public String getPriceDto() {
        return this.priceDto;
    }

    public int getReadCnt() {
        return this.readCnt;
    }

    public int getSerialNo() {
        return this.serialNo;
    }

    public String getStatus() {
        return this.status;
    }

    public String getStatusDto() {
        return this.statusDto;
    }

    public int getVideoCnt() {
        return this.videoCnt;
    }

    /**
     * Setters assign without validation or null checks. Any value, including null for Strings or a
     * negative count, is stored as given.
     */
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

    /**
     * Only the long is replaced here; createDttmStr keeps its old text unless setCreateDttmStr is
     * also called.
     */
    public void setCreateDttm(long createDttm) {
        this.createDttm = createDttm;
    }

    public void setCreateDttmStr(String createDttmStr) {
        this.createDttmStr = createDttmStr;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setDefaultCycle(String defaultCycle) {
        this.defaultCycle = defaultCycle;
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

    public void setFuncStyle(String funcStyle) {
        this.funcStyle = funcStyle;
    }

    public void setFuncStyleStr(String funcStyleStr) {
        this.funcStyleStr = funcStyleStr;
    }

    public void setFuncType(String funcType) {
        this.funcType = funcType;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setInfoCount(int infoCount) {
        this.infoCount = infoCount;
    }

    public void setIntervalNum(int intervalNum) {
        this.intervalNum = intervalNum;
    }

    public void setIsCover(String isCover) {
        this.isCover = isCover;
    }

    public void setIsEnterprise(String isEnterprise) {
        this.isEnterprise = isEnterprise;
    }

    public void setIsReadPermiss(String isReadPermiss) {
        this.isReadPermiss = isReadPermiss;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    /**
     * As with the creation time, modifyDttmStr is not updated by this setter.
     */
    public void setModifyDttm(long modifyDttm) {
        this.modifyDttm = modifyDttm;
    }

    public void setModifyDttmStr(String modifyDttmStr) {
        this.modifyDttmStr = modifyDttmStr;
    }

    public void setModifyUser(String modifyUser) {
        this.modifyUser = modifyUser;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public void setParentFuncCode(String parentFuncCode) {
        this.parentFuncCode = parentFuncCode;
    }

    /**
     * Changing price here does not touch discountPrice or priceDto.
     */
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
