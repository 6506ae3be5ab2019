/*
 * Holds one list entry as mutable fields with plain getters and setters and no checks. Every field
 * has the same name and type as a field in CollectionListBean, so values copy across one field at
 * a time. CompilationsDataResponseBean carries a List of these.
 */
package com.jd.jt2.app.bean;

public class CompilationsDataBean {
    /**
     * Counts are primitive ints and read 0 when never set.
     */
    private int commentCnt;
    private String coverImgUrl;
    /**
     * expiryDt is an int while issuerDttm is a long, matching the types used in
     * CollectionListBean.
     */
    private int expiryDt;
    private String funcCode;
    private String funcName;
    /**
     * The is-prefixed flags and thumbsupStatus are Strings. They compare by content and read null
     * when never set.
     */
    private String isCollection;
    private String isComment;
    private String isFollow;
    private String isPush;
    private long issuerDttm;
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

    public String getFuncCode() {
        return funcCode;
    }

    public String getFuncName() {
        return funcName;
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

    /**
     * Setters store each value as given, with no range or null checks.
     */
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
