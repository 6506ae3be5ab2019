package mobile.invest.app.module.core.listener;

/**
 * Result of publishing a comment or reply: the published item on success (a PublishBean).
 */
public interface OnPublishCallback {
    void onSuccess(Object data);

    void onFail(String msg);

    void onComplete();
}
