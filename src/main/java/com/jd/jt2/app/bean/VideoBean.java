package com.jd.jt2.app.bean;

public class VideoBean {

    public String funcCode = "";
    public String funcName = "";

    /**
     * The cover URL of the video
     */
    public String coverImgUrl = "";

    /**
     * Number of video
     */
    public String articleCnt = "";

    /**
     * Video introduction
     */
    public String funcDescribe = "";

    /**
     * Video reading number
     */
    public String readCnt = "";


}
