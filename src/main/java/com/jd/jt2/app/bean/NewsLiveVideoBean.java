/*
 * Mutable holder for one video item: several counters, string flags, a publish time in numeric and
 * text form, a training window and a tick position. Every member is a plain getter or setter with
 * no validation, so unset strings read as null and numbers as 0.
 */
package com.jd.jt2.app.bean;

public class NewsLiveVideoBean {

    /**
     * actualReadCnt and readCnt are separate ints that nothing here ties together, so either can
     * be set without changing the other.
     */
    private int actualReadCnt;
    private int buyCnt;
    private int collectionCnt;
    private String coverImgUrl;
    /**
     * greyType is an int that defaults to 0 when unset.
     */
    private int greyType;
    /**
     * isAppoint, isComment and isSubscribe are Strings rather than booleans, so callers compare
     * text and must allow for null.
     */
    private String isAppoint;
    private String isComment;
    private String isSubscribe;
    /**
     * issuerDttm is a long while issuerDttmStr holds its text form, and setting one does not
     * update the other.
     */
    private long issuerDttm;
    private String issuerDttmStr;
    private String mainTitle;
    private int readCnt;
    private int signupCnt;
    private int thumbsupCnt;
    /**
     * tickPosition is an int with no range check, so the setter accepts negative values as given.
     */
    private int tickPosition;
    /**
     * trainEndDttm and trainStartDttm are longs with no ordering check between them.
     */
    private long trainEndDttm;
    private long trainStartDttm;
    /**
     * trainingId is a String, so identifiers keep any leading zeros or non-digit characters.
     */
    private String trainingId;

    public int getActualReadCnt() {
        return actualReadCnt;
    }

    public int getBuyCnt() {
        return buyCnt;
    }

    public int getCollectionCnt() {
        return collectionCnt;
    }

    public String getCoverImgUrl() {
        return coverImgUrl;
    }

    public int getGreyType() {
        return greyType;
    }

    public String getIsAppoint() {
        return isAppoint;
    }

    public String getIsComment() {
        return isComment;
    }

    public String getIsSubscribe() {
        return isSubscribe;
    }

    public long getIssuerDttm() {
        return issuerDttm;
    }

    public String getIssuerDttmStr() {
        return issuerDttmStr;
    }

    public String getMainTitle() {
        return mainTitle;
    }

    public int getReadCnt() {
        return readCnt;
    }

    public int getSignupCnt() {
        return signupCnt;
    }

    public int getThumbsupCnt() {
        return thumbsupCnt;
    }

    public int getTickPosition() {
        return tickPosition;
    }

    public long getTrainEndDttm() {
        return trainEndDttm;
    }

    public long getTrainStartDttm() {
        return trainStartDttm;
    }

    public String getTrainingId() {
        return trainingId;
    }

    public void setActualReadCnt(int actualReadCnt) {
        this.actualReadCnt = actualReadCnt;
    }

    public void setBuyCnt(int buyCnt) {
        this.buyCnt = buyCnt;
    }

    public void setCollectionCnt(int collectionCnt) {
        this.collectionCnt = collectionCnt;
    }

    public void setCoverImgUrl(String coverImgUrl) {
        this.coverImgUrl = coverImgUrl;
    }

    public void setGreyType(int greyType) {
        this.greyType = greyType;
    }

    public void setIsAppoint(String isAppoint) {
        this.isAppoint = isAppoint;
    }

    public void setIsComment(String isComment) {
        this.isComment = isComment;
    }

    public void setIsSubscribe(String isSubscribe) {
        this.isSubscribe = isSubscribe;
    }

    public void setIssuerDttm(long issuerDttm) {
        this.issuerDttm = issuerDttm;
    }

    public void setIssuerDttmStr(String issuerDttmStr) {
        this.issuerDttmStr = issuerDttmStr;
    }

    public void setMainTitle(String mainTitle) {
        this.mainTitle = mainTitle;
    }

    public void setReadCnt(int readCnt) {
        this.readCnt = readCnt;
    }

    public void setSignupCnt(int signupCnt) {
        this.signupCnt = signupCnt;
    }

    public void setThumbsupCnt(int thumbsupCnt) {
        this.thumbsupCnt = thumbsupCnt;
    }

    public void setTickPosition(int tickPosition) {
        this.tickPosition = tickPosition;
    }

    public void setTrainEndDttm(long trainEndDttm) {
        this.trainEndDttm = trainEndDttm;
    }

    public void setTrainStartDttm(long trainStartDttm) {
        this.trainStartDttm = trainStartDttm;
    }

    public void setTrainingId(String trainingId) {
        this.trainingId = trainingId;
    }
}
