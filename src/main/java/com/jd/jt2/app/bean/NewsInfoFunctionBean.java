/*
 * Carries a list of InfoFunctionBean, which is null until setInfoFunctionList is called and is
 * then stored as passed.
 */
package com.jd.jt2.app.bean;

import java.util.List;

public class NewsInfoFunctionBean {

    private List<InfoFunctionBean> infoFunctionList;

    public List<InfoFunctionBean> getInfoFunctionList() {
        return infoFunctionList;
    }

    public void setInfoFunctionList(List<InfoFunctionBean> infoFunctionList) {
        this.infoFunctionList = infoFunctionList;
    }
}
