/*
 * Holds one survey question: server-side fields such as title, type, limits, score and a list of
 * Options, plus client-side state in completed, the answer records, the selected option ids and
 * attached SubjectFileBean files. Each list getter replaces a null list with a new empty one and
 * stores it, so callers can add to the result without a null check. Int flags are read as booleans
 * by treating only 1 as true.
 */
package com.jd.jt2.app.bean;

import java.util.ArrayList;
import java.util.List;

public class SubjectBean {


    private String description;
    private String filterStr;
    /**
     * isRequired and isShowVoteCount store raw ints; the boolean isRequired() and
     * isShowVoteCount() treat only 1 as true, so 0, 2 or -1 all read as false, while the int
     * getters return the raw value.
     */
    private int isRequired;
    private int isShowVoteCount;
    private int limitNum;
    /**
     * options has no initial value, but getOptions replaces null with an empty list, so after
     * setOptions(null) the next get returns a new empty list rather than null.
     */
    private List<Options> options;
    private String questionId;
    private int recycleCount;
    private int score;
    private int sortOrder;
    private String surveyId;
    private String title;
    private int type;

    /**
     * These four fields start filled, as false and three empty lists; the setters still accept
     * null, and each list getter then stores and returns a fresh empty list.
     */
    private boolean completed = false;
    private List<SubjectAnswerRecordBean> answerRecordBeanList = new ArrayList<>();
    private List<String> selectOptionIdList = new ArrayList<>();
    private List<SubjectFileBean> subjectFileBeanList = new ArrayList<>();

    /**
     * Returns the stored list itself, so adding to the result changes this bean; getOptions,
     * getSelectOptionIdList and getSubjectFileBeanList behave the same way.
     */
    public List<SubjectAnswerRecordBean> getAnswerRecordBeanList() {
        if (answerRecordBeanList == null) {
            answerRecordBeanList = new ArrayList<>();
        }
        return answerRecordBeanList;
    }

    public String getDescription() {
        return description;
    }

    public String getFilterStr() {
        return filterStr;
    }

    public int getIsRequired() {
        return isRequired;
    }

    public int getIsShowVoteCount() {
        return isShowVoteCount;
    }

    public int getLimitNum() {
        return limitNum;
    }

    public List<Options> getOptions() {
        if (options == null) {
            options = new ArrayList<>();
        }
        return options;
    }

    public String getQuestionId() {
        return questionId;
    }

    public int getRecycleCount() {
        return recycleCount;
    }

    public int getScore() {
        return score;
    }

    public List<String> getSelectOptionIdList() {
        if (selectOptionIdList == null) {
            selectOptionIdList = new ArrayList<>();
        }
        return selectOptionIdList;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public List<SubjectFileBean> getSubjectFileBeanList() {
        if (subjectFileBeanList == null) {
            subjectFileBeanList = new ArrayList<>();
        }
        return subjectFileBeanList;
    }

    public String getSurveyId() {
        return surveyId;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public boolean isCompleted() {
        return completed;
    }

    /**
     * getIsRequired gives the raw int and this gives the reading where 1 means true: a stored 1
     * yields true, while 0 yields false.
     */
    public boolean isRequired() {
        return isRequired == 1;
    }

    public boolean isShowVoteCount() {
        return isShowVoteCount == 1;
    }

    public void setAnswerRecordBeanList(List<SubjectAnswerRecordBean> answerRecordBeanList) {
        this.answerRecordBeanList = answerRecordBeanList;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFilterStr(String filterStr) {
        this.filterStr = filterStr;
    }

    public void setIsRequired(int isRequired) {
        this.isRequired = isRequired;
    }

    public void setIsShowVoteCount(int isShowVoteCount) {
        this.isShowVoteCount = isShowVoteCount;
    }

    public void setLimitNum(int limitNum) {
        this.limitNum = limitNum;
    }

    public void setOptions(List<Options> options) {
        this.options = options;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setRecycleCount(int recycleCount) {
        this.recycleCount = recycleCount;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setSelectOptionIdList(List<String> selectOptionIdList) {
        this.selectOptionIdList = selectOptionIdList;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setSubjectFileBeanList(List<SubjectFileBean> subjectFileBeanList) {
        this.subjectFileBeanList = subjectFileBeanList;
    }

    public void setSurveyId(String surveyId) {
        this.surveyId = surveyId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * One choice within a question, holding content, description, a file name and url, the option
     * and question ids, and an int isCorrect with no boolean helper. sortOrder starts at -1, so an
     * option whose order was never set reads -1, unlike an explicit 0; the other ints read 0 and
     * Strings null.
     */
    public static class Options {

        private String content;
        private String description;
        private String fileName;
        private int isCorrect;
        private String optionId;
        private String questionId;
        private int recycleCount;
        private int sortOrder = -1;
        private String url;

        public String getContent() {
            return content;
        }

        public String getDescription() {
            return description;
        }

        public String getFileName() {
            return fileName;
        }

        public int getIsCorrect() {
            return isCorrect;
        }

        public String getOptionId() {
            return optionId;
        }

        public String getQuestionId() {
            return questionId;
        }

        public int getRecycleCount() {
            return recycleCount;
        }

        public int getSortOrder() {
            return sortOrder;
        }

        public String getUrl() {
            return url;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setIsCorrect(int isCorrect) {
            this.isCorrect = isCorrect;
        }

        public void setOptionId(String optionId) {
            this.optionId = optionId;
        }

        public void setQuestionId(String questionId) {
            this.questionId = questionId;
        }

        public void setRecycleCount(int recycleCount) {
            this.recycleCount = recycleCount;
        }

        public void setSortOrder(int sortOrder) {
            this.sortOrder = sortOrder;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

}
