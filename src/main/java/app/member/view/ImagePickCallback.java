/*
 * Handles the choice made in the head-image option popup. It sets the shared ImagePicker singleton
 * to single-image mode with a square rectangular crop, then opens its grid screen for a result
 * with request code 100, which comes back to the activity held by MemberFormView. Option 0 adds
 * the TAKE extra; any other option opens the grid without it.
 */
package app.member.view;

import android.content.Intent;

import app.stock.optional.ResultCallback;

import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.view.CropImageView;

import java.util.Objects;

public final class ImagePickCallback implements ResultCallback {
    public final MemberFormView view;

    @Override
    public final void onValueChanged(int index, int option, Object value) {
        MemberFormView view = this.view;
        String text = (String) value;
        Objects.requireNonNull(view);
        ImagePicker picker = ImagePicker.getInstance();
        picker.multiMode = false;
        picker.crop = true;
        picker.style = CropImageView.Style.RECTANGLE;
        // A 600 by 600 crop frame and output give a square image of that size.
        picker.focusWidth = 600;
        picker.focusHeight = 600;
        picker.outPutX = 600;
        picker.outPutY = 600;
        Intent intent;
		if (option == 0) {
            intent = new Intent(view.context, ImageGridActivity.class);
            intent.putExtra("TAKE", true);
            view.activity.startActivityForResult(intent, 100);
        } else {
            intent = new Intent(view.context, ImageGridActivity.class);
            view.activity.startActivityForResult(intent, 100);
        }
    }

    public ImagePickCallback(MemberFormView view) {
        this.view = view;
    }
}
