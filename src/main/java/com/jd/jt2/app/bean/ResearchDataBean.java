/*
 * Groups ResearchItemBean entries under a dataType and a title, and the only constructor sets both
 * together with the list. The nested ResearchItemBean holds one entry: an identifier, a type code
 * and its description, a label, a title, a publish time in two forms, and counts.
 * ResearchDataResponseBean carries these items as a flat list. The getters and setters store
 * values as given, with no checks.
 */
package com.jd.jt2.app.bean;

import java.util.List;

public class ResearchDataBean {
    private String dataType;
    private String title;
    private List<ResearchItemBean> researchItemBeanList;

    /**
     * Because this constructor is declared, Java supplies no no-argument one, so each instance
     * needs all three values. The list is kept by reference, so later changes to the passed list
     * show through getResearchItemBeanList.
     */
    public ResearchDataBean(String dataType, String title, List<ResearchItemBean> researchItemBeanList) {
        this.dataType = dataType;
        this.title = title;
        this.researchItemBeanList = researchItemBeanList;
    }

    public String getDataType() {
        return dataType;
    }

    public List<ResearchItemBean> getResearchItemBeanList() {
        return researchItemBeanList;
    }

    public String getTitle() {
        return title;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setResearchItemBeanList(List<ResearchItemBean> researchItemBeanList) {
        this.researchItemBeanList = researchItemBeanList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The class is static, so items can exist without an enclosing ResearchDataBean.
     */
    public static class ResearchItemBean {

        /**
         * collectionCnt : 收藏量
         * infoId :
         * infoLabel : 标签
         * infoType : 信息类型
         * infoTyperStr : 信息类型描述
         * issuerDttm : 发布时间
         * issuerDttmStr :
         * mainTitle : 主标题
         * readCnt : 阅读量
         * thumbsupCnt : 点赞量
         */

        private int collectionCnt;
        private String infoId;
        private String infoLabel;
        private String infoType;
        /**
         * infoType and infoTyperStr are independent: a code and a text that no method keeps in
         * step.
         */
        private String infoTyperStr;
        /**
         * issuerDttm and issuerDttmStr are separate fields, and setting one never updates the
         * other, so they can disagree.
         */
        private long issuerDttm;
        private String issuerDttmStr;
        private String mainTitle;
        private int readCnt;
        private int thumbsupCnt;

        /**
         * This is the only constructor, and it sets just mainTitle; the counts and issuerDttm
         * start at 0 and the other strings at null until their setters run. For example, new
         * ResearchItemBean("x") gives getReadCnt() as 0 and getInfoId() as null.
         */
        public ResearchItemBean(String mainTitle){
            this.mainTitle = mainTitle;
        }

        public int getCollectionCnt() {
            return collectionCnt;
        }

        public String getInfoId() {
            return infoId;
        }

        public String getInfoLabel() {
            return infoLabel;
        }

        public String getInfoType() {
            return infoType;
        }

        public String getInfoTyperStr() {
            return infoTyperStr;
        }

        public long getIssuerDttm() {
            return issuerDttm;
        }

        public String getIssuerDttmStr() {
            return issuerDttmStr;
        }

        public String getMainTitle() {
            return mainTitle;
        }

        public int getReadCnt() {
            return readCnt;
        }

        public int getThumbsupCnt() {
            return thumbsupCnt;
        }

        public void setCollectionCnt(int collectionCnt) {
            this.collectionCnt = collectionCnt;
        }

        public void setInfoId(String infoId) {
            this.infoId = infoId;
        }

        public void setInfoLabel(String infoLabel) {
            this.infoLabel = infoLabel;
        }

        public void setInfoType(String infoType) {
            this.infoType = infoType;
        }

        public void setInfoTyperStr(String infoTyperStr) {
            this.infoTyperStr = infoTyperStr;
        }

        public void setIssuerDttm(long issuerDttm) {
            this.issuerDttm = issuerDttm;
        }

        public void setIssuerDttmStr(String issuerDttmStr) {
            this.issuerDttmStr = issuerDttmStr;
        }

        public void setMainTitle(String mainTitle) {
            this.mainTitle = mainTitle;
        }

        public void setReadCnt(int readCnt) {
            this.readCnt = readCnt;
        }

        public void setThumbsupCnt(int thumbsupCnt) {
            this.thumbsupCnt = thumbsupCnt;
        }
    }
}
