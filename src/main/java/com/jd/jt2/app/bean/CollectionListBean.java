/*
 * Holds one entry of a list response as mutable fields, each with a plain getter and setter and no
 * validation. Flags such as isCollection, isFollow and thumbsupStatus are Strings, and counters
 * are ints that default to 0. Most times are longs, but expiryDt is an int.
 * CollectionListResponseBean holds a List of these alongside a total.
 */
package com.jd.jt2.app.bean;

public class CollectionListBean {
    /**
     * Count fields are primitive ints, so a value that was never set reads as 0, not null.
     */
    private int	commentCnt;		// 评论数
    private String	content;
    private String	coverImgUrl;		//	 封面图片URL
    private long	createDttm;		//	 创建时间
    /**
     * expiryDt is an int while the other time fields are longs. A value from those fields does not
     * fit here without narrowing, because an int tops out at 2147483647.
     */
    private int	expiryDt;		//	 过期时间
    private String	funcCode;		//	 标识
    private String	funcName;		//	 名称
    private String	infoId;		//	 资讯ID
    private String	isCollection;		//	是否已收藏
    private String	isComment;		//	是否开启评论
    private String	isFollow;		//	是否已关注
    private String	isPush;		//	是否推送
    private String	isVertical;		//	视频横竖屏
    private long	issuerDttm;		//	发布时间
    private String	mainTitle;		//	主标题
    /**
     * pageSize is stored on each entry as a plain int and reads 0 when unset.
     */
    private int	pageSize;
    /**
     * readBaseCnt and readCnt are kept apart. No code here adds them, and each getter returns only
     * its own field.
     */
    private int	readBaseCnt;		//	 阅读基数
    private int	readCnt;		//	阅读数;
    private int  signupCnt;     //报名人数
    private int	thumbsupCnt;		//	点赞数
    private String	thumbsupStatus;		//	是否已点赞
    private long	trainStartDttm;		//	培训开始时间
    /**
     * trainingType and trainingTypeDto are independent Strings, so updating one leaves the other
     * as it was.
     */
    private String	trainingType;		//	培训方式
    private String	trainingTypeDto;
    private String	videoUrl;		//	视频URL

    /**
     * Getters return fields as stored. String getters return null for values never set, and
     * primitives return 0.
     */
    public int getCommentCnt() {
        return commentCnt;
    }

    public String getContent() {
        return content;
    }

    public String getCoverImgUrl() {
        return coverImgUrl;
    }

    public long getCreateDttm() {
        return createDttm;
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

    public int getPageSize() {
        return pageSize;
    }

    public int getReadBaseCnt() {
        return readBaseCnt;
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

    public String getThumbsupStatus() {
        return thumbsupStatus;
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

    public String getVideoUrl() {
        return videoUrl;
    }

    /**
     * Setters store values as given, with no range, null or format checks.
     */
    public void setCommentCnt(int commentCnt) {
        this.commentCnt = commentCnt;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCoverImgUrl(String coverImgUrl) {
        this.coverImgUrl = coverImgUrl;
    }

    public void setCreateDttm(long createDttm) {
        this.createDttm = createDttm;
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

    /**
     * issuerDttm, createDttm and trainStartDttm are set separately, and no ordering between them
     * is enforced.
     */
    public void setIssuerDttm(long issuerDttm) {
        this.issuerDttm = issuerDttm;
    }

    public void setMainTitle(String mainTitle) {
        this.mainTitle = mainTitle;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setReadBaseCnt(int readBaseCnt) {
        this.readBaseCnt = readBaseCnt;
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

    public void setThumbsupStatus(String thumbsupStatus) {
        this.thumbsupStatus = thumbsupStatus;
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

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
