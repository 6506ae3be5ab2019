/*
 * Holds one comment record as Strings plus an int child count, each with a plain getter and setter
 * and no checks. CommentResponseBean carries a List of these.
 */
package com.jd.jt2.app.bean;

public class CommentBean {
    private int childCount;//	子评论数
    private String commentId;
    private String content;
    /**
     * createDttm is a String here, unlike the long time fields in the other beans, so any date
     * arithmetic needs parsing first.
     */
    private String createDttm;
    private String headUrl;
    /**
     * ifThumbsup and isSecoudComment are String flags. They compare by content and are null when
     * never set.
     */
    private String ifThumbsup;
    private String isSecoudComment;//	是否是二级评论
    private String status;
    /**
     * thumbsupCnt is a String while childCount is an int. The like count must be parsed before
     * arithmetic, and parsing fails on null or non-numeric text.
     */
    private String thumbsupCnt;//	点赞数
    private String userId;
    private String userName;

    public int getChildCount() {
        return childCount;
    }

    public String getCommentId() {
        return commentId;
    }

    public String getContent() {
        return content;
    }

    public String getCreateDttm() {
        return createDttm;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getIfThumbsup() {
        return ifThumbsup;
    }

    public String getIsSecoudComment() {
        return isSecoudComment;
    }

    public String getStatus() {
        return status;
    }

    public String getThumbsupCnt() {
        return thumbsupCnt;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Setters assign directly, so a negative childCount or a null String is stored unchanged.
     */
    public void setChildCount(int childCount) {
        this.childCount = childCount;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateDttm(String createDttm) {
        this.createDttm = createDttm;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setIfThumbsup(String ifThumbsup) {
        this.ifThumbsup = ifThumbsup;
    }

    public void setIsSecoudComment(String isSecoudComment) {
        this.isSecoudComment = isSecoudComment;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setThumbsupCnt(String thumbsupCnt) {
        this.thumbsupCnt = thumbsupCnt;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
