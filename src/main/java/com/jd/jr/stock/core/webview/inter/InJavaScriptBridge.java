package com.jd.jr.stock.core.webview.inter;

public interface InJavaScriptBridge {
}
