/*
 * Groups StockItemBean entries under a dataType and a title, and the only constructor sets both
 * together with the list. The nested StockItemBean holds one entry's text, cover image, labels,
 * counts, creator and modifier data, status and voice recording details, each through plain
 * getters and setters. StockDataResponseBean carries a list of these items directly, without the
 * grouping wrapper.
 */
package com.jd.jt2.app.bean;

import java.util.List;

public class StockDataBean {

    private String dataType;
    private String title;
    private List<StockItemBean> stockItemBeanList;

    /**
     * Because this is the only constructor, Java supplies no no-argument one, so every
     * StockDataBean needs all three values. The list is stored by reference, so later changes to
     * it show through getStockItemBeanList.
     */
    public StockDataBean(String dataType, String title, List<StockItemBean> stockItemBeanList) {
        this.dataType = dataType;
        this.title = title;
        this.stockItemBeanList = stockItemBeanList;
    }

    public String getDataType() {
        return dataType;
    }

    public List<StockItemBean> getStockItemBeanList() {
        return stockItemBeanList;
    }

    public String getTitle() {
        return title;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setStockItemBeanList(List<StockItemBean> stockItemBeanList) {
        this.stockItemBeanList = stockItemBeanList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The class is static and declares no constructor, so Java supplies a no-argument one, and
     * every field starts at its default: null for strings and 0 for ints.
     */
    public static class StockItemBean {
        /**
         * announce : 描述
         * collectionCnt : 收藏量
         * content : 内容
         * coverImgUrl : 封面图片
         * createdTime : 创建时间
         * createdUser : 创建者
         * infoLabel : 标签
         * infoType : 文章类型
         * isRecommend : 是否推荐（Y、N）
         * isShare : 是否分享（Y、N）
         * modifyDttm : 修改时间
         * modifyUser : 修改者
         * readCnt : 阅读量
         * status : 状态 （录音数据）0-制作中 1-准备中 2-播放中 3-暂停中 4-停止
         * thumbsupCnt : 点赞量
         * title : 标题
         * voiceDesc : 描述
         * voiceId : 录音ID
         * voiceUrl : 录音地址
         */


        private String announce;
        private int collectionCnt;
        /**
         * content and announce are stored as given, with no length limit or trimming.
         */
        private String content;
        private String coverImgUrl;
        /**
         * createdTime and modifyDttm are ints, so they hold at most 2,147,483,647.
         */
        private int createdTime;
        private String createdUser;
        private String infoLabel;
        private String infoType;
        /**
         * isRecommend and isShare are Strings that hold Y or N according to the block above. A
         * value that is never set is null, which equals neither.
         */
        private String isRecommend;
        private String isShare;
        private int modifyDttm;
        private String modifyUser;
        private int readCnt;
        /**
         * status is a String, so its codes 0 to 4 are compared as text: "2" equals "2" but not the
         * int 2, and no range check stops other values.
         */
        private String status;
        /**
         * thumbsupCnt, collectionCnt and readCnt change only through their own setters, and no
         * setter here adjusts another field.
         */
        private int thumbsupCnt;
        private String title;
        private String voiceDesc;
        /**
         * voiceId, voiceUrl and voiceDesc are independent strings, so setting voiceUrl does not
         * touch voiceId.
         */
        private String voiceId;
        private String voiceUrl;

        public String getAnnounce() {
            return announce;
        }

        public int getCollectionCnt() {
            return collectionCnt;
        }

        public String getContent() {
            return content;
        }

        public String getCoverImgUrl() {
            return coverImgUrl;
        }

        public int getCreatedTime() {
            return createdTime;
        }

        public String getCreatedUser() {
            return createdUser;
        }

        public String getInfoLabel() {
            return infoLabel;
        }

        public String getInfoType() {
            return infoType;
        }

        public String getIsRecommend() {
            return isRecommend;
        }

        public String getIsShare() {
            return isShare;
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

        public String getVoiceId() {
            return voiceId;
        }

        public String getVoiceUrl() {
            return voiceUrl;
        }

        public void setAnnounce(String announce) {
            this.announce = announce;
        }

        public void setCollectionCnt(int collectionCnt) {
            this.collectionCnt = collectionCnt;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCoverImgUrl(String coverImgUrl) {
            this.coverImgUrl = coverImgUrl;
        }

        public void setCreatedTime(int createdTime) {
            this.createdTime = createdTime;
        }

        public void setCreatedUser(String createdUser) {
            this.createdUser = createdUser;
        }

        public void setInfoLabel(String infoLabel) {
            this.infoLabel = infoLabel;
        }

        public void setInfoType(String infoType) {
            this.infoType = infoType;
        }

        public void setIsRecommend(String isRecommend) {
            this.isRecommend = isRecommend;
        }

        public void setIsShare(String isShare) {
            this.isShare = isShare;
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

        public void setVoiceId(String voiceId) {
            this.voiceId = voiceId;
        }

        public void setVoiceUrl(String voiceUrl) {
            this.voiceUrl = voiceUrl;
        }
    }
}
