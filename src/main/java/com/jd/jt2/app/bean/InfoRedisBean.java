/*
 * Holds one info-list entry as private fields, with get/set pairs that store and return values as
 * given, without checks or conversion.
 */
package com.jd.jt2.app.bean;

public class InfoRedisBean {
    /**
     * Every String field starts null, and the int and boolean fields start at 0 and false, until
     * their setters run.
     */
    private String infoId;
    private String infoType;
    private String mainTitle;
    private String imgUrl;
    private String content;
    private String url;
    /**
     * This is an int, whereas InviteUserBean and ObleRaBean keep issuerDttm as long.
     */
    private int issuerDttm;
    /**
     * Read state is kept as a String, not a boolean, so its getter is getIsRead and any text,
     * including null, is accepted.
     */
    private String isRead;
    /**
     * The boolean field is named isFastComment, but its accessors are
     * isFastComment/setFastComment. JavaBeans introspection therefore sees the property
     * fastComment, while mapping by field name sees isFastComment.
     */
    private boolean isFastComment;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isFastComment() {
        return isFastComment;
    }

    public void setFastComment(boolean fastComment) {
        isFastComment = fastComment;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getInfoId() {
        return infoId;
    }

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }

    public String getInfoType() {
        return infoType;
    }

    public void setInfoType(String infoType) {
        this.infoType = infoType;
    }

    public String getIsRead() {
        return isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public int getIssuerDttm() {
        return issuerDttm;
    }

    public void setIssuerDttm(int issuerDttm) {
        this.issuerDttm = issuerDttm;
    }

    public String getMainTitle() {
        return mainTitle;
    }

    public void setMainTitle(String mainTitle) {
        this.mainTitle = mainTitle;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
