// Stand-in for Umeng common SDK's UMLogUtils (not served): makeUrl gives the URL as it is.
package com.umeng.commonsdk.debug;

public class UMLogUtils {
    public static String makeUrl(String url) {
        return url;
    }
}
