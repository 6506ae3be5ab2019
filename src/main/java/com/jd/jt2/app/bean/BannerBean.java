/*
 * Banner record with public fields that all start as "", so reading one before assignment gives an
 * empty string, not null.
 */
package com.jd.jt2.app.bean;

public class BannerBean {
    public String infoId="";
    public String infoType="";
    public String mainTitle="";
    public String issuerDttm="";
    public String coverImgUrl="";
    public String trainingType="";
}
