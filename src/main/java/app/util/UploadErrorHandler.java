/*
 * Rx error consumer for uploads: it dismisses the loading indicator and always shows an
 * upload-failed toast; INSTANCE and instance refer to the same object.
 */
package app.util;

import com.jd.jt2.AppApplication;
import io.reactivex.rxjava3.functions.Consumer;

public final class UploadErrorHandler implements Consumer {
    public static final UploadErrorHandler INSTANCE = new UploadErrorHandler(), instance = INSTANCE;

    @Override
    public void accept(Object error) {
        Throwable throwable = (Throwable) error;
        ErrorLogger.dismissLoading();
        CommonUtils.showToast(AppApplication.instance, "上传失败");
    }
}
