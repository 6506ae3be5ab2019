package com.jd.jr.stock.template.group;

public class AHListCardElementGroup {
}
