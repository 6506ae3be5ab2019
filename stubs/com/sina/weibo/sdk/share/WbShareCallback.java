// Stand-in for the old Weibo 4.x SDK's WbShareCallback (not served): the share result.
package com.sina.weibo.sdk.share;

public interface WbShareCallback {
    void onWbShareSuccess();

    void onWbShareCancel();

    void onWbShareFail();
}
