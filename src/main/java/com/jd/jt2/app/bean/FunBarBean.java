/*
 * Describes one function-bar entry by code, name and image URLs, and maps its funcCode to a fixed
 * display label and a default icon resource. Both lookups use exact, case-sensitive string
 * equality with the literal first, so a null funcCode falls through to the default instead of
 * throwing.
 */
package com.jd.jt2.app.bean;

import cn.com.cs.app.R;

public class FunBarBean {
    public String funcCode = "";
    public String funcName = "";
    public String iconUrl = "";
    public String coverImgUrl;
    public String displayType;

    /**
     * Returns the label for one of five listed codes and an empty string for any other code,
     * including null.
     */
    public String getBarNewName(){
        if("002008".equals(funcCode)){
            return "访谈";
        }else if("002006".equals(funcCode)){
            return "路演";
        }else if("002007".equals(funcCode)){
            return "盘面分析";
        }else if("002009".equals(funcCode)){
            return "投教";
        }else if("dy".equals(funcCode)){
            return "调研";
        }
        return "";
    }

    public int getDefIcon(){
        if("002008".equals(funcCode)){
            return R.mipmap.video_icon1;
        }else if("002006".equals(funcCode)){
            return R.mipmap.video_icon3;
        }else if("002007".equals(funcCode)){
            return R.mipmap.video_icon2;
        }else if("002009".equals(funcCode)){
            return R.mipmap.video_icon4;
        }
        // Reached for every code not listed above, including "dy", which has a label in
        // getBarNewName but no icon, and null; Android resource ids are never 0, so 0 cannot be
        // mistaken for one of the ids above.
        return 0;
    }

    public String getCoverImgUrl() {
        return coverImgUrl;
    }

    public String getDisplayType() {
        return displayType;
    }

    public String getFuncCode() {
        return funcCode;
    }

    public String getFuncName() {
        return funcName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setCoverImgUrl(String coverImgUrl) {
        this.coverImgUrl = coverImgUrl;
    }

    public void setDisplayType(String displayType) {
        this.displayType = displayType;
    }

    public void setFuncCode(String funcCode) {
        this.funcCode = funcCode;
    }

    public void setFuncName(String funcName) {
        this.funcName = funcName;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

}
