/*
 * Groups a titled list of banners. The nested BannerData type holds one banner's link, image,
 * audit, status and ordering fields, each with a plain getter and setter. Banners must be built
 * with a cover image URL, because that is the only constructor. BannerDataResponseBean reuses
 * BannerData as the element type of its list.
 */
package com.jd.jt2.app.bean;

import java.util.List;

public class BannerDataBean {

    /**
     * Stores the caller's list by reference; later changes to that list are seen through
     * getBannerList.
     */
    public BannerDataBean(String title, List<BannerData> bannerList) {
        this.title = title;
        this.bannerList = bannerList;
    }

    private String title;
    private List<BannerData> bannerList;

    public List<BannerData> getBannerList() {
        return bannerList;
    }

    public String getTitle() {
        return title;
    }

    public void setBannerList(List<BannerData> bannerList) {
        this.bannerList = bannerList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Static nested type. Unlike AppBannerBean, its getCoverImgUrl has no fallback to a second
     * image field.
     */
    public static class BannerData{
        private String rotationId;
        private String title;
        /**
         * Getter placed ahead of the field declarations; Java allows this, and the pair with
         * setTrainingType still works on the trainingType field.
         */
        public String getTrainingType() {
            return trainingType;
        }

        private String funcCode;
        private String funcName;
        private String linkTypeDto;
        private String linkType;
        private String url;
        private String coverImgUrl;
        private String createUser;
        /**
         * createDttm and modifyDttm are numeric longs, while createDttmStr and modifyDttmStr hold
         * text forms. The code does not tie the two forms together, so a setter on one leaves the
         * other unchanged.
         */
        private long createDttm;
        private String modifyUser;
        private long modifyDttm;
        private String status;
        private String modifyUserName;
        private String createDttmStr;
        private String modifyDttmStr;
        /**
         * Stays 0 unless setSerialNo is called, since the constructor does not set it.
         */
        private int serialNo;
        private String trainingType;
        private String acticleId;

        /**
         * The only constructor, so there is no no-argument form. It sets coverImgUrl alone: every
         * other String starts null and every number starts 0. Example: new BannerData("x.png")
         * gives getTitle() null and getSerialNo() 0.
         */
        public BannerData(String coverImgUrl) {
            this.coverImgUrl = coverImgUrl;
        }

        public void setTrainingType(String trainingType) {
            this.trainingType = trainingType;
        }

        public String getActicleId() {
            return acticleId;
        }

        /**
         * Returns the stored URL as is, with no empty check.
         */
        public String getCoverImgUrl() {
            return coverImgUrl;
        }

        public long getCreateDttm() {
            return createDttm;
        }

        public String getCreateDttmStr() {
            return createDttmStr;
        }

        public String getCreateUser() {
            return createUser;
        }

        public String getFuncCode() {
            return funcCode;
        }

        public String getFuncName() {
            return funcName;
        }

        public String getLinkType() {
            return linkType;
        }

        public String getLinkTypeDto() {
            return linkTypeDto;
        }

        public long getModifyDttm() {
            return modifyDttm;
        }

        public String getModifyDttmStr() {
            return modifyDttmStr;
        }

        public String getModifyUser() {
            return modifyUser;
        }

        public String getModifyUserName() {
            return modifyUserName;
        }

        public String getRotationId() {
            return rotationId;
        }

        public int getSerialNo() {
            return serialNo;
        }

        public String getStatus() {
            return status;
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

        public void setCoverImgUrl(String coverImgUrl) {
            this.coverImgUrl = coverImgUrl;
        }

        public void setCreateDttm(long createDttm) {
            this.createDttm = createDttm;
        }

        public void setCreateDttmStr(String createDttmStr) {
            this.createDttmStr = createDttmStr;
        }

        public void setCreateUser(String createUser) {
            this.createUser = createUser;
        }

        public void setFuncCode(String funcCode) {
            this.funcCode = funcCode;
        }

        public void setFuncName(String funcName) {
            this.funcName = funcName;
        }

        public void setLinkType(String linkType) {
            this.linkType = linkType;
        }

        public void setLinkTypeDto(String linkTypeDto) {
            this.linkTypeDto = linkTypeDto;
        }

        public void setModifyDttm(long modifyDttm) {
            this.modifyDttm = modifyDttm;
        }

        public void setModifyDttmStr(String modifyDttmStr) {
            this.modifyDttmStr = modifyDttmStr;
        }

        public void setModifyUser(String modifyUser) {
            this.modifyUser = modifyUser;
        }

        public void setModifyUserName(String modifyUserName) {
            this.modifyUserName = modifyUserName;
        }

        public void setRotationId(String rotationId) {
            this.rotationId = rotationId;
        }

        public void setSerialNo(int serialNo) {
            this.serialNo = serialNo;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Only the url field changes; linkType and linkTypeDto are separate fields and must be set
         * on their own.
         */
        public void setUrl(String url) {
            this.url = url;
        }
    }
}
