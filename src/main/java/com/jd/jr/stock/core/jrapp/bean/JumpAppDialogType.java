package com.jd.jr.stock.core.jrapp.bean;

public enum JumpAppDialogType {
}
