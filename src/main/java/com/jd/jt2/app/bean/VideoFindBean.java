/*
 * Carries one video entry's data in private fields with getters and setters, plus a 29-argument
 * constructor that clone() uses to copy it. Apart from clone, only getCoverImgUrl adds logic: it
 * picks one of the two cover URLs based on isVertical. The live-session group, orgCode through
 * isAppoint, is outside the long constructor, so it is filled only by its setters or by clone's
 * follow-up assignments. Flag-like values such as isPush, isFollow and isVertical are kept as
 * strings exactly as set, and nothing here converts them to booleans.
 */
package com.jd.jt2.app.bean;

import android.text.TextUtils;

import androidx.annotation.NonNull;

public class VideoFindBean {
    private String infoId;
    private String coverImgUrl;
    private String coverImgUrlAcross;
    private String mainTitle;
    private String funcCode;
    /**
     * issuerDttm, trainStartDttm and trainEndDttm are long, while unStartDttm and expiryDt are
     * int; the class stores and returns all of them without conversion.
     */
    private long issuerDttm;
    private String trainingType;
    private int signupCnt;
    private String trainingTypeDto;
    private String isPush;
    private int commentCnt;
    private String isVertical;
    private String funcName;
    private int expiryDt;
    private String isFollow;
    private String isCollection;
    private String isComment;
    private String thumbsupStatus;
    private int pageSize;
    private int readCnt;
    private String lecturer;
    private String createName;
    private String infoType;
    private String infoTypeStr;
    /**
     * Because the field is named isOrg, the getter is isOrg() and the setter is setOrg(boolean),
     * so bean-style introspection sees this property as org.
     */
    private boolean isOrg;
    private String stockCode;
    private int      unStartDttm;
    private String stockName;
    private int reportType;

    // 视频直播
    private String orgCode;
    private String orgName;
    private String headImg;
    private long trainStartDttm;
    private long trainEndDttm;
    private String isAppoint ;

    /**
     * Leaves every reference field null, every number 0 and isOrg false until setters are called.
     */
    public VideoFindBean() {
    }


    /**
     * The copy passes the 29 values the long constructor accepts. orgCode, orgName, headImg,
     * trainStartDttm, trainEndDttm and isAppoint are not passed, so they are set on the copy
     * afterwards. A new field is copied only if it is added to that constructor and to this call,
     * or set on the copy here. String fields are shared, which is harmless because strings cannot change.
     */
    @NonNull
    @Override
    public VideoFindBean clone(){
        // Arguments are positional and many neighbours share a type, such as the String run
        // isFollow, isCollection, isComment, thumbsupStatus. A swapped pair still compiles and
        // silently copies values into the wrong fields, so keep this order identical to the
        // constructor's parameter list.
        VideoFindBean copy = new VideoFindBean(infoId, coverImgUrl, coverImgUrlAcross, mainTitle, funcCode, issuerDttm, trainingType, signupCnt, trainingTypeDto, isPush, commentCnt, isVertical, funcName, expiryDt, isFollow, isCollection, isComment, thumbsupStatus, pageSize, readCnt, lecturer, createName, infoType, infoTypeStr, isOrg, stockCode, unStartDttm, stockName,reportType);
        copy.orgCode = orgCode;
        copy.orgName = orgName;
        copy.headImg = headImg;
        copy.trainStartDttm = trainStartDttm;
        copy.trainEndDttm = trainEndDttm;
        copy.isAppoint = isAppoint;
        return copy;
    }

    public int getCommentCnt() {
        return commentCnt;
    }

    /**
     * Prefers the across image only when isVertical is exactly "0" and that URL is non-empty;
     * TextUtils.isEmpty treats null and "" alike. For example, isVertical "0" with across "h.jpg"
     * returns "h.jpg", and isVertical "0" with across "" returns coverImgUrl. isVertical "1" or
     * null also returns coverImgUrl, and null cannot throw because equals is called on the
     * literal.
     */
    public String getCoverImgUrl() {
        if ("0".equals(isVertical) && !TextUtils.isEmpty(coverImgUrlAcross)) {
            return coverImgUrlAcross;
        }
        return coverImgUrl;
    }

    /**
     * Returns the stored field as is, so it can differ from what getCoverImgUrl returns.
     */
    public String getCoverImgUrlAcross() {
        return coverImgUrlAcross;
    }

    public String getCreateName() {
        return createName;
    }

    public int getExpiryDt() {
        return expiryDt;
    }

    public String getFuncCode() {
        return funcCode;
    }

    public String getFuncName() {
        return funcName;
    }

    public String getInfoId() {
        return infoId;
    }

    public String getInfoType() {
        return infoType;
    }

    public String getInfoTypeStr() {
        return infoTypeStr;
    }

    public String getIsCollection() {
        return isCollection;
    }

    public String getIsComment() {
        return isComment;
    }

    public String getIsFollow() {
        return isFollow;
    }

    public String getIsPush() {
        return isPush;
    }

    public String getIsVertical() {
        return isVertical;
    }

    public long getIssuerDttm() {
        return issuerDttm;
    }

    public String getLecturer() {
        return lecturer;
    }

