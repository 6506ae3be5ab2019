// Stand-in for a QQ open SDK utility (obfuscated com.tencent.open.utils.k, not served): i(String) gives the string's UTF-8 bytes.
package com.tencent.open.utils;

import java.nio.charset.StandardCharsets;

public class k_2 {
    public static byte[] i(String str) {
        return str == null ? null : str.getBytes(StandardCharsets.UTF_8);
    }
}
