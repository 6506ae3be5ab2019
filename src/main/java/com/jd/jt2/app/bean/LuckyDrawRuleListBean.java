/*
 * Holds one rule of a lucky-draw activity as plain int, long and String fields with no behaviour:
 * the owning activity id, its own rule id, a start and end value, type codes and several share and
 * receive counts. The combined lucky-draw response keeps these in a list. Every setter stores its
 * argument unchanged.
 */
package com.jd.jt2.app.bean;

public class LuckyDrawRuleListBean {

    private String activityId;
    /**
     * endDttm and startDttm form a window, but nothing here checks that the start comes before the
     * end.
     */
    private long endDttm;
    /**
     * Every int field defaults to 0 when unset, so a 0 code or count cannot be told apart from a
     * missing one.
     */
    private int parameter;
    private int prizePoolType;
    private int receiveNum;
    private String ruleId;
    private int ruleType;
    private int shareCondition;
    private int shareNum;
    private long startDttm;
    /**
     * type is a separate field from ruleType; both are raw int codes that this class never
     * interprets or compares.
     */
    private int type;

    public String getActivityId() {
        return activityId;
    }

    public long getEndDttm() {
        return endDttm;
    }

    public int getParameter() {
        return parameter;
    }

    public int getPrizePoolType() {
        return prizePoolType;
    }

    public int getReceiveNum() {
        return receiveNum;
    }

    public String getRuleId() {
        return ruleId;
    }

    public int getRuleType() {
        return ruleType;
    }

    public int getShareCondition() {
        return shareCondition;
    }

    public int getShareNum() {
        return shareNum;
    }

    public long getStartDttm() {
        return startDttm;
    }

    public int getType() {
        return type;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setEndDttm(long endDttm) {
        this.endDttm = endDttm;
    }

    public void setParameter(int parameter) {
        this.parameter = parameter;
    }

    public void setPrizePoolType(int prizePoolType) {
        this.prizePoolType = prizePoolType;
    }

    public void setReceiveNum(int receiveNum) {
        this.receiveNum = receiveNum;
    }

    public void setRuleId(String ruleId) {
        this.ruleId = ruleId;
    }

    public void setRuleType(int ruleType) {
        this.ruleType = ruleType;
    }

    public void setShareCondition(int shareCondition) {
        this.shareCondition = shareCondition;
    }

    public void setShareNum(int shareNum) {
        this.shareNum = shareNum;
    }

    public void setStartDttm(long startDttm) {
        this.startDttm = startDttm;
    }

    public void setType(int type) {
        this.type = type;
    }
}
