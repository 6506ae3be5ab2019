/*
 * Describes a banner entry: ids, a title, link fields, an icon and two cover image URLs. Every
 * getter returns its field as stored except getCoverImgUrl, which prefers the across-variant image
 * when one is present.
 */
package com.jd.jt2.app.bean;

import android.text.TextUtils;

public class AppBannerBean {
    private String rotationId;

    private String acticleId;

    private String coverImgUrl;

    private String dataType;

    private String funcCode;

    private String title;
    private String url;
    private String linkTypeDto;
    private String linkType;

    private String orgIcon;
    private String coverImgUrlAcross;
    public String getActicleId() {
        return acticleId;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so the across URL wins only when it holds
     * text. Example: across = "b.png" and cover = "a.png" returns "b.png"; across = "" returns
     * "a.png"; if both are null, the result is null.
     */
    public String getCoverImgUrl() {
        if(!TextUtils.isEmpty(coverImgUrlAcross)) {
            return coverImgUrlAcross;
        }
        return coverImgUrl;
    }

    /**
     * Returns the across URL unchanged, with no fallback, unlike getCoverImgUrl.
     */
    public String getCoverImgUrlAcross() {
        return coverImgUrlAcross;
    }

    public String getDataType() {
        return dataType;
    }

    public String getFuncCode() {
        return funcCode;
    }

    public String getLinkType() {
        return linkType;
    }

    public String getLinkTypeDto() {
        return linkTypeDto;
    }

    public String getOrgIcon() {
        return orgIcon;
    }

    public String getRotationId() {
        return rotationId;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setActicleId(String acticleId) {
        this.acticleId = acticleId;
    }

    /**
     * Setting this has no visible effect through getCoverImgUrl while a non-empty across URL is
     * set.
     */
    public void setCoverImgUrl(String coverImgUrl) {
        this.coverImgUrl = coverImgUrl;
    }

    public void setCoverImgUrlAcross(String coverImgUrlAcross) {
        this.coverImgUrlAcross = coverImgUrlAcross;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setFuncCode(String funcCode) {
        this.funcCode = funcCode;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public void setLinkTypeDto(String linkTypeDto) {
        this.linkTypeDto = linkTypeDto;
    }

    public void setOrgIcon(String orgIcon) {
        this.orgIcon = orgIcon;
    }

    public void setRotationId(String rotationId) {
        this.rotationId = rotationId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }


}
