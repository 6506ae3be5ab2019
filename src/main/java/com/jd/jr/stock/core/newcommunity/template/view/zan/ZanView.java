package com.jd.jr.stock.core.newcommunity.template.view.zan;

public class ZanView {
}
