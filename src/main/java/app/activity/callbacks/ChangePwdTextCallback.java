/*
 * Writes the received text into the code field, then sends an empty message with what 0 to the
 * activity's timer handler, in that order.
 */
package app.activity.callbacks;

import app.stock.optional.ResultCallback;

import com.jd.jt2.app.activities.config.ChangePwdActivity;

public final class ChangePwdTextCallback implements ResultCallback {

  private final ChangePwdActivity activity;

  public ChangePwdTextCallback(ChangePwdActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onValueChanged(int type, int index, Object value) {
    activity.codeEdit.setText((String) value);
    activity.timerHandler.sendEmptyMessage(0);
  }
}
