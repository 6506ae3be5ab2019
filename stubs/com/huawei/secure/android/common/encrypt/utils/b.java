// Stand-in for a Huawei secure SDK log helper (obfuscated com.huawei.secure.android.common.encrypt.utils.b, not served): b(tag, msg) writes an error to the Android log.
package com.huawei.secure.android.common.encrypt.utils;

import android.util.Log;

public class b {
    public static void b(String tag, String message) {
        Log.e(tag, message);
    }
}
