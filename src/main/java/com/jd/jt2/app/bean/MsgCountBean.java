/*
 * Holds five int message counters, one per message category, and each reads 0 when unset.
 */
package com.jd.jt2.app.bean;

public class MsgCountBean {
    /**
     * The fields start with a capital letter, so each setter can assign without this: its
     * lower-case parameter differs in case and does not shadow the field.
     */
    private int FeeBack;
    private int InformationPush;
    private int OptionalStockRemind;
    private int SystemMessage;
    private int SystemNotice;

    public int getFeeBack() {
        return FeeBack;
    }

    public int getInformationPush() {
        return InformationPush;
    }

    public int getOptionalStockRemind() {
        return OptionalStockRemind;
    }

    public int getSystemMessage() {
        return SystemMessage;
    }

    public int getSystemNotice() {
        return SystemNotice;
    }

    public void setFeeBack(int feeBack) {
        FeeBack = feeBack;
    }

    public void setInformationPush(int informationPush) {
        InformationPush = informationPush;
    }

    public void setOptionalStockRemind(int optionalStockRemind) {
        OptionalStockRemind = optionalStockRemind;
    }

    public void setSystemMessage(int systemMessage) {
        SystemMessage = systemMessage;
    }

    public void setSystemNotice(int systemNotice) {
        SystemNotice = systemNotice;
    }
}
