/*
 * Plan summary with name, target income rate and price, all as strings.
 */
package com.jd.jr.stock.core.community.bean.topic;

public class PlanInfo {
    public String planName;
    public String incomeRateTarget;
    public String price;
}
