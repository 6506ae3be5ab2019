/*
 * Public-field holder whose string fields start non-null, with isForceUpdate "2" and fixed
 * messages as defaults.
 */
package com.jd.jt2.app.bean;

public class UpdateBean {

    public String versionName = "";
    public int versionNo;
    public String isForceUpdate = "2";
    public String updateAddr = "";
    public String updateMsg = "修复已知问题";
    public String appType = "";
    public String createdTime = "";
    public String updateDesc = "修复已知问题";


}
