/*
 * Two static ways into MessageHelper: showMessage needs no Context, while showToast passes one to
 * postMessage.
 */
package mobile.invest.app.module.frame.utils;

import android.content.Context;

import app.util2.MessageHelper;

/**
 * Short messages of the community pages.
 */
public class ToastUtils {

    public static void showMessage(String message) {
        MessageHelper.showToast(message);
    }

    public static void showToast(Context context, String message) {
        MessageHelper.postMessage(context, message);
    }
}
