package com.jd.jr.stock.core.webview.bean;

public class JsTextEditorBean {
    /** The page's callback that receives the entered text. */
    public String callbackId;
}
