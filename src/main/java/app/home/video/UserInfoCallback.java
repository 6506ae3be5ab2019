/*
 * Handles the user info reply: code 0 with data code "1" parses data.user into a UserBean and
 * shows it, while code -8 logs the user out, shows an expiry toast and resets the avatar. Other
 * codes do nothing, and any exception, such as a missing field, is caught and printed.
 */
package app.home.video;

import app.util.CommonUtils;

import com.alibaba.fastjson.JSONObject;
import com.jd.jt2.AppApplication;
import com.jd.jt2.app.bean.UserBean;
import com.jd.jt2.app.fzz.homevideo.HomeVideoModel;

import io.reactivex.rxjava3.functions.Consumer;

public class UserInfoCallback implements Consumer {
	public final HomeVideoModel model;

	public UserInfoCallback(HomeVideoModel model) {
        this.model = model;
    }

	@Override
	public void accept(Object value) throws Throwable {
		JSONObject jsonObject = (JSONObject) value;
		try {
			// getInteger returns an Integer that is unboxed here, so a reply without a code throws
			// and lands in the catch below.
			if(jsonObject.getInteger("code")== 0){
				// 如果用户登录成功且有token 显示用户信息
				if("1".equals(jsonObject.getJSONObject("data").getString("code"))){
					UserBean user = CommonUtils.parseJsonObject( jsonObject.getJSONObject("data").getString("user"), UserBean.class);
					// The view is reached through the model's presenter and is skipped when it is
					// null.
					HomeVideoView view = model.presenter.view;
					if(view!=null){
						view.showUser(user);
					}
				}
			}else{
				if(-8 == (jsonObject.getInteger("code"))){
					AppApplication.instance.logout();
					CommonUtils.showToast(AppApplication.instance, "登录过期，请重新登录");
					HomeVideoView view = model.presenter.view;
					if(view!=null){
						view.showUser(null);
					}
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}


}
