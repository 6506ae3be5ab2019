/*
 * Pairs cn-prefixed and hk-prefixed price and change-range fields with a premium rate, all as
 * strings.
 */
package com.jd.jr.stock.core.bean;

public class HKAhBean {
    public String cnName;
    public String hkCode;
    public String premiumRate;
    public String cnCurrent;
    public String cnChangeRange;
    public String hkCurrent;
    public String hkChangeRange;
    public String hkUniqueCode;
}
