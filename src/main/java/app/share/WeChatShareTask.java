/*
 * Builds a WeChat SendMessageToWX request from a ShareObject and sends it through the handler's
 * IWXAPI when subscribed as an RxJava ObservableOnSubscribe. The type chooses the payload. "image"
 * sends the bitmap as JPEG bytes, while "text", "music" and "video" attach nothing. Any other type
 * sends a link: a mini program card when scene is -1, otherwise a web page with a 120×120
 * thumbnail. If no media object was set, the callback gets onShareError instead of a request being
 * sent.
 */
package app.share;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import app.net.StringHelper;
import app.util.ShareUtils;

import com.jd.jt2.app.activities.ShareActivity;
import com.jd.jt2.lib.model.ShareObject;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Optional;

public final class WeChatShareTask implements io.reactivex.rxjava3.core.ObservableOnSubscribe {
    public final WeChatShareHandler handler;
    public final ShareObject shareObject;
    public final int scene;

    public WeChatShareTask(WeChatShareHandler handler, ShareObject shareObject, int scene) {
        this.handler = handler;
        this.shareObject = shareObject;
        this.scene = scene;
    }

    @Override
    public final void subscribe(io.reactivex.rxjava3.core.ObservableEmitter emitter) {
        WeChatShareHandler handler = this.handler;
        ShareObject shareObject = this.shareObject;
        int scene = this.scene;
        ShareUtils.applyShareImage(handler.context, shareObject);
        String shareInfo = "wxShare, share = " + shareObject.img + "," + shareObject.image;
        WXMediaMessage mediaMessage = new WXMediaMessage();
        mediaMessage.description = shareObject.content;
        mediaMessage.title = shareObject.title;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction tag is the type followed by the current millisecond count, or the count
        // alone when type is null.
        req.transaction = shareObject.type == null ? String.valueOf(System.currentTimeMillis()) : StringHelper.startBuilder(shareObject.type).append(System.currentTimeMillis()).toString();
        req.message = mediaMessage;
        // A scene of -1 is kept here only as a marker; the mini program branch replaces it with
        // WXSceneSession before sending.
        req.scene = scene;
        switch (shareObject.type == null ? "" : shareObject.type) {
            case "image":
                WXImageObject mediaObject = new WXImageObject();
                Bitmap bitmap = shareObject.img;
                byte[] result;
                try {
                    //输出流
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    //压缩bitmap到输出流中
                    int quality = 100;
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream);
                    // Sizes are in whole KB because of integer division. While the JPEG is over
                    // 2048 KB, quality drops by 10 and the image is recompressed, stopping at
                    // quality 20. That is at most eight retries: 90, 80, … 20.
                    while ((byteArrayOutputStream.toByteArray().length / 1024) > 1024 * 2 && quality > 20) {
                        byteArrayOutputStream.reset();
                        quality -= 10;
                        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream);
                    }
                    //新生成数组
                    result = byteArrayOutputStream.toByteArray();
                } catch (Exception e) {
                    Log.e("bmpToByteArray", e.toString());
                    // Any failure, including a null bitmap, leaves empty image data, but the media
                    // object is still set, so the request is sent.
                    result = new byte[0];
                }
                mediaObject.imageData = result;
                mediaMessage.mediaObject = mediaObject;
                break;
            case "text":
            case "music":
            case "video":
                // These types leave mediaObject null, so the final check reports onShareError and
                // nothing is sent.
                break;
            default:
                String url = Optional.ofNullable(shareObject.url).orElse("");
                // scene -1: send to a chat as a mini program card
                if (scene == -1) {
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                    Bitmap bitmapLogo = shareObject.img;
                    int WX_THUMB_SIZE = 30;
                    byte[] result2;
                    ByteArrayOutputStream output;
                    int options = 100;
                    output = new ByteArrayOutputStream();

                    // A full-quality JPEG over 1024 KB is redone once at quality 50; there is no
                    // further shrinking at this step.
                    bitmapLogo.compress(Bitmap.CompressFormat.JPEG, options, output);
                    if ((output.toByteArray().length / 1024) > 1024) {
                        output.reset();
                        bitmapLogo.compress(Bitmap.CompressFormat.JPEG, 50, output);
                    }
                    ByteArrayInputStream input = new ByteArrayInputStream(output.toByteArray());
                    BitmapFactory.Options options2 = new BitmapFactory.Options();
                    // This first decode reads only the width and height into options2 and builds
                    // no bitmap.
                    options2.inJustDecodeBounds = true;
                    options2.inPreferredConfig = Bitmap.Config.RGB_565;
                    BitmapFactory.decodeStream(input, null, options2);
                    options2.inJustDecodeBounds = false;
                    int finalH = options2.outHeight;
                    int finalW = options2.outWidth;
                    int inSampleSize = 1;
                    // The sample size aims at about 300 px wide for landscape images or 240 px
                    // high for portrait ones. For example, 1200×800 gives 1200/300 = 4. A square
                    // image matches neither branch and keeps a sample size of 1.
                    if (finalW > finalH && finalW > WX_THUMB_SIZE * 10) {
                        inSampleSize = (int) (finalW / (float) (WX_THUMB_SIZE * 10));
                    } else if (finalW < finalH && finalH > WX_THUMB_SIZE * 8) {
                        inSampleSize = (int) (finalH / (float) (WX_THUMB_SIZE * 8));
                    }
                    if (inSampleSize <= 0) {
                        inSampleSize = 1;
                    }
                    options2.inSampleSize = inSampleSize;
                    // A fresh stream is needed because the bounds decode consumed the previous
                    // one.
                    input = new ByteArrayInputStream(output.toByteArray());
                    bitmapLogo = BitmapFactory.decodeStream(input, null, options2);
                    output = new ByteArrayOutputStream();
                    bitmapLogo.compress(Bitmap.CompressFormat.JPEG, 100, output);
                    // options is still 100 here. While the thumbnail is over 32 KB, quality drops
                    // by 5 per retry, with 0 as the last try, so there are at most 20
                    // recompressions.
                    while ((output.toByteArray().length / 1024) > 32 && options > 0) {
                        output.reset();
                        options -= 5;
                        bitmapLogo.compress(Bitmap.CompressFormat.JPEG, options, output);
                    }
                    result2 = output.toByteArray();

                    mediaMessage.thumbData = result2;

                    // The mini program card replaces the shared title with a fixed one.
                    mediaMessage.title = "示例资讯·示例频道";

                    // Carries the URL's query string, '?' included, onto the mini program page
                    // path. For example, "a?id=7" yields the path ending "index?id=7", and a URL
                    // without '?' adds nothing.
                    String query = url.indexOf("?") < 0 ? "" : url.substring(url.indexOf("?"));
                    WXMiniProgramObject mp = new WXMiniProgramObject();
                    mp.webpageUrl = url; // 兼容低版本的网页链接
                    mp.miniprogramType = WXMiniProgramObject.MINIPROGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
                    mp.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
                    mp.path = StringHelper.concatStrings("subpackages/search/pages/info/index", query);            //小程序页面路径
                    mediaMessage.mediaObject = mp;

                } else {
                    // Any other scene gets a web page share. Its thumbnail is the bitmap scaled to
                    // 120×120 and stored as PNG, and a failure leaves empty thumb data.
                    Bitmap bitmap2 = shareObject.img;
                    byte[] thumbData2;
                    try {
                        //输出流
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        //压缩bitmap到输出流中
                        int smallSize = 120;
                        bitmap2 = Bitmap.createScaledBitmap(bitmap2, smallSize, smallSize, true);
                        bitmap2.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                        //新生成数组
                        thumbData2 = byteArrayOutputStream.toByteArray();
                    } catch (Exception e) {
                        Log.e("bmpToByteArray", e.toString());
                        thumbData2 = new byte[0];
                    }
                    mediaMessage.thumbData = thumbData2;
                    WXWebpageObject webpage = new WXWebpageObject();
                    webpage.webpageUrl = url;
                    mediaMessage.mediaObject = webpage;
                }
                break;
        }
        // Only text, music and video reach the else branch, since each other path sets a media
        // object.
        if (mediaMessage.mediaObject != null) {
            handler.api.sendReq(req);
        } else {
            ((ShareActivity) handler.callback).onShareError(null);
        }
    }
}
