// Stand-in for the old Weibo 4.x SDK's WebpageObject (not served): a shared web page.
package com.sina.weibo.sdk.api;

public class WebpageObject extends BaseMediaObject {
}
