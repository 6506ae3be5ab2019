/*
 * Groups a data type and title with a list of TopicPkItemBean items, and defines TopicPkItemBean,
 * the per-topic record those lists hold. The outer constructor sets all three fields at once; the
 * nested class is filled field by field through setters. The nested class is static, so its
 * instances exist without any TopicPkDataBean, which lets TopicPkDataResponseBean keep a bare list
 * of them.
 */
package com.jd.jt2.app.bean;

import java.util.List;

public class TopicPkDataBean {
    private String dataType;
    private String title;
    private List<TopicPkItemBean> topicPkItemBeanList;

    /**
     * Keeps the given list reference, so items added to it afterwards appear through
     * getTopicPkItemBeanList.
     */
    public TopicPkDataBean(String dataType,String title,List<TopicPkItemBean> topicPkItemBeanList){

        this.dataType = dataType;
        this.title = title;
        this.topicPkItemBeanList = topicPkItemBeanList;

    }

    public String getDataType() {
        return dataType;
    }

    public String getTitle() {
        return title;
    }

    public List<TopicPkItemBean> getTopicPkItemBeanList() {
        return topicPkItemBeanList;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopicPkItemBeanList(List<TopicPkItemBean> topicPkItemBeanList) {
        this.topicPkItemBeanList = topicPkItemBeanList;
    }

    /**
     * 1议题广场；2议题评估
     *
     * 议题状态：CANCEL-已取消,VALID-已生效,REFUNDED-已退款
     *
     */
    public static class TopicPkItemBean {

        /**
         * consideCnt and squareCnt are separate int counts that start at 0; nothing here keeps
         * them in step with participantsCnt.
         */
        private int consideCnt;
        private String consideIdea;
        /**
         * endDttm is a long returned unchanged; the class does no time checks against it.
         */
        private long endDttm;
        /**
         * issuerType and participation are free strings with no values documented here.
         */
        private String issuerType;
        private int participantsCnt;
        private String participation;
        private int squareCnt;
        private String squareIdea;
        /**
         *   议题状态：CANCEL-已取消,VALID-已生效,REFUNDED-已退款
         */
        private String status;
        /**
         * Shares its name with the outer title field, but the two are independent; setting one
         * never changes the other.
         */
        private String title;
        /**
         * topicId is an unchecked string; no uniqueness is enforced across items in a list.
         */
        private String topicId;
        private String topicIntroduce;

        public int getConsideCnt() {
            return consideCnt;
        }

        public String getConsideIdea() {
            return consideIdea;
        }

        public long getEndDttm() {
            return endDttm;
        }

        public String getIssuerType() {
            return issuerType;
        }

        public int getParticipantsCnt() {
            return participantsCnt;
        }

        public String getParticipation() {
            return participation;
        }

        public int getSquareCnt() {
            return squareCnt;
        }

        public String getSquareIdea() {
            return squareIdea;
        }

        public String getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public String getTopicId() {
            return topicId;
        }

        public String getTopicIntroduce() {
            return topicIntroduce;
        }

        public void setConsideCnt(int consideCnt) {
            this.consideCnt = consideCnt;
        }

        public void setConsideIdea(String consideIdea) {
            this.consideIdea = consideIdea;
        }

        public void setEndDttm(long endDttm) {
            this.endDttm = endDttm;
        }

        public void setIssuerType(String issuerType) {
            this.issuerType = issuerType;
        }

        public void setParticipantsCnt(int participantsCnt) {
            this.participantsCnt = participantsCnt;
        }

        public void setParticipation(String participation) {
            this.participation = participation;
        }

        public void setSquareCnt(int squareCnt) {
            this.squareCnt = squareCnt;
        }

        public void setSquareIdea(String squareIdea) {
            this.squareIdea = squareIdea;
        }

        /**
         * Stores any string, including values outside CANCEL, VALID and REFUNDED, so readers may
         * meet states beyond those three.
         */
        public void setStatus(String status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTopicId(String topicId) {
            this.topicId = topicId;
        }

        public void setTopicIntroduce(String topicIntroduce) {
            this.topicIntroduce = topicIntroduce;
        }


    }
}
