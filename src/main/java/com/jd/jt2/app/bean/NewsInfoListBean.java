/*
 * One entry of an info list: identifying strings plus three nested payload fields, which are an
 * article, a list of projects and a list of videos. All are plain fields with getters and setters,
 * and nothing here chooses which payload is filled.
 */
package com.jd.jt2.app.bean;

import java.util.List;

public class NewsInfoListBean {

    /**
     * acticleSourceDto is a String despite its name, so it holds text, not a nested object.
     */
    private String acticleId;
    private String acticleSource;
    private String acticleSourceDto;
    private String funcCode;
    private String funcName;
    /**
     * information, specials and video are independent of each other. Any of them may be null, and
     * nothing here limits how many are set.
     */
    private NewsArticleBean information;
    /**
     * serialNo is an int that defaults to 0, so an unset entry and one numbered 0 look the same.
     */
    private int serialNo;
    private List<NewsProjectBean> specials;
    private List<NewsVideoBean> video;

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

    public NewsArticleBean getInformation() {
        return information;
    }

    public int getSerialNo() {
        return serialNo;
    }

    public List<NewsProjectBean> getSpecials() {
        return specials;
    }

    public List<NewsVideoBean> getVideo() {
        return video;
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

    public void setInformation(NewsArticleBean information) {
        this.information = information;
    }

    public void setSerialNo(int serialNo) {
        this.serialNo = serialNo;
    }

    public void setSpecials(List<NewsProjectBean> specials) {
        this.specials = specials;
    }

    public void setVideo(List<NewsVideoBean> video) {
        this.video = video;
    }
}
