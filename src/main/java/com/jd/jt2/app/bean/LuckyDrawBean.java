/*
 * Carries one lucky-draw activity record as plain fields with no logic: identifiers and display
 * text, image links, time values kept as long, and coupon counters kept as int. Both the combined
 * lucky-draw response and the single-activity response use it as their activity element. Nothing
 * is validated or derived, and every setter stores its argument as given.
 */
package com.jd.jt2.app.bean;

public class LuckyDrawBean {

    /**
     * The deadline, start, creation and modify values are stored as long and read back as 0 when
     * unset, so a missing time cannot be told apart from a zero one.
     */
    private long activityDeadlineDt;
    private String activityId;
    private String activityName;
    private long activityStartDt;
    /**
     * Like every String field here, the link strings stay null until set, and the getters return
     * that null unchanged.
     */
    private String backUrl;
    private String createUser;
    private long createdTime;
    private String dataType;
    private String explain;
    private String iconUrl;
    private long modifyDttm;
    private String modifyUser;
    private String posterUrl;
    /**
     * The three int counters default to 0 when never set, so a 0 may be a real empty count or a
     * value the payload left out.
     */
    private int prizePoolTypeNum;
    private int receivedCouponNum;
    private String reminder;
    private String status;
    /**
     * No relation between the received and surplus counts is enforced; each setter stores its
     * value on its own, so the two may disagree.
     */
    private int surplusCouponNum;

    public long getActivityDeadlineDt() {
        return activityDeadlineDt;
    }

    public String getActivityId() {
        return activityId;
    }

    public String getActivityName() {
        return activityName;
    }

    public long getActivityStartDt() {
        return activityStartDt;
    }

    public String getBackUrl() {
        return backUrl;
    }

    public String getCreateUser() {
        return createUser;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public String getDataType() {
        return dataType;
    }

    public String getExplain() {
        return explain;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public long getModifyDttm() {
        return modifyDttm;
    }

    public String getModifyUser() {
        return modifyUser;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    public int getPrizePoolTypeNum() {
        return prizePoolTypeNum;
    }

    public int getReceivedCouponNum() {
        return receivedCouponNum;
    }

    public String getReminder() {
        return reminder;
    }

    public String getStatus() {
        return status;
    }

    public int getSurplusCouponNum() {
        return surplusCouponNum;
    }

    public void setActivityDeadlineDt(long activityDeadlineDt) {
        this.activityDeadlineDt = activityDeadlineDt;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setActivityStartDt(long activityStartDt) {
        this.activityStartDt = activityStartDt;
    }

    public void setBackUrl(String backUrl) {
        this.backUrl = backUrl;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setModifyDttm(long modifyDttm) {
        this.modifyDttm = modifyDttm;
    }

    public void setModifyUser(String modifyUser) {
        this.modifyUser = modifyUser;
    }

    public void setPosterUrl(String posterUrl) {
        this.posterUrl = posterUrl;
    }

    public void setPrizePoolTypeNum(int prizePoolTypeNum) {
        this.prizePoolTypeNum = prizePoolTypeNum;
    }

    public void setReceivedCouponNum(int receivedCouponNum) {
        this.receivedCouponNum = receivedCouponNum;
    }

    public void setReminder(String reminder) {
        this.reminder = reminder;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSurplusCouponNum(int surplusCouponNum) {
        this.surplusCouponNum = surplusCouponNum;
    }

}
