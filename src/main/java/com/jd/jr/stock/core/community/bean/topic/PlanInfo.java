package com.jd.jr.stock.core.community.bean.topic;

public class PlanInfo {
}
