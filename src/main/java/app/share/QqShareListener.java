/*
 * Receives the QQ SDK's share result and first deletes the temporary image that QqShareTask wrote,
 * when a path was given. It then reports to the ShareActivity callback: 0 on completion, 2 on
 * cancel, and onShareError on failure. The file is removed in every outcome, and the result of the
 * delete is ignored.
 */
package app.share;

import com.jd.jt2.app.activities.ShareActivity;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.io.File;
import java.util.Optional;

@SuppressWarnings("ResultOfMethodCallIgnored")
public class QqShareListener implements IUiListener {
    public final QqShareHandler handler;
    public final String filePath;

    public QqShareListener(QqShareHandler handler, String filePath) {
        this.handler = handler;
        this.filePath = filePath;
    }

    @Override
    public void onComplete(Object response) {
        // When no image was written, filePath is null and Optional skips the delete.
        Optional.ofNullable(filePath).map(File::new).map(File::delete);
        ((ShareActivity) handler.callback).postResult(0, null);
    }

    @Override
    public void onError(UiError e) {
        Optional.ofNullable(filePath).map(File::new).map(File::delete);
        ((ShareActivity) handler.callback).onShareError(null);
    }

    @Override
    public void onCancel() {
        Optional.ofNullable(filePath).map(File::new).map(File::delete);
        ((ShareActivity) handler.callback).postResult(2, null);
    }
}
