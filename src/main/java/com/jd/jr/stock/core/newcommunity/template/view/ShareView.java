package com.jd.jr.stock.core.newcommunity.template.view;

public class ShareView {
}
