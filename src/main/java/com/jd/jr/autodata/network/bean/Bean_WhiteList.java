package com.jd.jr.autodata.network.bean;

public class Bean_WhiteList {
}
