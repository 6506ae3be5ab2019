/*
 * Holds one list item: article fields, a function code and name, a serial number and a nested
 * VideoFindBean, each reached through plain getters and setters with no logic.
 */
package com.jd.jt2.app.bean;

public class VideoInfoListBean {

    private String acticleId;
    private String acticleSource;
    private String acticleSourceDto;
    private String funcCode;
    private String funcName;
    /**
     * Held by reference, so changes made through getInformationVideo() affect this item;
     * VideoFindBean.clone() gives an independent copy. It is null until set.
     */
    private VideoFindBean informationVideo;
    /**
     * As an int it defaults to 0, so an unset serial number cannot be told apart from an explicit
     * 0.
     */
    private int serialNo;

    public String getActicleId() {
        return acticleId;
    }

    public String getActicleSource() {
        return acticleSource;
    }

    public String getActicleSourceDto() {
        return acticleSourceDto;
    }

    public String getFuncCode() {
        return funcCode;
    }

    public String getFuncName() {
        return funcName;
    }

    public VideoFindBean getInformationVideo() {
        return informationVideo;
    }

    public int getSerialNo() {
        return serialNo;
    }

    public void setActicleId(String acticleId) {
        this.acticleId = acticleId;
    }

    public void setActicleSource(String acticleSource) {
        this.acticleSource = acticleSource;
    }

    public void setActicleSourceDto(String acticleSourceDto) {
        this.acticleSourceDto = acticleSourceDto;
    }

    public void setFuncCode(String funcCode) {
        this.funcCode = funcCode;
    }

    public void setFuncName(String funcName) {
        this.funcName = funcName;
    }

    public void setInformationVideo(VideoFindBean informationVideo) {
        this.informationVideo = informationVideo;
    }

    public void setSerialNo(int serialNo) {
        this.serialNo = serialNo;
    }
}
