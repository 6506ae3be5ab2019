package com.selroza.stock.listener;

import app.stock.bridge.StockAttCallback;

/**
 * 宿主添加/取消自选后的结果回调
 */
public interface OnStockAttCallback extends StockAttCallback {
}
