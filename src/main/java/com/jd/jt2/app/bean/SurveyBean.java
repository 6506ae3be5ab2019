/*
 * Holds one survey's settings and content: title, description, style and scene codes, start and
 * end times, counts, score, status, the list of SubjectBean questions and a raw list of responses.
 * It is a mutable holder with getters and setters; the only derived value is isShowNum, which
 * reads an int flag as a boolean.
 */
package com.jd.jt2.app.bean;

import java.util.List;

public class SurveyBean {

    private int answerType;
    private int backStyle;
    private String backUrl;
    private int count;
    private String createUser;
    private String description;
    /**
     * startTime and endTime are kept as Strings, and no parsing or ordering check happens here.
     */
    private String endTime;
    /**
     * isShowNum has only a setter and the boolean isShowNum(), which treats 1 as true and every
     * other value, including the default 0, as false; there is no getter for the raw int.
     */
    private int isShowNum;
    private String modifyTime;
    private String modifyUser;
    /**
     * Unlike the list getters in SubjectBean, getQuestions returns the field as it is, so it is
     * null until setQuestions is called, and callers must check before iterating.
     */
    private List<SubjectBean> questions;
    private int recycleCount;
    /**
     * responses is a raw List with no element type, so reading its elements needs casts the
     * compiler cannot check, and setResponses accepts any List.
     */
    private List responses;
    private int sceneType;
    private int score;
    private String sedTitle;
    private String startTime;
    private int status;
    private int style;
    private String surveyId;
    private String title;
    private String url;
    private int visitCount;

    public int getAnswerType() {
        return answerType;
    }

    public int getBackStyle() {
        return backStyle;
    }

    public String getBackUrl() {
        return backUrl;
    }

    public int getCount() {
        return count;
    }

    public String getCreateUser() {
        return createUser;
    }

    public String getDescription() {
        return description;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public String getModifyUser() {
        return modifyUser;
    }

    public List<SubjectBean> getQuestions() {
        return questions;
    }

    public int getRecycleCount() {
        return recycleCount;
    }

    public List getResponses() {
        return responses;
    }

    public int getSceneType() {
        return sceneType;
    }

    public int getScore() {
        return score;
    }

    public String getSedTitle() {
        return sedTitle;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getStatus() {
        return status;
    }

    public int getStyle() {
        return style;
    }

    public String getSurveyId() {
        return surveyId;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public int getVisitCount() {
        return visitCount;
    }

    public boolean isShowNum() {
        return isShowNum == 1;
    }

    public void setAnswerType(int answerType) {
        this.answerType = answerType;
    }

    public void setBackStyle(int backStyle) {
        this.backStyle = backStyle;
    }

    public void setBackUrl(String backUrl) {
        this.backUrl = backUrl;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setIsShowNum(int isShowNum) {
        this.isShowNum = isShowNum;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setModifyUser(String modifyUser) {
        this.modifyUser = modifyUser;
    }

    public void setQuestions(List<SubjectBean> questions) {
        this.questions = questions;
    }

    public void setRecycleCount(int recycleCount) {
        this.recycleCount = recycleCount;
    }

    public void setResponses(List responses) {
        this.responses = responses;
    }

    public void setSceneType(int sceneType) {
        this.sceneType = sceneType;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setSedTitle(String sedTitle) {
        this.sedTitle = sedTitle;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setSurveyId(String surveyId) {
        this.surveyId = surveyId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVisitCount(int visitCount) {
        this.visitCount = visitCount;
    }
}
