/*
 * Adds to BaseResponseBean a list of SecondColumnBean, kept in the field infoList but exposed as
 * getData and setData.
 */
package com.jd.jt2.app.bean;

import java.util.List;

public class SecondColumnResponseBean extends BaseResponseBean {


    private List<SecondColumnBean> infoList;

    public List<SecondColumnBean> getData() {
        return infoList;
    }

    public void setData(List<SecondColumnBean> data) {
        this.infoList = data;
    }
}
