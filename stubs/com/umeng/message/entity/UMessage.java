// Stand-in for Umeng push's UMessage (not served): a push message's custom key/value extras.
package com.umeng.message.entity;

import java.util.Map;

public class UMessage {
    public Map<String, String> extra;
}
