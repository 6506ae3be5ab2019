/*
 * Builds a QQ share request from a ShareObject and sends it through the handler's Tencent
 * instance. run first lets ShareUtils.applyShareImage update the object. It then writes the bitmap
 * to a timestamped PNG in the external cache directory and fills a Bundle. Type "image" gets an
 * image-only request (req_type 5); every other type gets a link request (req_type 1) with title,
 * summary and target URL. The QqShareListener it passes deletes that PNG once QQ reports back.
 */
package app.share;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;

import app.net.StringHelper;
import app.util.ShareUtils;

import com.jd.jt2.lib.model.ShareObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Optional;

public final class QqShareTask implements Runnable {
    public final QqShareHandler handler;
    public final ShareObject shareObject;

    public QqShareTask(QqShareHandler handler, ShareObject shareObject) {
        this.handler = handler;
        this.shareObject = shareObject;
    }

    @Override
    public final void run() {
        QqShareHandler handler = this.handler;
        ShareObject shareObject = this.shareObject;
        ShareUtils.applyShareImage(handler.activity, shareObject);
        String url = Optional.ofNullable(shareObject.url).orElse("");
        String filePath = writeToLocal(handler.activity, shareObject.img);
        Bundle bundle = new Bundle();
        bundle.putString("appName", "示例资讯");
        // A failed write leaves no local image, so the key is left out rather than set to null.
        if (filePath != null) {
            bundle.putString("imageLocalUrl", filePath);
        }
        // A null type maps to the empty string so the switch does not throw, and it then takes the
        // default link branch.
        switch (shareObject.type == null ? "" : shareObject.type) {
            case "image":
                bundle.putInt("req_type", 5);
                break;
            case "music":
            case "video":
            default:
                bundle.putInt("req_type", 1);
                bundle.putString("title", shareObject.title);
                bundle.putString("summary", shareObject.content);
                bundle.putString("targetUrl", url);
                break;
        }
        handler.tencent.shareToQQ(handler.activity, bundle, new QqShareListener(handler, filePath));
    }

    /**
     * Returns the absolute path of the new PNG. It returns null when the app has no external cache
     * directory, or when opening, writing or closing the file throws an IOException.
     */
    private String writeToLocal(Activity context, Bitmap bitmap) {
        String filePath = null;
        String fileName = System.currentTimeMillis() + ".png";

        File cacheDir = context.getExternalCacheDir();
        if (cacheDir != null) {
            final String filePathStr = StringHelper.appendTwo(StringHelper.startBuilder(cacheDir.getAbsolutePath()), File.separator, fileName);
            try (FileOutputStream out = new FileOutputStream(new File(filePathStr))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                filePath = filePathStr;
            } catch (IOException e) {
                // a failed close also means no usable file
                filePath = null;
                Log.e("writeToLocal", e.toString());
            }
        }
        return filePath;
    }
}
