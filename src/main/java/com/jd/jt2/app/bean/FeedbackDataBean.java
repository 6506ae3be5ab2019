/*
 * Models a list of feedback messages: FeedbackDataBean holds a list of FeedbackBean entries. Each
 * entry carries a message id, type, text and status, the answer and who gave it, plus created and
 * modified times. The getters and setters only store and return values.
 */
package com.jd.jt2.app.bean;

import java.util.List;

public class FeedbackDataBean {
    private List<FeedbackBean> list;

    public List<FeedbackBean> getList() {
        return list;
    }

    public void setList(List<FeedbackBean> list) {
        this.list = list;
    }

    /**
     * Declared as a non-static inner class, so a FeedbackBean can only be created through an
     * existing FeedbackDataBean instance (outer.new FeedbackBean()), and each one keeps a hidden
     * reference to that outer object.
     */
    public  class FeedbackBean{
        private String answer;
        private String answerUser;
        /**
         * The time fields here are int, which limits them to values up to Integer.MAX_VALUE,
         * whereas several other beans store times as long.
         */
        private int createdTime;
        private String messageId;
        private String messageType;
        private int modifyDttm;
        private String msgConnect;
        private String status;

        public String getAnswer() {
            return answer;
        }

        public String getAnswerUser() {
            return answerUser;
        }

        public int getCreatedTime() {
            return createdTime;
        }

        public String getMessageId() {
            return messageId;
        }

        public String getMessageType() {
            return messageType;
        }

        public int getModifyDttm() {
            return modifyDttm;
        }

        public String getMsgConnect() {
            return msgConnect;
        }

        public String getStatus() {
            return status;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public void setAnswerUser(String answerUser) {
            this.answerUser = answerUser;
        }

        public void setCreatedTime(int createdTime) {
            this.createdTime = createdTime;
        }

        public void setMessageId(String messageId) {
            this.messageId = messageId;
        }

        public void setMessageType(String messageType) {
            this.messageType = messageType;
        }

        public void setModifyDttm(int modifyDttm) {
            this.modifyDttm = modifyDttm;
        }

        public void setMsgConnect(String msgConnect) {
            this.msgConnect = msgConnect;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
