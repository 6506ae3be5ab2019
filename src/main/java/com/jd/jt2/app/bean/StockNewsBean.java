/*
 * Holds one news item: the character icon, id and name, the main title and trail content, a cover
 * image, type codes, String flags, counts, two time-like numbers and keywords. A nested KeyWords
 * type gives structured keyword entries, linked to an item through keyWordsList. The class is a
 * mutable holder with one getter and setter per field and no logic.
 */
package com.jd.jt2.app.bean;

import java.util.List;

/**
 * 实时资讯Bean
 */

public class StockNewsBean {

    /**
     * No field has an initial value, so unset String and list getters return null and numeric ones
     * return 0; anyone reading the flags or keyWordsList must handle null.
     */
    private String characterIcon;
    private String characterId;
    private String characterName;
    private int commentCnt;
    private String coverImgUrl;
    private int expiryDt;
    private String infoId;
    private String infoType;
    private String infoTypeStr;
    /**
     * The is... flags and thumbsupStatus are kept as raw Strings with no boolean helper, so every
     * check on them has to compare string values.
     */
    private String isCollection;
    private String isComment;
    private String isFollow;
    private String isPush;
    private String isRecommend;
    /**
     * issuerDttm is held as a long and expiryDt as an int; this class does no conversion of either
     * to a date or between the two.
     */
    private long issuerDttm;
    /**
     * keyWords holds a single String, while keyWordsList holds structured KeyWords entries; the
     * two are set on their own and nothing here derives one from the other.
     */
    private String keyWords;
    private List<KeyWords> keyWordsList;
    private String mainTitle;
    private int pageSize;
    private int signupCnt;
    private String thumbsupStatus;
    private String trailContent;

    public String getCharacterIcon() {
        return characterIcon;
    }

    public String getCharacterId() {
        return characterId;
    }

    public String getCharacterName() {
        return characterName;
    }

    public int getCommentCnt() {
        return commentCnt;
    }

    public String getCoverImgUrl() {
        return coverImgUrl;
    }

    public int getExpiryDt() {
        return expiryDt;
    }

    public String getInfoId() {
        return infoId;
    }

    public String getInfoType() {
        return infoType;
    }

    public String getInfoTypeStr() {
        return infoTypeStr;
    }

    public String getIsCollection() {
        return isCollection;
    }

    public String getIsComment() {
        return isComment;
    }

    public String getIsFollow() {
        return isFollow;
    }

    public String getIsPush() {
        return isPush;
    }

    public String getIsRecommend() {
        return isRecommend;
    }

    public long getIssuerDttm() {
        return issuerDttm;
    }

    public String getKeyWords() {
        return keyWords;
    }

    /**
     * Returns the stored list reference itself, so changes made through it change this bean; it
     * stays null until setKeyWordsList is called.
     */
    public List<KeyWords> getKeyWordsList() {
        return keyWordsList;
    }

    public String getMainTitle() {
        return mainTitle;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getSignupCnt() {
        return signupCnt;
    }

    public String getThumbsupStatus() {
        return thumbsupStatus;
    }

    public String getTrailContent() {
        return trailContent;
    }

    public void setCharacterIcon(String characterIcon) {
        this.characterIcon = characterIcon;
    }

    public void setCharacterId(String characterId) {
        this.characterId = characterId;
    }

    public void setCharacterName(String characterName) {
        this.characterName = characterName;
    }

    public void setCommentCnt(int commentCnt) {
        this.commentCnt = commentCnt;
    }

    public void setCoverImgUrl(String coverImgUrl) {
        this.coverImgUrl = coverImgUrl;
    }

    public void setExpiryDt(int expiryDt) {
        this.expiryDt = expiryDt;
    }

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }

    public void setInfoType(String infoType) {
        this.infoType = infoType;
    }

    public void setInfoTypeStr(String infoTypeStr) {
        this.infoTypeStr = infoTypeStr;
    }

    public void setIsCollection(String isCollection) {
        this.isCollection = isCollection;
    }

    public void setIsComment(String isComment) {
        this.isComment = isComment;
    }

    public void setIsFollow(String isFollow) {
        this.isFollow = isFollow;
    }

    public void setIsPush(String isPush) {
        this.isPush = isPush;
    }

    public void setIsRecommend(String isRecommend) {
        this.isRecommend = isRecommend;
    }

    public void setIssuerDttm(long issuerDttm) {
        this.issuerDttm = issuerDttm;
    }

    public void setKeyWords(String keyWords) {
        this.keyWords = keyWords;
    }

    public void setKeyWordsList(List<KeyWords> keyWordsList) {
        this.keyWordsList = keyWordsList;
    }

    public void setMainTitle(String mainTitle) {
        this.mainTitle = mainTitle;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setSignupCnt(int signupCnt) {
        this.signupCnt = signupCnt;
    }

    public void setThumbsupStatus(String thumbsupStatus) {
        this.thumbsupStatus = thumbsupStatus;
    }

    public void setTrailContent(String trailContent) {
        this.trailContent = trailContent;
    }

    /**
     * One keyword entry of an item, holding the key text, its type, a stock code, a typeUrl and a
     * numeric snapShot. Like the outer class it has no defaults, and being static it can be
     * created without a StockNewsBean instance.
     */
    public static class KeyWords {

        private String key;
        private String keyWordsType;
        private double snapShot;
        private String stockCode;
        private String typeUrl;

        public String getKey() {
            return key;
        }

        public String getKeyWordsType() {
            return keyWordsType;
        }

        public double getSnapShot() {
            return snapShot;
        }

        public String getStockCode() {
            return stockCode;
        }

        public String getTypeUrl() {
            return typeUrl;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setKeyWordsType(String keyWordsType) {
            this.keyWordsType = keyWordsType;
        }

        public void setSnapShot(double snapShot) {
            this.snapShot = snapShot;
        }

        public void setStockCode(String stockCode) {
            this.stockCode = stockCode;
        }

        public void setTypeUrl(String typeUrl) {
            this.typeUrl = typeUrl;
        }
    }
}
