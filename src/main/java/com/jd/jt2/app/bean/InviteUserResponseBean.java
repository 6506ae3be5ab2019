/*
 * Response carrying a single InviteUserBean, not a list, through getData/setData.
 */
package com.jd.jt2.app.bean;

public class InviteUserResponseBean extends BaseResponseBean {
    private InviteUserBean data;

    public InviteUserBean getData() {
        return data;
    }

    public void setData(InviteUserBean data) {
        this.data = data;
    }
}
