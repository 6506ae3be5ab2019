/*
 * Read-only holder: orgCode, orgName and headImg have getters but no setters, so only reflection,
 * such as Gson parsing, fills them.
 */
package com.jd.jt2.app.bean;

/**
 * One institution of the institution lists.
 */
public class InstitutionListBean {
    private String orgCode;
    private String orgName;
    private String headImg;

    public String getOrgCode() {
        return orgCode;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getHeadImg() {
        return headImg;
    }
}
