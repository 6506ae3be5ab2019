/*
 * Stores one answer record of a questionnaire. The ids tie it to its response, question and chosen
 * option, while content, url and fileName carry typed or uploaded answers. Only questionId,
 * optionId, content and the question type can be read back through getters.
 */
package com.jd.jt2.app.bean;

/**
 * One answer of a questionnaire response: the chosen option, typed text or uploaded file of a
 * question.
 */
public class SubjectAnswerRecordBean {
    private String answerId;
    private String responseId;
    private String questionId;
    private String optionId;
    private String content;
    private String url;
    private String fileName;
    /**
     * Question type as an int, with get/set only; the leading underscore is kept in the accessor
     * names, so they read get_question_type and set_question_type.
     */
    private int _question_type;

    public void setAnswerId(String answerId) {
        this.answerId = answerId;
    }

    public void setResponseId(String responseId) {
        this.responseId = responseId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getOptionId() {
        return optionId;
    }

    public void setOptionId(String optionId) {
        this.optionId = optionId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public int get_question_type() {
        return _question_type;
    }

    public void set_question_type(int questionType) {
        this._question_type = questionType;
    }
}
