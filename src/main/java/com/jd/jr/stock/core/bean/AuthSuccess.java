package com.jd.jr.stock.core.bean;

import app.ui.adapter2.BaseEvent;

/**
 * 认证（登录授权）成功事件
 */
public class AuthSuccess extends BaseEvent {
}
