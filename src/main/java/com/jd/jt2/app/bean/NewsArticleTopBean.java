/*
 * Mutable holder for a top-listed article: counters, flags and a publish time, exposed by plain
 * getters and setters with no checks. Unset strings read as null and numbers as 0.
 */
package com.jd.jt2.app.bean;

public class NewsArticleTopBean {

    /**
     * commentCnt, readCnt and signupCnt are ints, so a missing value and a real zero both read as
     * 0.
     */
    private int commentCnt;
    private String coverImgUrl;
    /**
     * expiryDt is an int while issuerDttm is a long, so comparing them widens expiryDt to long
     * first.
     */
    private int expiryDt;
    private int greyType;
    private String infoId;
    /**
     * isCollection, isComment, isFollow, isPush and thumbsupStatus are Strings, not booleans, so
     * readers compare text and must handle null.
     */
    private String isCollection;
    private String isComment;
    private String isFollow;
    private String isPush;
    private long issuerDttm;
    private String mainTitle;
    /**
     * pageSize sits on each item rather than on the list response, so every entry carries its own
     * copy of it.
     */
    private int pageSize;
    private int readCnt;
    private int signupCnt;
    private String thumbsupStatus;

    public int getCommentCnt() {
        return commentCnt;
    }

    public String getCoverImgUrl() {
        return coverImgUrl;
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

    public long getIssuerDttm() {
        return issuerDttm;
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

    public String getThumbsupStatus() {
        return thumbsupStatus;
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

    public void setGreyType(int greyType) {
        this.greyType = greyType;
    }

    public void setInfoId(String infoId) {
        this.infoId = infoId;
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

    public void setIssuerDttm(long issuerDttm) {
        this.issuerDttm = issuerDttm;
    }

    public void setMainTitle(String mainTitle) {
        this.mainTitle = mainTitle;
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
}
