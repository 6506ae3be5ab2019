/*
 * Holds one flash item in public fields accessed directly; most strings start empty, but
 * hcontentUrl and scontentUrl start null, and every int starts at 0.
 */
package com.jd.jt2.app.bean;

public class FlashBean {
    public String infoId = "";
    public String infoType = "";
    public String mainTitle = "";
    public String content = "";
    public String commentContent = "";
    public String isRecommend = "";
    public String detailImgUrl = "";
    public String hcontentUrl;
    public String scontentUrl;
    public int backType;
    public int shareCut;
    public int issuerDttm;
    public int commentCnt;
    public int commentContentDt;
}
