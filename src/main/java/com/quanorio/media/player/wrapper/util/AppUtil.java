/*
 * Returns the app's display label from the package manager. It falls back to the package name when
 * no ApplicationInfo or label is available, and to an empty string for a null context.
 */
package com.quanorio.media.player.wrapper.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * 应用名称（清单里的 label）
 */
public class AppUtil {

    public static String getAppName(Context context) {
        if (context == null) {
            return "";
        }
        ApplicationInfo info = context.getApplicationInfo();
        CharSequence label = info == null ? null : context.getPackageManager().getApplicationLabel(info);
        return label == null ? context.getPackageName() : label.toString();
    }
}
