package com.jd.jr.stock.core.jrapp.bean;

/**
 * 引导去主 App 的弹窗类型
 */
public enum JumpAppDialogType {
    PERSON
}
