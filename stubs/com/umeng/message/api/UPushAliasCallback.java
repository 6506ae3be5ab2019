// Stand-in for Umeng push's UPushAliasCallback (not served): the result of an alias call.
package com.umeng.message.api;

public interface UPushAliasCallback {
    void onMessage(boolean success, String message);
}
