/*
 * Holds one question-and-answer pair as private fields with get/set pairs that store values
 * unchanged: texts, ids, owners, times, an owner id and a cancel flag.
 */
package com.jd.jt2.app.bean;

public class LiveQaMsgDataBean {

    /**
     * The question and answer sides are independent fields. Setting one leaves the other
     * untouched, so a question can exist with a null answer.
     */
    private String answer;
    private String answerId;
    private String answerOwner;
    /**
     * answerTime and questionTime are ints while qaOwnerId is a long, and each starts at 0.
     */
    private int answerTime;
    private long qaOwnerId;
    private String question;
    private int questionTime;
    private String questionId;
    private String questionOwner;
    /**
     * The boolean field is named isCancel with accessors isCancel/setCancel. JavaBeans
     * introspection therefore reports the property cancel, while field-based mapping uses
     * isCancel.
     */
    private boolean isCancel;

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getAnswerId() {
        return answerId;
    }

    public void setAnswerId(String answerId) {
        this.answerId = answerId;
    }

    public String getAnswerOwner() {
        return answerOwner;
    }

    public void setAnswerOwner(String answerOwner) {
        this.answerOwner = answerOwner;
    }

    public int getAnswerTime() {
        return answerTime;
    }

    public void setAnswerTime(int answerTime) {
        this.answerTime = answerTime;
    }

    public long getQaOwnerId() {
        return qaOwnerId;
    }

    public void setQaOwnerId(long qaOwnerId) {
        this.qaOwnerId = qaOwnerId;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public int getQuestionTime() {
        return questionTime;
    }

    public void setQuestionTime(int questionTime) {
        this.questionTime = questionTime;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getQuestionOwner() {
        return questionOwner;
    }

    public void setQuestionOwner(String questionOwner) {
        this.questionOwner = questionOwner;
    }


    public boolean isCancel() {
        return isCancel;
    }

    public void setCancel(boolean cancel) {
        isCancel = cancel;
    }
}
