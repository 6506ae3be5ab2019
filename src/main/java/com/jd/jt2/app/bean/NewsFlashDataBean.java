/*
 * Pairs a title with a list of NewsFlashDescBean entries. The nested bean holds one item's counts,
 * type and publish time, with the type and time kept in both numeric or code form and text form.
 * Both levels are plain holders that store and return values unchanged.
 */
package com.jd.jt2.app.bean;

import java.util.List;

public class NewsFlashDataBean {

    private String title;
    private List<NewsFlashDescBean> descList;

    /**
     * Stores the given list itself, so changes the caller makes to it show through getDescList.
     */
    public NewsFlashDataBean(String title, List<NewsFlashDescBean> descList) {
        this.title = title;
        this.descList = descList;
    }

    public List<NewsFlashDescBean> getDescList() {
        return descList;
    }

    public String getTitle() {
        return title;
    }

    public void setDescList(List<NewsFlashDescBean> descList) {
        this.descList = descList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Static nested, so NewsFlashDataResponseBean can hold it without an outer NewsFlashDataBean.
     * The no-argument constructor leaves the strings null and the counts 0.
     */
    public static class NewsFlashDescBean{

        private int collectionCnt;
        private String infoId;
        private String infoType;
        private String infoTypeStr;
        /**
         * issuerDttm has an int field, an int setter and a long getter. Values beyond the int
         * range cannot be stored; the getter only widens the value.
         */
        private int issuerDttm;
        /**
         * infoTypeStr and issuerDttmStr sit beside infoType and issuerDttm, and nothing here keeps
         * each pair in step, so setting one leaves the other unchanged.
         */
        private String issuerDttmStr;
        private int readCnt;
        private int thumbsupCnt;
        private String mainTitle;

        public NewsFlashDescBean() {
        }

        public int getCollectionCnt() {
            return collectionCnt;
        }

        public String getInfoId() {
            return infoId;
        }

        public String getInfoType() {
            return infoType;
        }

        public String getInfoTypeStr() {
            return infoTypeStr;
        }

        public long getIssuerDttm() {
            return issuerDttm;
        }

        public String getIssuerDttmStr() {
            return issuerDttmStr;
        }

        public String getMainTitle() {
            return mainTitle;
        }

        public int getReadCnt() {
            return readCnt;
        }

        public int getThumbsupCnt() {
            return thumbsupCnt;
        }

        public void setCollectionCnt(int collectionCnt) {
            this.collectionCnt = collectionCnt;
        }

        public void setInfoId(String infoId) {
            this.infoId = infoId;
        }

        public void setInfoType(String infoType) {
            this.infoType = infoType;
        }

        public void setInfoTypeStr(String infoTypeStr) {
            this.infoTypeStr = infoTypeStr;
        }

        public void setIssuerDttm(int issuerDttm) {
            this.issuerDttm = issuerDttm;
        }

        public void setIssuerDttmStr(String issuerDttmStr) {
            this.issuerDttmStr = issuerDttmStr;
        }

        public void setMainTitle(String mainTitle) {
            this.mainTitle = mainTitle;
        }

        public void setReadCnt(int readCnt) {
            this.readCnt = readCnt;
        }

        public void setThumbsupCnt(int thumbsupCnt) {
            this.thumbsupCnt = thumbsupCnt;
        }

        /**
         * Sets only mainTitle; every other field keeps its default.
         */
        public NewsFlashDescBean(String mainTitle) {
            this.mainTitle = mainTitle;
        }
    }

}
