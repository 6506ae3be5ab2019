package com.jd.jr.stock.core.webview;

public interface CustomWebView {
}
