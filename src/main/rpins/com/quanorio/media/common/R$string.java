/*
 * Holds the integer resource ID of the app_name string for this package.
 */
package com.quanorio.media.common;

public final class R$string {
    public static final int app_name = 2131623984;
}
