package com.jd.jt2.app.bean;

/**
 * Replies of the user-centre gateway (resCode/resText envelope).
 */
public class LoginResponseBean {
    /**
     * The signed-in or guest user; guest is set locally before the user is cached.
     */
    public static class UserData extends BaseResponseBean {
        private String userId;
        private boolean guest;

        public String getUserId() {
            return userId;
        }

        public void setGuest(boolean guest) {
            this.guest = guest;
        }
    }

    public static class GuestLogin extends BaseResponseBean {
        private UserData data;

        public UserData getData() {
            return data;
        }
    }
}
