/*
 * Runs after the user-info update succeeds. It posts a CUSTOM userInfo event on the userInfoChange
 * LiveEventBus channel so observers of that key can react, then closes the screen after a delay.
 * The value is only cast, never read.
 */
package app.activity.callbacks;

import app.common.event.NativeCommand;
import app.stock.optional.ResultCallback;

import com.jd.jt2.app.activities.config.PersonInfoActivity;
import com.jd.jt2.lib.model.EventData;
import com.jeremyliao.liveeventbus.LiveEventBus;

public final class PersonInfoSaveCallback implements ResultCallback {

  private final PersonInfoActivity activity;

  public PersonInfoSaveCallback(PersonInfoActivity activity) {
    this.activity = activity;
  }

  @SuppressWarnings("unused")
  @Override
  public final void onValueChanged(int type, int index, Object value) {
    String json = (String) value;
    LiveEventBus.get("userInfoChange").post(EventData.instance(NativeCommand.CUSTOM, "userInfo"));
    activity.finishDelayed();
  }
}
