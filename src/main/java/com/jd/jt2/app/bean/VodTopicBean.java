/*
 * Models one comment with its author, counts and like/top flags, plus a list of nested replies of
 * the static CommentList type. Both levels are plain getter/setter holders with no logic. A reply
 * carries firstLevelId, parentId and parentName, which the top level lacks. The top level has
 * isTop and commentList, which a reply lacks, so nesting stops at one level.
 */
package com.jd.jt2.app.bean;

import java.util.List;

public class VodTopicBean {

    private String commentId;
    private String commentObjectId;
    /**
     * Stored independently of commentList: nothing here keeps it equal to commentList.size(), so
     * it can differ from the number of replies held.
     */
    private int commentTotal;
    private String content;
    /**
     * createDttm and createDttmDto are set separately and neither is derived from the other here,
     * so setting one does not change the other.
     */
    private long createDttm;
    private String createDttmDto;
    private String headUrl;
    /**
     * Flags such as isLike and isTop are strings stored as given; this class applies no parsing.
     */
    private String isLike;
    private String isTop;
    /**
     * Not tied to isLike: changing one through its setter leaves the other unchanged.
     */
    private int thumbsupCnt;
    private String userId;
    private String userName;
    /**
     * Null until setCommentList is called, so callers that iterate it must handle null. The setter
     * stores the caller's list reference itself, so later changes to that list show here.
     */
    private List<CommentList> commentList;

    public String getCommentId() {
        return commentId;
    }

    public List<CommentList> getCommentList() {
        return commentList;
    }

    public String getCommentObjectId() {
        return commentObjectId;
    }

    public int getCommentTotal() {
        return commentTotal;
    }

    public String getContent() {
        return content;
    }

    public long getCreateDttm() {
        return createDttm;
    }

    public String getCreateDttmDto() {
        return createDttmDto;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getIsLike() {
        return isLike;
    }

    public String getIsTop() {
        return isTop;
    }

    public int getThumbsupCnt() {
        return thumbsupCnt;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setCommentList(List<CommentList> commentList) {
        this.commentList = commentList;
    }

    public void setCommentObjectId(String commentObjectId) {
        this.commentObjectId = commentObjectId;
    }

    public void setCommentTotal(int commentTotal) {
        this.commentTotal = commentTotal;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateDttm(long createDttm) {
        this.createDttm = createDttm;
    }

    public void setCreateDttmDto(String createDttmDto) {
        this.createDttmDto = createDttmDto;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setIsLike(String isLike) {
        this.isLike = isLike;
    }

    public void setIsTop(String isTop) {
        this.isTop = isTop;
    }

    public void setThumbsupCnt(int thumbsupCnt) {
        this.thumbsupCnt = thumbsupCnt;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }


    /**
     * Reply type used by commentList and by VodTopicResponseBean.CommentListResponse. It repeats
     * the top-level fields except isTop and commentList and adds firstLevelId, parentId and
     * parentName, so a reply holds no nested list of its own.
     */
    public static class CommentList {

        private String commentId;
        private String commentObjectId;
        /**
         * A reply holds no list of its own, so this count is only the value that was set, with
         * nothing here to check it against.
         */
        private int commentTotal;
        private String content;
        private long createDttm;
        private String createDttmDto;
        /**
         * firstLevelId, parentId and parentName are independent strings, and nothing here checks
         * that parentName matches parentId.
         */
        private String firstLevelId;
        private String headUrl;
        private String isLike;
        private String parentId;
        private String parentName;
        private int thumbsupCnt;
        private String userId;
        private String userName;

        public String getCommentId() {
            return commentId;
        }

        public String getCommentObjectId() {
            return commentObjectId;
        }

        public int getCommentTotal() {
            return commentTotal;
        }

        public String getContent() {
            return content;
        }

        public long getCreateDttm() {
            return createDttm;
        }

        public String getCreateDttmDto() {
            return createDttmDto;
        }

        public String getFirstLevelId() {
            return firstLevelId;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public String getIsLike() {
            return isLike;
        }

        public String getParentId() {
            return parentId;
        }

        public String getParentName() {
            return parentName;
        }

        public int getThumbsupCnt() {
            return thumbsupCnt;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setCommentId(String commentId) {
            this.commentId = commentId;
        }

        public void setCommentObjectId(String commentObjectId) {
            this.commentObjectId = commentObjectId;
        }

        public void setCommentTotal(int commentTotal) {
            this.commentTotal = commentTotal;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreateDttm(long createDttm) {
            this.createDttm = createDttm;
        }

        public void setCreateDttmDto(String createDttmDto) {
            this.createDttmDto = createDttmDto;
        }

        public void setFirstLevelId(String firstLevelId) {
            this.firstLevelId = firstLevelId;
        }

        public void setHeadUrl(String headUrl) {
            this.headUrl = headUrl;
        }

        public void setIsLike(String isLike) {
            this.isLike = isLike;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public void setParentName(String parentName) {
            this.parentName = parentName;
        }

        public void setThumbsupCnt(int thumbsupCnt) {
            this.thumbsupCnt = thumbsupCnt;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
