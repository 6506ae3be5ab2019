package com.selroza.stock.listener;

public interface OnStockAttCallback {
}
