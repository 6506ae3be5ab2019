/*
 * Reads the signed-in user's id and nickname from shared app state.
 */
package lib.stock.mobile.common.core.user;

import app.prefs.StockUtils2;
import app.user.UserUtils;

import com.jd.jr.stock.core.bean.UserInfoBean;

/**
 * 当前登录用户的 id 与昵称
 */
public class UserInfoUtils {

    public static String getUserId() {
        return UserUtils.getUserId();
    }

    public static String getNickName() {
        UserInfoBean info = StockUtils2.userInfo;
        // A missing userInfo, data or nickName gives "" instead of null.
        return info == null || info.data == null || info.data.nickName == null ? "" : info.data.nickName;
    }
}
