/*
 * Holds one AI data item: a type, a title, a URL and a list of companies, each company a name
 * paired with a "hot" string. The constructor sets all four fields, and every field has a plain
 * getter and setter.
 */
package com.jd.jt2.app.bean;

import java.util.List;

public class AIDataBean {
    private String dataType;
    private String title;
    private String url;
    /**
     * The constructor and setter keep the caller's list itself, not a copy, so later changes to
     * that list show through getCompanyBean.
     */
    private List<AICompanyBean> companyBean;
    public AIDataBean(String dataType, String title, String url, List<AICompanyBean> companyBean) {
        this.dataType = dataType;
        this.title = title;
        this.url = url;
        this.companyBean = companyBean;
    }

    public List<AICompanyBean> getCompanyBean() {
        return companyBean;
    }

    public String getDataType() {
        return dataType;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setCompanyBean(List<AICompanyBean> companyBean) {
        this.companyBean = companyBean;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Static nested type, so instances need no outer AIDataBean. Both fields are set in its only
     * constructor.
     */
    public static class AICompanyBean{
        private String companyName;
        /**
         * Kept as a String, not a number; callers that compare or sort must parse it themselves.
         */
        private String hot;

        public AICompanyBean(String companyName, String hot) {
            this.companyName = companyName;
            this.hot = hot;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getHot() {
            return hot;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setHot(String hot) {
            this.hot = hot;
        }
    }
}
