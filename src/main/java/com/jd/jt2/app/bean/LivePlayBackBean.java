/*
 * Holds one playback item as private fields with get/set pairs that store values unchanged. The
 * fields cover the video URL and duration, training ids and type, the start time, counters and
 * flag strings.
 */
package com.jd.jt2.app.bean;

public class LivePlayBackBean {
    private String videoUrl;
    /**
     * actualReadCnt and readCnt are separate ints, and neither accessor derives one from the
     * other, so each must be set on its own.
     */
    private int actualReadCnt;
    private int buyCnt;
    /**
     * isComment and isAppoint are Strings, not booleans, so their accessors are
     * getIsComment/getIsAppoint and no value check or conversion happens here.
     */
    private String isComment;
    private int collectionCnt;
    private int signupCnt;
    private String mainTitle;
    private String trainingType;

    private int readCnt;
    private String isAppoint;

    /**
     * relationTrainingId and trainingId are independent strings, and nothing here links or
     * compares them.
     */
    private String relationTrainingId;
    private int thumbsupCnt;

    /**
     * A long, unlike the int count fields, and a new instance holds 0 until it is set.
     */
    private long trainStartDttm;
    /**
     * tickPosition is an int while videoDuration is kept as text, so comparing the two needs a
     * conversion outside this class.
     */
    private int tickPosition;
    private String videoDuration;

    private String trainingId;

    /**
     * Each getter returns its field as stored, so numbers read 0 and strings read null until the
     * matching setter runs.
     */
    public int getActualReadCnt() {
        return actualReadCnt;
    }

    public int getBuyCnt() {
        return buyCnt;
    }

    public int getCollectionCnt() {
        return collectionCnt;
    }

    public String getIsAppoint() {
        return isAppoint;
    }

    public String getIsComment() {
        return isComment;
    }

    public String getMainTitle() {
        return mainTitle;
    }

    public int getReadCnt() {
        return readCnt;
    }

    public String getRelationTrainingId() {
        return relationTrainingId;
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

    public long getTrainStartDttm() {
        return trainStartDttm;
    }

    public String getTrainingId() {
        return trainingId;
    }

    public String getTrainingType() {
        return trainingType;
    }

    public String getVideoDuration() {
        return videoDuration;
    }

    public String getVideoUrl() {
        return videoUrl;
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

    public void setIsAppoint(String isAppoint) {
        this.isAppoint = isAppoint;
    }

    public void setIsComment(String isComment) {
        this.isComment = isComment;
    }

    public void setMainTitle(String mainTitle) {
        this.mainTitle = mainTitle;
    }

    public void setReadCnt(int readCnt) {
        this.readCnt = readCnt;
    }

    public void setRelationTrainingId(String relationTrainingId) {
        this.relationTrainingId = relationTrainingId;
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

    public void setTrainStartDttm(long trainStartDttm) {
        this.trainStartDttm = trainStartDttm;
    }

    public void setTrainingId(String trainingId) {
        this.trainingId = trainingId;
    }

    public void setTrainingType(String trainingType) {
        this.trainingType = trainingType;
    }

    public void setVideoDuration(String videoDuration) {
        this.videoDuration = videoDuration;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
