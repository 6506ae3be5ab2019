/*
 * Holds one item of the list in SecResponseBean: a security code and name, a title, keywords, an
 * attachment address, counts, status flags, and creation and modification data. Each private field
 * has a plain getter and setter that store values as given, with no checks and no links between
 * fields.
 */
package com.jd.jt2.app.bean;

public class SecBean {



    /**
     * appendixUrl :
     * collectionCnt : 1
     * collectionStatus : N
     * createDttm :
     * createUser :
     * infoId :
     * infoType : 1001
     * keyWords :
     * mainTitle :
     * modifyDttm :
     * modifyUser :
     * readCnt : 95
     * secCode : 000875
     * secName :
     * status : 1
     * thumbsupCnt : 8
     * thumbsupStatus : N
     */

    private String appendixUrl;
    /**
     * The counts change only through their setters. Setting collectionStatus or thumbsupStatus
     * does not touch collectionCnt or thumbsupCnt, so keeping each status and its count consistent
     * is left to the caller.
     */
    private int collectionCnt;
    /**
     * The status flags are Strings, not booleans, and the block above shows "N" as a value, so
     * callers compare text.
     */
    private String collectionStatus;
    /**
     * createDttm and modifyDttm are ints here, so they hold at most 2,147,483,647, and unset they
     * read 0.
     */
    private int createDttm;
    private String createUser;
    private String infoId;
    /**
     * infoType is a String, so a code such as "1001" is kept as text.
     */
    private String infoType;
    private String keyWords;
    private String mainTitle;
    private int modifyDttm;
    private String modifyUser;
    private int readCnt;
    /**
     * secCode is a String, so leading zeros survive: "000875" stays six characters, while parsing
     * it as an int would give 875.
     */
    private String secCode;
    private String secName;
    /**
     * status is a String even though the example value above is the digit 1, so it is compared as
     * text.
     */
    private String status;
    private int thumbsupCnt;
    private String thumbsupStatus;

    public String getAppendixUrl() {
        return appendixUrl;
    }

    public int getCollectionCnt() {
        return collectionCnt;
    }

    public String getCollectionStatus() {
        return collectionStatus;
    }

    public int getCreateDttm() {
        return createDttm;
    }

    public String getCreateUser() {
        return createUser;
    }

    public String getInfoId() {
        return infoId;
    }

    public String getInfoType() {
        return infoType;
    }

    public String getKeyWords() {
        return keyWords;
    }

    public String getMainTitle() {
        return mainTitle;
    }

    public int getModifyDttm() {
        return modifyDttm;
    }

    public String getModifyUser() {
        return modifyUser;
    }

    public int getReadCnt() {
        return readCnt;
    }

    public String getSecCode() {
        return secCode;
    }

    public String getSecName() {
        return secName;
    }

    public String getStatus() {
        return status;
    }

    public int getThumbsupCnt() {
        return thumbsupCnt;
    }

    public String getThumbsupStatus() {
        return thumbsupStatus;
    }

    public void setAppendixUrl(String appendixUrl) {
        this.appendixUrl = appendixUrl;
    }

    public void setCollectionCnt(int collectionCnt) {
        this.collectionCnt = collectionCnt;
    }

    public void setCollectionStatus(String collectionStatus) {
        this.collectionStatus = collectionStatus;
    }

    public void setCreateDttm(int createDttm) {
        this.createDttm = createDttm;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }

    public void setInfoType(String infoType) {
        this.infoType = infoType;
    }

    public void setKeyWords(String keyWords) {
        this.keyWords = keyWords;
    }

    public void setMainTitle(String mainTitle) {
        this.mainTitle = mainTitle;
    }

    public void setModifyDttm(int modifyDttm) {
        this.modifyDttm = modifyDttm;
    }

    public void setModifyUser(String modifyUser) {
        this.modifyUser = modifyUser;
    }

    public void setReadCnt(int readCnt) {
        this.readCnt = readCnt;
    }

    public void setSecCode(String secCode) {
        this.secCode = secCode;
    }

    public void setSecName(String secName) {
        this.secName = secName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setThumbsupCnt(int thumbsupCnt) {
        this.thumbsupCnt = thumbsupCnt;
    }

    public void setThumbsupStatus(String thumbsupStatus) {
        this.thumbsupStatus = thumbsupStatus;
    }
}
