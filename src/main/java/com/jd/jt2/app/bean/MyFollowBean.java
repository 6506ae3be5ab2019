/*
 * Mutable holder for one followed content item: titles, a cover image, counters, a lecturer, a
 * training window and a video duration. Each field has a plain getter and setter pair with no
 * validation or conversion. Unset fields keep Java defaults, so strings read as null and counts
 * and timestamps as 0.
 */
package com.jd.jt2.app.bean;

public class MyFollowBean {

    private String coverImgUrl;
    private String funcCode;
    private String funcDescribe;
    private String infoId;
    private String infoType;
    /**
     * Kept as a String, not a boolean, so callers compare text and must allow for null when it is
     * unset.
     */
    private String isComment;
    /**
     * Held as a long, unlike the int issuerDttm in NewsArticleBean and NewsFlashDescBean, so a
     * value beyond the int range is kept whole here.
     */
    private long issuerDttm;
    private String lecturer;
    private String mainTitle;
    /**
     * readCnt and thumbsupCnt are ints, so a missing value reads as 0, the same as a real count of
     * zero.
     */
    private int readCnt;
    private String subheadTitle;
    private int thumbsupCnt;
    /**
     * trainEndDttm and trainStartDttm are independent longs, and nothing here checks that the end
     * is not before the start.
     */
    private long trainEndDttm;
    private long trainStartDttm;
    private String trainingType;
    /**
     * The duration is stored as text, not a number, so any parsing or formatting happens in the
     * caller.
     */
    private String videoDuration;

    public String getCoverImgUrl() {
        return coverImgUrl;
    }

    public String getFuncCode() {
        return funcCode;
    }

    public String getFuncDescribe() {
        return funcDescribe;
    }

    public String getInfoId() {
        return infoId;
    }

    public String getInfoType() {
        return infoType;
    }

    public String getIsComment() {
        return isComment;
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

    public int getReadCnt() {
        return readCnt;
    }

    public String getSubheadTitle() {
        return subheadTitle;
    }

    public int getThumbsupCnt() {
        return thumbsupCnt;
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

    public String getVideoDuration() {
        return videoDuration;
    }

    public void setCoverImgUrl(String coverImgUrl) {
        this.coverImgUrl = coverImgUrl;
    }

    public void setFuncCode(String funcCode) {
        this.funcCode = funcCode;
    }

    public void setFuncDescribe(String funcDescribe) {
        this.funcDescribe = funcDescribe;
    }

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }

    public void setInfoType(String infoType) {
        this.infoType = infoType;
    }

    public void setIsComment(String isComment) {
        this.isComment = isComment;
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

    public void setReadCnt(int readCnt) {
        this.readCnt = readCnt;
    }

    public void setSubheadTitle(String subheadTitle) {
        this.subheadTitle = subheadTitle;
    }

    public void setThumbsupCnt(int thumbsupCnt) {
        this.thumbsupCnt = thumbsupCnt;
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

    public void setVideoDuration(String videoDuration) {
        this.videoDuration = videoDuration;
    }
}
