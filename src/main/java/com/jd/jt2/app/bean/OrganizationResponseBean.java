/*
 * Pairs BaseResponseBean with one OrganizationBean, stored in the field info but exposed only as
 * getData and setData.
 */
package com.jd.jt2.app.bean;

public class OrganizationResponseBean extends BaseResponseBean {

    private OrganizationBean info;

    public OrganizationBean getData() {
        return info;
    }

    public void setData(OrganizationBean data) {
        this.info = data;
    }
}
