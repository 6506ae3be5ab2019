/*
 * Confirm action for AvatarPickCallback's permission dialog. When it begins, it opens the image
 * picker with the request code given at construction. Ending does nothing.
 */
package app.activity.callbacks;

import app.stock.optional.ActionCallback;

import com.jd.jt2.app.activities.config.PersonInfoActivity;

public class PersonInfoPermissionCallback implements ActionCallback {

  private final PersonInfoActivity activity;
  private final int requestCode;

  public PersonInfoPermissionCallback(PersonInfoActivity activity, int requestCode) {
    this.activity = activity;
    this.requestCode = requestCode;
  }

  @Override
  public void onBegin() {
    activity.openImagePicker(requestCode);
  }

  @Override
  public void onEnd() {}
}
