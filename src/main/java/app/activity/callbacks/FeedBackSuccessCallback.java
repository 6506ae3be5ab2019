/*
 * Handles a successful feedback submission: it shows a success toast, then closes the feedback
 * screen after a delay. The result value is cast but not otherwise used.
 */
package app.activity.callbacks;

import app.util.CommonUtils;
import app.stock.optional.ResultCallback;

import com.jd.jt2.app.activities.config.FeedBackActivity;

/**
 * @see FeedBackActivity
 */
public final class FeedBackSuccessCallback implements ResultCallback {

  private final FeedBackActivity activity;

  public FeedBackSuccessCallback(FeedBackActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onValueChanged(int type, int index, Object value) {
    @SuppressWarnings("unused") String result = (String) value;

    CommonUtils.showToast(activity.topActivity, "反馈成功");
    activity.finishDelayed();
  }
}
