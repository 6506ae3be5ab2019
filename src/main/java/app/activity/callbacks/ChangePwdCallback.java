/*
 * Closes the change-password screen after a delay once a result arrives. The value is only cast,
 * so it must be a String or null.
 */
package app.activity.callbacks;

import app.stock.optional.ResultCallback;

import com.jd.jt2.app.activities.config.ChangePwdActivity;

public final class ChangePwdCallback implements ResultCallback {

  private final ChangePwdActivity activity;

  public ChangePwdCallback(ChangePwdActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onValueChanged(int type, int index, Object value) {
    @SuppressWarnings("unused") String result = (String) value;
    activity.finishDelayed();
  }
}
