/*
 * Holds one item of the infoList in SecondColumnResponseBean. It combines article data (title,
 * cover image, function code and name, counts, publish time), training data (two type fields,
 * start and end times, sign-up count) and several yes/no flags. Each private field has a plain
 * getter and setter with no checks, so any field that is never set keeps its Java default: null
 * for strings and 0 for numbers. Nothing in the class keeps fields consistent with one another.
 */
package com.jd.jt2.app.bean;

public class SecondColumnBean {

    /**
     * characterName :
     * commentCnt : 0
     * coverImgUrl :
     * expiryDt : 0
     * funcCode :
     * funcName :
     * infoId :
     * infoType : 0401
     * infoTypeStr :
     * isAppoint : N
     * isCollection : N
     * isComment :
     * isFollow :
     * isPush :
     * isVertical :
     * issuerDttm :
     * mainTitle :
     * moreType :
     * pageSize : 0
     * readCnt : 54
     * signupCnt : 0
     * thumbsupStatus :
     * trainEndDttm : 0
     * trainStartDttm : 0
     * trainingType : A
     * trainingTypeDto : A
     */

    private String characterName;
    /**
     * commentCnt, readCnt and signupCnt are int counters, and nothing here changes them except
     * their own setters.
     */
    private int commentCnt;
    private String coverImgUrl;
    /**
     * expiryDt is an int while the Dttm fields are longs, so it cannot hold values above
     * 2,147,483,647.
     */
    private int expiryDt;
    private String funcCode;
    private String funcName;
    private String infoId;
    /**
     * infoType is a String, so a code like "0401" keeps its leading zero; as an int it would
     * become 401.
     */
    private String infoType;
    private String infoTypeStr;
    /**
     * The is* fields are String flags, not booleans. The block above shows "N", so tests compare
     * text, and a flag that is never set is null, not "N". Their getters take their names from the
     * fields, as in getIsAppoint.
     */
    private String isAppoint;
    private String isCollection;
    private String isComment;
    private String isFollow;
    private String isPush;
    private String isVertical;
    /**
     * issuerDttm, trainStartDttm and trainEndDttm are longs, so values above the int range fit,
     * and unset they read 0.
     */
    private long issuerDttm;
    private String mainTitle;
    private String moreType;
    /**
     * pageSize is stored on each item rather than on the response, and this class does not use it.
     */
    private int pageSize;
    private int readCnt;
    private int signupCnt;
    /**
     * thumbsupStatus is also a String flag, and no count here changes with it.
     */
    private String thumbsupStatus;
    private long trainEndDttm;
    private long trainStartDttm;
    /**
     * trainingType and trainingTypeDto are two separate fields, and setting one leaves the other
     * unchanged; the example shows both as "A".
     */
    private String trainingType;
    private String trainingTypeDto;

    public String getCharacterName() {
        return characterName;
    }

    public int getCommentCnt() {
        return commentCnt;
    }

    public String getCoverImgUrl() {
        return coverImgUrl;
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

    public String getIsAppoint() {
        return isAppoint;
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

    public String getMainTitle() {
        return mainTitle;
    }

    public String getMoreType() {
        return moreType;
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

    public String getThumbsupStatus() {
        return thumbsupStatus;
    }

    public long getTrainEndDttm() {
        return trainEndDttm;
    }

    public long getTrainStartDttm() {
        return trainStartDttm;
    }

    public String getTrainingType() {
        return trainingType;
    }

    public String getTrainingTypeDto() {
        return trainingTypeDto;
    }

    public void setCharacterName(String characterName) {
        this.characterName = characterName;
    }

    public void setCommentCnt(int commentCnt) {
        this.commentCnt = commentCnt;
    }

    public void setCoverImgUrl(String coverImgUrl) {
        this.coverImgUrl = coverImgUrl;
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

    public void setInfoType(String infoType) {
        this.infoType = infoType;
    }

    public void setInfoTypeStr(String infoTypeStr) {
        this.infoTypeStr = infoTypeStr;
    }

    public void setIsAppoint(String isAppoint) {
        this.isAppoint = isAppoint;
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

    public void setIsVertical(String isVertical) {
        this.isVertical = isVertical;
    }

    public void setIssuerDttm(long issuerDttm) {
        this.issuerDttm = issuerDttm;
    }

    public void setMainTitle(String mainTitle) {
        this.mainTitle = mainTitle;
    }

    public void setMoreType(String moreType) {
        this.moreType = moreType;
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

    public void setThumbsupStatus(String thumbsupStatus) {
        this.thumbsupStatus = thumbsupStatus;
    }

    public void setTrainEndDttm(long trainEndDttm) {
        this.trainEndDttm = trainEndDttm;
    }

    public void setTrainStartDttm(long trainStartDttm) {
        this.trainStartDttm = trainStartDttm;
    }

    public void setTrainingType(String trainingType) {
        this.trainingType = trainingType;
    }

    public void setTrainingTypeDto(String trainingTypeDto) {
        this.trainingTypeDto = trainingTypeDto;
    }
}
