/*
 * Mutable holder for the header data of one video column entry: counts, flags, titles and time
 * stamps, each with a plain getter and setter. The documented flags hold YES or NO as Strings
 * rather than booleans, so reading them means string comparison, and any flag is null until its
 * setter runs.
 */
package com.jd.jt2.app.bean;

/**
 *  获取视频专题 文章头
 */

public class VideoColumnTopBean {


    /**
     * commentCnt, signupCnt and pageSize are ints starting at 0; pageSize here is a stored value,
     * not applied to any paging in this class.
     */
    private int commentCnt;
    /**
     * expiryDt is an int while the other time values are longs, so it is stored in a narrower
     * type; nothing converts between them.
     */
    private int expiryDt;
    /**
     * greyType is an int with no values documented; 0 is the default when unset.
     */
    private int greyType;
    private String infoId;
    /**
     * VIDEO_COLUMN-视频专栏
     */
    private String infoType;
    /**
     * infoTypeStr is stored separately from infoType and not derived from it.
     */
    private String infoTypeStr;
    /**
     * isAppoint, isFollow and isSubscribe are String flags with no listed values; they are stored
     * as given.
     */
    private String isAppoint;
    /**
     * 是否收藏
     * NO-不收藏
     * YES-收藏
     */
    private String isCollection;
    /**
     * 是否已评论
     * NO：未评论
     * YES：已评论
     */
    private String isComment;
    private String isFollow;
    /**
     * 是否推送
     * NO：不推送
     * YES：推送
     */
    private String isPush;
    private String isSubscribe;
    /**
     * issuerDttm is a long returned unchanged.
     */
    private long issuerDttm;
    /**
     * 视频专栏主标题
     */
    private String mainTitle;
    private int pageSize;
    private int signupCnt;
    /**
     * 是否已点赞：
     * NO-为点赞，YES-已点赞
     */
    private String thumbsupStatus;
    /**
     * trainStartDttm and trainEndDttm are set independently; nothing checks that the end is not
     * before the start.
     */
    private long trainEndDttm;
    private long trainStartDttm;
    /**
     * trainingTypeDto is kept apart from trainingType and is not built from it.
     */
    private String trainingType;
    private String trainingTypeDto;

    public int getCommentCnt() {
        return commentCnt;
    }

    public int getExpiryDt() {
        return expiryDt;
    }

    public int getGreyType() {
        return greyType;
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

    public String getIsSubscribe() {
        return isSubscribe;
    }

    public long getIssuerDttm() {
        return issuerDttm;
    }

    public String getMainTitle() {
        return mainTitle;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getSignupCnt() {
        return signupCnt;
    }

    /**
     * Returns null if no status was set, so a check like "YES".equals(getThumbsupStatus()) avoids
     * a null dereference.
     */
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

    public void setCommentCnt(int commentCnt) {
        this.commentCnt = commentCnt;
    }

    public void setExpiryDt(int expiryDt) {
        this.expiryDt = expiryDt;
    }

    public void setGreyType(int greyType) {
        this.greyType = greyType;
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

    public void setIsSubscribe(String isSubscribe) {
        this.isSubscribe = isSubscribe;
    }

    public void setIssuerDttm(long issuerDttm) {
        this.issuerDttm = issuerDttm;
    }

    public void setMainTitle(String mainTitle) {
        this.mainTitle = mainTitle;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setSignupCnt(int signupCnt) {
        this.signupCnt = signupCnt;
    }

    /**
     * Accepts any string, so values other than YES and NO are stored as well.
     */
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
