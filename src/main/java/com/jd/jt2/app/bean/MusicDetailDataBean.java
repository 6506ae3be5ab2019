/*
 * Holds one audio item's details: ids, title and description, cover and audio links, a duration
 * string, read, like and collection counters, and time values both as long and as ready-made
 * strings. It also keeps a boolean isClick flag. getVoiceId is the only accessor that does more
 * than pass a value through. The detail response carries one item, and the list response carries
 * many.
 */
package com.jd.jt2.app.bean;

import android.text.TextUtils;

/**
 * 音频详情的实体类
 */

public class MusicDetailDataBean {

    /**
     * Defaults to false on a new instance. Because the accessors are isClick() and setClick(), the
     * bean property is named click, not isClick.
     */
    private boolean isClick;

    private int collectionCnt;
    private String coverImgUrl;
    private long createdTime;
    private String fileName;
    private String funcCode;
    private String infoType;
    /**
     * The long time fields and their String forms are stored independently: setting issuerDttm
     * does not update issuerDttmStr, and showDate and showDateStr are likewise separate.
     */
    private long issuerDttm;
    private String issuerDttmStr;
    private long modifyDttm;
    /**
     * readCnt, thumbsupCnt and collectionCnt read 0 when unset; this class only stores them and
     * never increments them.
     */
    private int readCnt;
    private String showDate;
    private String showDateStr;
    private String status;
    private int thumbsupCnt;
    private String title;
    private String voiceDesc;
    /**
     * Kept as a String, so no duration arithmetic happens here.
     */
    private String voiceDuration;
    private String voiceId;
    private String voiceUrl;


    public int getCollectionCnt() {
        return collectionCnt;
    }

    public String getCoverImgUrl() {
        return coverImgUrl;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFuncCode() {
        return funcCode;
    }

    public String getInfoType() {
        return infoType;
    }

    public long getIssuerDttm() {
        return issuerDttm;
    }

    public String getIssuerDttmStr() {
        return issuerDttmStr;
    }

    public long getModifyDttm() {
        return modifyDttm;
    }

    public int getReadCnt() {
        return readCnt;
    }

    public String getShowDate() {
        return showDate;
    }

    public String getShowDateStr() {
        return showDateStr;
    }

    public String getStatus() {
        return status;
    }

    public int getThumbsupCnt() {
        return thumbsupCnt;
    }

    public String getTitle() {
        return title;
    }

    public String getVoiceDesc() {
        return voiceDesc;
    }

    public String getVoiceDuration() {
        return voiceDuration;
    }

    /**
     * TextUtils.isEmpty treats null and "" the same, so this getter writes "" back into the field
     * and returns it; it therefore never returns null. For example, with voiceId null the first
     * call stores "" and returns it, while "abc" is returned untouched.
     */
    public String getVoiceId() {
        if(TextUtils.isEmpty(voiceId)){
            voiceId="";
        }
        return voiceId;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    public void setCollectionCnt(int collectionCnt) {
        this.collectionCnt = collectionCnt;
    }

    public void setCoverImgUrl(String coverImgUrl) {
        this.coverImgUrl = coverImgUrl;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFuncCode(String funcCode) {
        this.funcCode = funcCode;
    }

    public void setInfoType(String infoType) {
        this.infoType = infoType;
    }

    public void setIssuerDttm(long issuerDttm) {
        this.issuerDttm = issuerDttm;
    }

    public void setIssuerDttmStr(String issuerDttmStr) {
        this.issuerDttmStr = issuerDttmStr;
    }

    public void setModifyDttm(long modifyDttm) {
        this.modifyDttm = modifyDttm;
    }

    public void setReadCnt(int readCnt) {
        this.readCnt = readCnt;
    }

    public void setShowDate(String showDate) {
        this.showDate = showDate;
    }

    public void setShowDateStr(String showDateStr) {
        this.showDateStr = showDateStr;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setThumbsupCnt(int thumbsupCnt) {
        this.thumbsupCnt = thumbsupCnt;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVoiceDesc(String voiceDesc) {
        this.voiceDesc = voiceDesc;
    }

    public void setVoiceDuration(String voiceDuration) {
        this.voiceDuration = voiceDuration;
    }

    public void setVoiceId(String voiceId) {
        this.voiceId = voiceId;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }
}
