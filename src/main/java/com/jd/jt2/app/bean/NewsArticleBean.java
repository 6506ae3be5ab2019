/*
 * Public-field article summary whose strings start empty, so readCnt arrives as text. greyType and
 * issuerDttm are ints that default to 0.
 */
package com.jd.jt2.app.bean;

public class NewsArticleBean{
    public String title="";
    public String infoId="";
    public String coverImgUrl="";
    public String characterName="";
    public String mainTitle="";
    public String isFollow="";
    public String readCnt="";
    public String infoType="";
    public String trainingType="";

    public int greyType;
    public int issuerDttm;
}
