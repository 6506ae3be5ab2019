package com.selroza.stock.listener;

import app.stock.bridge.StockBridge;

/**
 * 宿主 App 注册给行情模块的回调：登录、跳转、分享、自选状态等
 */
public interface OnStockCallJrListener extends StockBridge {
}
