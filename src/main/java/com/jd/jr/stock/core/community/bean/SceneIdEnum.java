package com.jd.jr.stock.core.community.bean;

public enum SceneIdEnum {
}
