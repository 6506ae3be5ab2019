/*
 * Resource ID of the app_name string, resolved through Android resources.
 */
package com.jd.jr.autodata;

public final class R$string {
    public static final int app_name = 2131623984;
}
