/*
 * Models a titled group of data-center entries: DataCenterBean carries a dataType, a title and a
 * list of nested DataCenterItemBean records. Items are built with a four-argument constructor
 * covering name, description, page link and icon. The remaining item fields (codes, status, times,
 * slogan, attribution) are filled through setters. Nothing here checks or derives values, so
 * getters return what was last stored.
 */
package com.jd.jt2.app.bean;

import java.util.List;

public class DataCenterBean {
    private String dataType;
    private List<DataCenterItemBean> dcItemBean;
    private String title;

    /**
     * Parameter order is dataType, title, list; the list is kept as the same reference, not
     * copied.
     */
    public DataCenterBean(String dataType, String title, List<DataCenterItemBean> dcItemBean) {
        this.dataType = dataType;
        this.title = title;
        this.dcItemBean = dcItemBean;
    }

    public String getDataType() {
        return dataType;
    }

    public List<DataCenterItemBean> getDcItemBean() {
        return dcItemBean;
    }

    public String getTitle() {
        return title;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setDcItemBean(List<DataCenterItemBean> dcItemBean) {
        this.dcItemBean = dcItemBean;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Declares only the four-argument constructor, so creating an item always means supplying
     * name, desc, pageUrl and iconUrl, though any of them may be null.
     */
    public static class DataCenterItemBean {
        private String attribution;
        private String channelCode;
        private String code;
        /**
         * createdTime and modifyDttm are long and stay 0 until their setters run, because the
         * constructor does not touch them.
         */
        private long createdTime;
        private String desc;
        private String iconUrl;
        private long modifyDttm;
        private String name;
        private String pageUrl;
        private String slogan;
        /**
         * status is a free String; this class enforces no set of accepted values.
         */
        private String status;

        public DataCenterItemBean(String name, String desc, String pageUrl, String iconUrl) {
            this.name = name;
            this.desc = desc;
            this.pageUrl = pageUrl;
            this.iconUrl = iconUrl;
        }

        public String getAttribution() {
            return attribution;
        }

        public String getChannelCode() {
            return channelCode;
        }

        public String getCode() {
            return code;
        }

        public long getCreatedTime() {
            return createdTime;
        }

        public String getDesc() {
            return desc;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public long getModifyDttm() {
            return modifyDttm;
        }

        public String getName() {
            return name;
        }

        public String getPageUrl() {
            return pageUrl;
        }

        public String getSlogan() {
            return slogan;
        }

        public String getStatus() {
            return status;
        }

        public void setAttribution(String attribution) {
            this.attribution = attribution;
        }

        public void setChannelCode(String channelCode) {
            this.channelCode = channelCode;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setCreatedTime(long createdTime) {
            this.createdTime = createdTime;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public void setModifyDttm(long modifyDttm) {
            this.modifyDttm = modifyDttm;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPageUrl(String pageUrl) {
            this.pageUrl = pageUrl;
        }

        public void setSlogan(String slogan) {
            this.slogan = slogan;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
