/*
 * Builds a WeiboMultiMessage from a ShareObject and hands it to the handler's WbShareHandler.
 * ShareUtils.applyShareImage updates the object first. Type "image" then sends only the bitmap.
 * Every other type, null included, sends a web page card with the bitmap as its thumbnail, plus a
 * text part.
 */
package app.share;

import app.net.StringHelper;
import app.util.ShareUtils;

import com.jd.jt2.lib.model.ShareObject;
import com.sina.weibo.sdk.api.BaseMediaObject;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;

import java.util.Optional;
import java.util.UUID;

public final class WeiboShareTask implements Runnable {
    public final WeiboShareHandler handler;
    public final ShareObject shareObject;

    public WeiboShareTask(WeiboShareHandler handler, ShareObject shareObject) {
        this.handler = handler;
        this.shareObject = shareObject;
    }

    @Override
    public final void run() {
        WeiboShareHandler handler = this.handler;
        ShareObject shareObject = this.shareObject;
        ShareUtils.applyShareImage(handler.activity, shareObject);
        WeiboMultiMessage weiboMulti = new WeiboMultiMessage();
        // Comparing from the literal side keeps a null type from throwing and sends it to the web
        // page branch.
        if ("image".equals(shareObject.type)) {
            ImageObject image = new ImageObject();
            image.setImageObject(shareObject.img);
            weiboMulti.imageObject = image;
        } else {
            String url = Optional.ofNullable(shareObject.url).orElse("");
            BaseMediaObject mediaObject = new WebpageObject();
            mediaObject.setThumbImage(shareObject.img);
            // Each web page share gets a new random identifier.
            mediaObject.identify = UUID.randomUUID().toString();
            mediaObject.description = shareObject.content;
            mediaObject.title = shareObject.title;
            mediaObject.actionUrl = url;
            weiboMulti.mediaObject = mediaObject;

            TextObject textObject = new TextObject();
            // The text is the title in 【】 brackets, then a blank line, then the content; for
            // example, title T and content C give "【T】" followed by two newlines and "C".
            textObject.text = StringHelper.startBuilder("【").append(shareObject.title).append("】\n\n").append(shareObject.content).toString();
            weiboMulti.textObject = textObject;
        }
        handler.weiboHandler.shareMessage(weiboMulti, true);
    }
}
