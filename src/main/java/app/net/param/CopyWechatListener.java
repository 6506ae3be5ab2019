/*
 * Dialog button listener that copies its text to the system clipboard and then posts a notice
 * telling the user the account name was copied for adding in WeChat.
 */
package app.net.param;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;

import app.prefs.StockUtils2;
import app.util2.DeviceInfo2;
import app.util2.MessageHelper;

public final class CopyWechatListener implements DialogInterface.OnClickListener {
    public final Context context;
    public final String text;

    public CopyWechatListener(Context context, String text) {
        this.context = context;
        this.text = text;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The clipboard service comes from the context held by the DeviceInfo2 singleton, not this
        // listener's own context; copying is skipped when the text is empty or that held context
        // is gone.
        DeviceInfo2 manager = DeviceInfo2.getInstance(context);
        // 将文本复制到剪切板
        if (!StockUtils2.isEmptyString(text) && manager.contextRef.get() != null) {
            Object service = manager.contextRef.get().getSystemService(Context.CLIPBOARD_SERVICE);
            // The instanceof test also rejects a null service, so no cast is attempted then.
            if (service instanceof ClipboardManager) {
                ClipboardManager clipboard = (ClipboardManager) service;
                clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
            }
        }
        // Posted on every click, even when nothing was copied.
        MessageHelper.postMessage(context, "公众号已经复制到剪切板，请前往微信添加关注哦~");
    }
}
