package com.jd.jr.stock.core.view.titleBar;

public class TitleBar {
}
