/*
 * Wraps one CollectionInfoBean for a response. getData and setData expose the field named
 * specialInfo, so binding by field name and binding by property name see different keys.
 */
package com.jd.jt2.app.bean;

//专题详情
public class CollectionInfoResponseBean extends BaseResponseBean {

    //专题信息
    private CollectionInfoBean specialInfo;

    public CollectionInfoBean getData () {
        return specialInfo;
    }

    public void setData (CollectionInfoBean specialInfo) {
        this.specialInfo = specialInfo;
    }



}
