/*
 * One row pairing cn and hk current values and change ranges with a premiumRate, all kept as
 * Strings.
 */
package com.jd.jr.stock.market.quotes.bean;

public class HKAhBean {
    public String cnName;
    public String hkCode;
    public String cnCurrent;
    public String cnChangeRange;
    public String hkCurrent;
    public String hkChangeRange;
    public String premiumRate;
    public String hkUniqueCode;
}
