package com.quanorio.media.common.bean;

public class LogData {
}
