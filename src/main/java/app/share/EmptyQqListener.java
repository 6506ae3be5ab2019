/*
 * Implements the QQ IUiListener with an ignored constructor argument and three empty callbacks, so
 * any result it receives is dropped.
 */
package app.share;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

@SuppressWarnings("EmptyMethod")
public class EmptyQqListener implements IUiListener {
    public EmptyQqListener(QqShareHandler handler) {
    }

    @Override
    public void onComplete(Object response) {
    }

    @Override
    public void onError(UiError e) {
    }

    @Override
    public void onCancel() {
    }
}
