/*
 * Models a titled group of course entries: a CourseDataBean pairs a dataType string and a title
 * with a list of nested CourseItemBean records, each holding one course's counters, timestamps and
 * display fields. The outer constructor sets all three values at once, and the setters can replace
 * any of them later. The nested items have only the implicit no-argument constructor and are
 * filled field by field through setters. No method validates, copies or derives anything, so every
 * getter returns exactly what was last stored, including null.
 */
package com.jd.jt2.app.bean;

import java.util.List;

public class CourseDataBean {
    /**
     * Holds the list reference passed to the constructor or setter, not a copy, so later additions
     * or removals on that list show through getCourseItemBeanList.
     */
    private List<CourseItemBean> courseItemBeanList;
    private String dataType;
    private String title;

    /**
     * Argument order is dataType, title, list, which differs from the field order; both strings
     * are String, so swapping them still compiles.
     */
    public CourseDataBean(String dataType, String title, List<CourseItemBean> courseItemBeanList) {
        this.dataType = dataType;
        this.title = title;
        this.courseItemBeanList = courseItemBeanList;
    }

    public List<CourseItemBean> getCourseItemBeanList() {
        return courseItemBeanList;
    }

    public String getDataType() {
        return dataType;
    }

    public String getTitle() {
        return title;
    }

    public void setCourseItemBeanList(List<CourseItemBean> courseItemBeanList) {
        this.courseItemBeanList = courseItemBeanList;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Static nested, so an item can be created without an outer CourseDataBean instance;
     * CourseDataResponseBean lists these items on their own.
     */
    public static class CourseItemBean {
        /**
         * Counter fields are int and start at 0 until set; nothing here checks for negative values
         * or relates actualReadCnt to readCnt.
         */
        private int actualReadCnt;
        private int buyCnt;
        private int collectionCnt;
        private String coverImgUrl;
        /**
         * Each long time field sits beside a String twin (issuerDttm with issuerDttmStr,
         * modifyDttm with modifyDttmStr); no code converts one into the other, so the two agree
         * only if the caller sets both.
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
        private int tickPosition;
        /**
         * Unlike the issuer and modify times, trainStartDttm has no String counterpart.
         */
        private long trainStartDttm;
        private String trainingId;
        private String trainingType;
        /**
         * Kept as a String, so the duration keeps whatever format the source supplied.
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

        public String getTrainingType() {
            return trainingType;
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

        public void setTrainingType(String trainingType) {
            this.trainingType = trainingType;
        }

        public void setVideoDuration(String videoDuration) {
            this.videoDuration = videoDuration;
        }
    }
}
