/*
 * Holds a lottery count and a prize pool type as two ints, each 0 until its setter is called, with
 * no range checks.
 */
package com.jd.jt2.app.bean;

public class LotteryNumBean {
    private int lotteryNum;
    private int prizePoolType;

    public int getLotteryNum() {
        return lotteryNum;
    }

    public int getPrizePoolType() {
        return prizePoolType;
    }

    public void setLotteryNum(int lotteryNum) {
        this.lotteryNum = lotteryNum;
    }

    public void setPrizePoolType(int prizePoolType) {
        this.prizePoolType = prizePoolType;
    }
}
