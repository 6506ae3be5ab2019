/*
 * Callback whose onBegin asks AppApplication to request write-external-storage permission for the
 * popup's activity; onEnd does nothing.
 */
package app.dialog2;

import android.Manifest;

import com.jd.jt2.AppApplication;

import app.stock.optional.ActionCallback;

public class StoragePermissionCallback implements ActionCallback {
    public final PictorialPopupWindow popup;

    public StoragePermissionCallback(PictorialPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onBegin() {
        AppApplication.requestPermission(popup.activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void onEnd() {

    }
}
