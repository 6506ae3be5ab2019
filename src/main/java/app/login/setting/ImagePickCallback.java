/*
 * Handles the option picked in the avatar sheet. It configures the shared ImagePicker for one
 * rectangular cropped image. It then opens the image grid in camera mode or in plain gallery mode,
 * using the view's activity.
 */
package app.login.setting;

import android.content.Intent;

import app.stock.optional.ResultCallback;

import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.view.CropImageView;

public final class ImagePickCallback implements ResultCallback {

    public final LoginSettingView view;

    public ImagePickCallback(LoginSettingView view) {
        this.view = view;
    }

    @Override
    public final void onValueChanged(int requestCode, int resultCode, Object data) {
        ImagePicker imagePicker = ImagePicker.getInstance();
        // Settings are written on the getInstance() object before each launch: single selection,
        // crop on, 600×600 crop box and 600×600 output size.
        imagePicker.multiMode = false;
        imagePicker.crop = true;
        imagePicker.style = CropImageView.Style.RECTANGLE;
        imagePicker.focusWidth = 600;
        imagePicker.focusHeight = 600;
        imagePicker.outPutX = 600;
        imagePicker.outPutY = 600;
        // option 0 asks the picker to take a photo
        if (resultCode == 0) {
            Intent intent = new Intent(view.context, ImageGridActivity.class);
            intent.putExtra("TAKE", true);
            // Both branches use request code 101, so the result handler cannot tell camera from
            // gallery by the code alone.
            view.activity.startActivityForResult(intent, 101);
        } else {
            Intent intent2 = new Intent(view.context, ImageGridActivity.class);
            view.activity.startActivityForResult(intent2, 101);
        }
    }

}
