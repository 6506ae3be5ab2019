package com.jd.jrapp.library.common.bean;

public class DeviceInfo {
}
