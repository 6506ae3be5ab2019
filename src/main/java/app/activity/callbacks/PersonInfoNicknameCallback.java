/*
 * Passes the received value, cast to String, straight to the activity's submitInfo. Nothing else
 * is read or changed here.
 */
package app.activity.callbacks;

import app.stock.optional.ResultCallback;

import com.jd.jt2.app.activities.config.PersonInfoActivity;

public final class PersonInfoNicknameCallback implements ResultCallback {

  private final PersonInfoActivity activity;

  public PersonInfoNicknameCallback(PersonInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onValueChanged(int type, int index, Object value) {
    activity.submitInfo((String) value);
  }
}
