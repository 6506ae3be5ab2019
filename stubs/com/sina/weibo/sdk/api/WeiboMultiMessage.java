// Stand-in for the old Weibo 4.x SDK's WeiboMultiMessage (not served): the text, image and media of one share.
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public TextObject textObject;
    public ImageObject imageObject;
    public BaseMediaObject mediaObject;
}
