package com.jd.jt2.app.bean;

/**
 * Replies of the password login's captcha requests.
 */
public class PasswordLoginResponseBean {
    /**
     * data is true when the account must enter a picture captcha.
     */
    public static class ShowLoginVerifyCode extends BaseResponseBean {
        private boolean data;

        public boolean isData() {
            return data;
        }
    }

    public static class VerifyCode extends BaseResponseBean {
        private VerifyCodeData data;

        public VerifyCodeData getData() {
            return data;
        }
    }

    /**
     * The captcha image and the token that identifies it on login.
     */
    public static class VerifyCodeData {
        private String token;
        private String image;

        public String getToken() {
            return token;
        }

        public String getImage() {
            return image;
        }
    }
}
