/*
 * Turns a string source into a Bitmap, choosing one of three routes by prefix: a base64 payload
 * decoded in place, an http(s) URL fetched synchronously through ApiClient's OkHttp client, or
 * otherwise a local file path. Each route returns null instead of throwing when decoding or I/O
 * fails.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;

import com.jd.jt2.lib.model.NetModel;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Optional;
import java.util.function.Function;

import app.net.StringHelper;

public final class BitmapLoader implements Function {
    public static final BitmapLoader INSTANCE = new BitmapLoader();

    // Accepts a "base64://" payload, an http(s) URL or a local file path.
    @Override
    public Object apply(Object urlOrPath) {
        String src = (String) urlOrPath;
        Bitmap bitmap = ShareUtils.stockShareImage;
        if (src.startsWith("base64://")) {
            return Optional.ofNullable(Base64.decode(src.substring(9), 0))
                    .map(BytesToBitmapFunction.INSTANCE)
                    .orElse(null);
        }
        if (src.startsWith("http://") || src.startsWith("https://")) {
            NetworkClient client = ApiClient.INSTANCE;
            ResponseBytesFunction readBytes = ResponseBytesFunction.INSTANCE;
            okhttp3.Request request = client.buildRequest(src, NetModel.HTTPMethod.GET, null);
            Object bytes;
            // execute() blocks the calling thread, so this route must run off the main thread;
            // try-with-resources closes the response after its bytes are read.
            try (okhttp3.Response response = client.client.newCall(request).execute()) {
                bytes = readBytes.apply(response);
            } catch (IOException e) {
                Log.e(ApiClient.TAG, StringHelper.concat3("exec url '", src, "' fail\uff1a").append(e.getMessage()).toString(), e);
                bytes = null;
            }
            return Optional.ofNullable(bytes)
                    .map(ByteArrayToBitmap.INSTANCE)
                    .orElse(null);
        }
        File file = new File(src);
        Bitmap result = null;
        try {
            FileInputStream fis = new FileInputStream(file);
            int size = fis.available();
            byte[] buffer = new byte[size];
            fis.read(buffer);
            fis.close();
            // decodeByteArray returns null when the bytes are not a decodable image.
            result = BitmapFactory.decodeByteArray(buffer, 0, size);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }
}
