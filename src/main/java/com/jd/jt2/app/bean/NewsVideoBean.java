/*
 * Public-field video record that repeats NewsArticleBean's string fields and issuerDttm and adds
 * lecturer, training times and more. Most strings start empty, but isAppoint and coverImgUrlAcross
 * stay null until set.
 */
package com.jd.jt2.app.bean;

public class NewsVideoBean {
    public String title = "";
    public String infoId = "";
    public String coverImgUrl = "";
    public String characterName = "";
    public String mainTitle = "";
    public String isFollow = "";
    public String readCnt = "";
    public String infoType = "";
    public String trainingType = "";

    public int issuerDttm;
    public String isAppoint;
    public String lecturer = "";
    public String coverImgUrlAcross;
    public int trainStartDttm;
    public int trainEndDttm;
    public String createName = "";
}
