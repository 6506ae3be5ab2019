/*
 * Hands out one shared LinkMovementMethod subclass, created on first request, so text views pass
 * taps to their clickable spans.
 */
package lib.stock.mobile.common.core.utils;

import android.text.method.LinkMovementMethod;

/**
 * 让文字中的可点击片段响应点击
 */
public class ClickMovementMethod extends LinkMovementMethod {

    private static ClickMovementMethod instance;

    public static ClickMovementMethod getInstance() {
        if (instance == null) {
            instance = new ClickMovementMethod();
        }
        return instance;
    }
}