    public String getMainTitle() {
        return mainTitle;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getReadCnt() {
        return readCnt;
    }

    public int getSignupCnt() {
        return signupCnt;
    }

    public String getStockCode() {
        return stockCode;
    }

    public String getStockName() {
        return stockName;
    }

    public String getThumbsupStatus() {
        return thumbsupStatus;
    }

    public String getTrainingType() {
        return trainingType;
    }

    public String getTrainingTypeDto() {
        return trainingTypeDto;
    }

    public int getUnStartDttm() {
        return unStartDttm;
    }

    public boolean isOrg() {
        return isOrg;
    }

    public void setCommentCnt(int commentCnt) {
        this.commentCnt = commentCnt;
    }

    /**
     * Changes only the fallback cover: getCoverImgUrl still returns coverImgUrlAcross whenever
     * isVertical is "0" and that field is non-empty.
     */
    public void setCoverImgUrl(String coverImgUrl) {
        this.coverImgUrl = coverImgUrl;
    }

    /**
     * A non-empty value here makes getCoverImgUrl return it while isVertical is "0"; null or ""
     * makes it fall back to coverImgUrl.
     */
    public void setCoverImgUrlAcross(String coverImgUrlAcross) {
        this.coverImgUrlAcross = coverImgUrlAcross;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public void setExpiryDt(int expiryDt) {
        this.expiryDt = expiryDt;
    }

    public void setFuncCode(String funcCode) {
        this.funcCode = funcCode;
    }

    public void setFuncName(String funcName) {
        this.funcName = funcName;
    }

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getIsAppoint() {
        return isAppoint;
    }

    public void setIsAppoint(String isAppoint) {
        this.isAppoint = isAppoint;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    /**
     * Returned as stored: the class does not check it against trainEndDttm and applies no unit
     * conversion.
     */
    public long getTrainStartDttm() {
        return trainStartDttm;
    }

    public void setTrainStartDttm(long trainStartDttm) {
        this.trainStartDttm = trainStartDttm;
    }

    public long getTrainEndDttm() {
        return trainEndDttm;
    }

    public void setTrainEndDttm(long trainEndDttm) {
        this.trainEndDttm = trainEndDttm;
    }

    public void setInfoType(String infoType) {
        this.infoType = infoType;
    }

    public void setInfoTypeStr(String infoTypeStr) {
        this.infoTypeStr = infoTypeStr;
    }

    public void setIsCollection(String isCollection) {
        this.isCollection = isCollection;
    }

    public void setIsComment(String isComment) {
        this.isComment = isComment;
    }

    public void setIsFollow(String isFollow) {
        this.isFollow = isFollow;
    }

    public void setIsPush(String isPush) {
        this.isPush = isPush;
    }

    /**
     * This value decides which cover getCoverImgUrl returns. Only the exact string "0" selects the
     * across image, so "00" or " 0" do not.
     */
    public void setIsVertical(String isVertical) {
        this.isVertical = isVertical;
    }

    public void setIssuerDttm(long issuerDttm) {
        this.issuerDttm = issuerDttm;
    }

    public void setLecturer(String lecturer) {
        this.lecturer = lecturer;
    }

    public void setMainTitle(String mainTitle) {
        this.mainTitle = mainTitle;
    }

    /**
     * Writes the isOrg field; the parameter is named org to match the bean-style property name.
     */
    public void setOrg(boolean org) {
        isOrg = org;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setReadCnt(int readCnt) {
        this.readCnt = readCnt;
    }

    public void setSignupCnt(int signupCnt) {
        this.signupCnt = signupCnt;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    public void setThumbsupStatus(String thumbsupStatus) {
        this.thumbsupStatus = thumbsupStatus;
    }

    public void setTrainingType(String trainingType) {
        this.trainingType = trainingType;
    }

    public void setTrainingTypeDto(String trainingTypeDto) {
        this.trainingTypeDto = trainingTypeDto;
    }

    public void setUnStartDttm(int unStartDttm) {
        this.unStartDttm = unStartDttm;
    }

    public int getReportType() {
        return reportType;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    /**
     * Assigns each of the 29 arguments to its same-named field without checks, so null strings are
     * stored as null and the live-session group stays at null or 0.
     */
    public VideoFindBean(String infoId, String coverImgUrl, String coverImgUrlAcross, String mainTitle, String funcCode, long issuerDttm, String trainingType, int signupCnt, String trainingTypeDto, String isPush, int commentCnt, String isVertical, String funcName, int expiryDt, String isFollow, String isCollection, String isComment, String thumbsupStatus, int pageSize, int readCnt, String lecturer, String createName, String infoType, String infoTypeStr, boolean isOrg, String stockCode, int unStartDttm, String stockName, int reportType) {
        this.infoId = infoId;
        this.coverImgUrl = coverImgUrl;
        this.coverImgUrlAcross = coverImgUrlAcross;
        this.mainTitle = mainTitle;
        this.funcCode = funcCode;
        this.issuerDttm = issuerDttm;
        this.trainingType = trainingType;
        this.signupCnt = signupCnt;
        this.trainingTypeDto = trainingTypeDto;
        this.isPush = isPush;
        this.commentCnt = commentCnt;
        this.isVertical = isVertical;
        this.funcName = funcName;
        this.expiryDt = expiryDt;
        this.isFollow = isFollow;
        this.isCollection = isCollection;
        this.isComment = isComment;
        this.thumbsupStatus = thumbsupStatus;
        this.pageSize = pageSize;
        this.readCnt = readCnt;
        this.lecturer = lecturer;
        this.createName = createName;
        this.infoType = infoType;
        this.infoTypeStr = infoTypeStr;
        this.isOrg = isOrg;
        this.stockCode = stockCode;
        this.unStartDttm = unStartDttm;
        this.stockName = stockName;
        this.reportType = reportType;
    }
}
