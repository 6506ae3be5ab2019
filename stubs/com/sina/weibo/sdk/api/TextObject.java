// Stand-in for the old Weibo 4.x SDK's TextObject (not served): shared text.
package com.sina.weibo.sdk.api;

public class TextObject extends BaseMediaObject {
    public String text;
}
