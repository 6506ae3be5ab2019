/*
 * Holds the full record of one feedback message: its id, type, text and status, the answer with
 * its author, and the created, answered and modified times. It repeats the fields of
 * FeedbackDataBean.FeedbackBean and adds answerDttm. As a top-level class, it needs no outer
 * instance.
 */
package com.jd.jt2.app.bean;

public class FeedbackDetailBean {
    private String answer;
    /**
     * All three time fields are int, so they cover values only up to Integer.MAX_VALUE and default
     * to 0 when never set; nothing here orders answerDttm against createdTime.
     */
    private int answerDttm;
    private String answerUser;
    private int createdTime;
    private String messageId;
    private String messageType;
    private int modifyDttm;
    private String msgConnect;
    private String status;

    public String getAnswer() {
        return answer;
    }

    public int getAnswerDttm() {
        return answerDttm;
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

    public void setAnswerDttm(int answerDttm) {
        this.answerDttm = answerDttm;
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
