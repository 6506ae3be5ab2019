/*
 * Holds the cached user profile that getUserId refreshes on each call.
 */
package app.user;

import com.jd.jr.stock.core.bean.UserInfoBean;

public class UserHolder {
    public static volatile UserHolder instance;
    public UserInfoBean userInfo = null;
}
