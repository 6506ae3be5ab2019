package com.jd.jr.stock.frame.utils;

public class LogUtils {
}
