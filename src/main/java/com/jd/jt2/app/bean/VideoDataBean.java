/*
 * Holds one video item's data in public fields that callers read and write directly, with no
 * accessors or checks.
 */
package com.jd.jt2.app.bean;

public class VideoDataBean {

    public String headImg;
    public String isAppoint;
    public String orgCode;
    public String orgName;

    // 浏览量
    public int readCnt;

    // 结束时间
    public int trainEndDttm;
    // 开始时间
    public int trainStartDttm;

    /**
     * These strings start as "" so they read as empty rather than null after either constructor,
     * while headImg, isAppoint, orgCode and orgName start null.
     */
    public String infoId = "";
    public String mainTitle = "";
    public String coverImgUrl = "";
    public String lecturer = "";
    public String trainingType = "";
    public String videoDuration = "";
    public String issuerDttm = "";
    public String lecturerIntroduction = "";// 讲师简介

    public String isSubscribe = ""; // 当前用户是否预约

    public VideoDataBean() {

    }

    public VideoDataBean(String mainTitle) {
        this.mainTitle = mainTitle;
    }
}
