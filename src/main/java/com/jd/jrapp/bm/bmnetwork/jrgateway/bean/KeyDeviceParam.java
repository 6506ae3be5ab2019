package com.jd.jrapp.bm.bmnetwork.jrgateway.bean;

public class KeyDeviceParam {
}
