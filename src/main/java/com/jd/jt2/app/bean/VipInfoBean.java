package com.jd.jt2.app.bean;

import java.io.Serializable;

/**
 * The user's VIP application: status "1" active, "0" rejected (with refuseReason), "2" under
 * review, empty when none was made.
 */
public class VipInfoBean implements Serializable {
    private String status;
    private String refuseReason;
    private String name;
    private String phone;
    private String userEmail;
    private String applyDesc;

    public String getStatus() {
        return status;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public String getApplyDesc() {
        return applyDesc;
    }
}
