package com.jd.jr.autodata.qidian;

public class Contants {
}
