/*
 * Response holding InfoFunctionBean entries; the field is named list but is exposed through
 * getData/setData.
 */
package com.jd.jt2.app.bean;

import java.util.List;

public class InfoFunctionResponseBean extends BaseResponseBean{
    private List<InfoFunctionBean> list;

    public List<InfoFunctionBean> getData() {
        return list;
    }

    public void setData(List<InfoFunctionBean> data) {
        this.list = data;
    }
}
