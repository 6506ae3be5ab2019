/*
 * Carries one organization's profile: two image addresses, an identifier and a code, a name, an
 * introduction and a read count. Every field is private and is reached only through its matching
 * getter and setter. These store or return the value as given, with no checks, so null strings and
 * negative counts pass through unchanged. An unset readCnt reads 0.
 */
package com.jd.jt2.app.bean;

public class OrganizationBean {
    /**
     * coverImg : 封面图片
     * headImg : 头像图片
     * id :
     * introduction : 简介
     * orgCode : 机构编码
     * orgName : 机构名称
     * readCnt : 阅读量
     */

    private String coverImg;
    private String headImg;
    private String id;
    private String introduction;
    private String orgCode;
    private String orgName;
    /**
     * readCnt is an int, so the count can hold at most 2,147,483,647, and nothing in this class
     * increments it.
     */
    private int readCnt;

    public String getCoverImg() {
        return coverImg;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getId() {
        return id;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getOrgName() {
        return orgName;
    }

    public int getReadCnt() {
        return readCnt;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setReadCnt(int readCnt) {
        this.readCnt = readCnt;
    }
}
