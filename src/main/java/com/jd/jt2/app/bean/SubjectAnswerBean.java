/*
 * Holds one survey response as a header record plus a list of per-question answer records. Getters
 * and setters wrap two public fields. The list getter swaps a null list for an empty one and keeps
 * it, so the header may be null but the list read through the getter never is.
 */
package com.jd.jt2.app.bean;

import java.util.ArrayList;
import java.util.List;

public class SubjectAnswerBean {

    /**
     * Both fields are public and named like types, so code reading them directly skips the null
     * guard in getBappAnswersRecords. Inside this class the bare name BappResponsesRecord means
     * this field in an expression and the nested class in a type position.
     */
    public BappResponsesRecord BappResponsesRecord;
    public List<SubjectAnswerRecordBean> BappAnswersRecords = new ArrayList<>();

    /**
     * Returns the stored list itself; if the field is null, for example after
     * setBappAnswersRecords(null), a new empty list is stored first, so elements added through the
     * result stay in this bean.
     */
    public List<SubjectAnswerRecordBean> getBappAnswersRecords() {
        if (BappAnswersRecords == null) {
            BappAnswersRecords = new ArrayList<>();
        }
        return BappAnswersRecords;
    }

    public BappResponsesRecord getBappResponsesRecord() {
        return BappResponsesRecord;
    }

    public void setBappAnswersRecords(List<SubjectAnswerRecordBean> bappAnswersRecords) {
        BappAnswersRecords = bappAnswersRecords;
    }

    public void setBappResponsesRecord(BappResponsesRecord bappResponsesRecord) {
        BappResponsesRecord = bappResponsesRecord;
    }

    /**
     * Header of one response, holding ids for the response, survey and user, create and modify
     * info, submission time, score, status and lDelFlag. Times are Strings that nothing here
     * parses, and the ints read 0 when unset.
     */
    public static class BappResponsesRecord {

        private String createUser;
        private String createdTime;
        private int lDelFlag;
        private String modifyTime;
        private String modifyUser;
        private String responseId;
        private int score;
        private int status;
        private String submittedTime;
        private String surveyId;
        private String userId;

        public String getCreateUser() {
            return createUser;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public String getModifyTime() {
            return modifyTime;
        }

        public String getModifyUser() {
            return modifyUser;
        }

        public String getResponseId() {
            return responseId;
        }

        public int getScore() {
            return score;
        }

        public int getStatus() {
            return status;
        }

        public String getSubmittedTime() {
            return submittedTime;
        }

        public String getSurveyId() {
            return surveyId;
        }

        public String getUserId() {
            return userId;
        }

        public int getlDelFlag() {
            return lDelFlag;
        }

        public void setCreateUser(String createUser) {
            this.createUser = createUser;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }

        public void setModifyTime(String modifyTime) {
            this.modifyTime = modifyTime;
        }

        public void setModifyUser(String modifyUser) {
            this.modifyUser = modifyUser;
        }

        public void setResponseId(String responseId) {
            this.responseId = responseId;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setSubmittedTime(String submittedTime) {
            this.submittedTime = submittedTime;
        }

        public void setSurveyId(String surveyId) {
            this.surveyId = surveyId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setlDelFlag(int lDelFlag) {
            this.lDelFlag = lDelFlag;
        }
    }

}
