package com.jd.jt2.app.bean;

/**
 * One item of the Taurus award lists: an article, activity, prize or link, opened by jumpType.
 */
public class TaurusGagsBean {
    private String infoId;
    private String objectId;
    private String title;
    private String url;
    private String jumpType;
    private String dataType;
    private String coverImgUrl;
    private String imgUrl;
    private String videoUrl;
    /**
     * JSON list of VideoImgUrlBean.
     */
    private String fileUrl;
    /**
     * Seconds since the epoch.
     */
    private long createdTime;

    public String getInfoId() {
        return infoId;
    }

    public String getObjectId() {
        return objectId;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getJumpType() {
        return jumpType;
    }

    public String getDataType() {
        return dataType;
    }

    public String getCoverImgUrl() {
        return coverImgUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public long getCreatedTime() {
        return createdTime;
    }
}
