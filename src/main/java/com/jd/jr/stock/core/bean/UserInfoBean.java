/*
 * Wraps user profile data: id, nickname, head image and an integer user type.
 */
package com.jd.jr.stock.core.bean;

public class UserInfoBean {
    public UserInfo data;

    public static class UserInfo {
        public String userId;
        public String nickName;
        public String userHeadImage;
        public int userType;
    }
}
