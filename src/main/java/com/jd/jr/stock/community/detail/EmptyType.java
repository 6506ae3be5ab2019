package com.jd.jr.stock.community.detail;

public enum EmptyType {
}
