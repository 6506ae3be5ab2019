/*
 * Models a titled list of training entries: HomeObleRaDataBean pairs a title with trainList, a
 * list of nested HomeObleRaItemBean records. Each record carries one item's counters, timestamps,
 * lecturer, title, cover image and duration. The outer constructor sets both values, while items
 * are created with their implicit no-argument constructor and filled through setters. Nothing here
 * validates or derives values.
 */
package com.jd.jt2.app.bean;

import java.util.List;

public class HomeObleRaDataBean {
    private String title;
    private List<HomeObleRaItemBean> trainList;

    /**
     * Keeps the given list reference, so later changes to that list are visible through
     * getTrainList.
     */
    public HomeObleRaDataBean(String title, List<HomeObleRaItemBean> trainList) {
        this.title = title;
        this.trainList = trainList;
    }

    public String getTitle() {
        return title;
    }

    public List<HomeObleRaItemBean> getTrainList() {
        return trainList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTrainList(List<HomeObleRaItemBean> trainList) {
        this.trainList = trainList;
    }

    /**
     * Static, so items exist without an outer instance. Its fields match
     * CourseDataBean.CourseItemBean except that trainingType is absent, but the two types are
     * unrelated and neither converts to the other.
     */
    public static class HomeObleRaItemBean {
        /**
         * Counters are int, start at 0 and are never checked or combined here; actualReadCnt and
         * readCnt are stored independently.
         */
        private int actualReadCnt;
        private int buyCnt;
        private int collectionCnt;
        private String coverImgUrl;
        /**
         * issuerDttm and modifyDttm are long values with the String twins issuerDttmStr and
         * modifyDttmStr; no code derives one from the other, so they agree only if both are set.
         */
        private long issuerDttm;
        private String issuerDttmStr;
        private String lecturer;
        private String mainTitle;
        private long modifyDttm;
        private String modifyDttmStr;
        private int readCnt;
        private int signupCnt;
        private int thumbsupCnt;
        /**
         * tickPosition is a plain int with no range check.
         */
        private int tickPosition;
        /**
         * trainStartDttm is long and, unlike the two times above, has no String counterpart.
         */
        private long trainStartDttm;
        private String trainingId;
        /**
         * videoDuration is a String, so it keeps whatever format was supplied.
         */
        private String videoDuration;

        public int getActualReadCnt() {
            return actualReadCnt;
        }

        public int getBuyCnt() {
            return buyCnt;
        }

        public int getCollectionCnt() {
            return collectionCnt;
        }

        public String getCoverImgUrl() {
            return coverImgUrl;
        }

        public long getIssuerDttm() {
            return issuerDttm;
        }

        public String getIssuerDttmStr() {
            return issuerDttmStr;
        }

        public String getLecturer() {
            return lecturer;
        }

        public String getMainTitle() {
            return mainTitle;
        }

        public long getModifyDttm() {
            return modifyDttm;
        }

        public String getModifyDttmStr() {
            return modifyDttmStr;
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

        public int getTickPosition() {
            return tickPosition;
        }

        public long getTrainStartDttm() {
            return trainStartDttm;
        }

        public String getTrainingId() {
            return trainingId;
        }

        public String getVideoDuration() {
            return videoDuration;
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

        public void setCoverImgUrl(String coverImgUrl) {
            this.coverImgUrl = coverImgUrl;
        }

        public void setIssuerDttm(long issuerDttm) {
            this.issuerDttm = issuerDttm;
        }

        public void setIssuerDttmStr(String issuerDttmStr) {
            this.issuerDttmStr = issuerDttmStr;
        }

        public void setLecturer(String lecturer) {
            this.lecturer = lecturer;
        }

        public void setMainTitle(String mainTitle) {
            this.mainTitle = mainTitle;
        }

        public void setModifyDttm(long modifyDttm) {
            this.modifyDttm = modifyDttm;
        }

        public void setModifyDttmStr(String modifyDttmStr) {
            this.modifyDttmStr = modifyDttmStr;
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

        public void setTickPosition(int tickPosition) {
            this.tickPosition = tickPosition;
        }

        public void setTrainStartDttm(long trainStartDttm) {
            this.trainStartDttm = trainStartDttm;
        }

        public void setTrainingId(String trainingId) {
            this.trainingId = trainingId;
        }

        public void setVideoDuration(String videoDuration) {
            this.videoDuration = videoDuration;
        }
    }
}
