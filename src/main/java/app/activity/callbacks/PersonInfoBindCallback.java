/*
 * Fills the personal-info form from the UserBean passed as the callback value. The head image
 * loads with a default placeholder, and seven text fields are copied into their edit boxes.
 */
package app.activity.callbacks;

import app.util.ImageUtils;

import cn.com.cs.app.R;

import com.jd.jt2.app.activities.config.PersonInfoActivity;
import com.jd.jt2.app.bean.UserBean;

import app.stock.optional.ResultCallback;

/**
 * @see PersonInfoActivity
 */
public final class PersonInfoBindCallback implements ResultCallback {

  private final PersonInfoActivity activity;

  public PersonInfoBindCallback(PersonInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onValueChanged(int type, int index, Object value) {
    UserBean bean = (UserBean) value;
    ImageUtils.loadImageWithPlaceholder(
        activity.topActivity, bean.headImg, activity.headImage, R.mipmap.def_head);
    // Fields map as written: nickname to nameEdit, name to usernameEdit, address to cityEdit,
    // company to organEdit and department to classEdit.
    activity.nameEdit.setText(bean.nickname);
    activity.usernameEdit.setText(bean.name);
    activity.emailEdit.setText(bean.userEmail);
    activity.numberEdit.setText(bean.landlineNumber);
    activity.cityEdit.setText(bean.address);
    activity.organEdit.setText(bean.company);
    activity.classEdit.setText(bean.department);
  }
}
