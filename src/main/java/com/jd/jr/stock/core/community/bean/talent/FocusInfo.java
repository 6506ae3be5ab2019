/*
 * Holds a single int status, 0 until it is set.
 */
package com.jd.jr.stock.core.community.bean.talent;

public class FocusInfo {
    public int status;
}
