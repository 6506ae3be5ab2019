package com.jd.jrapp.library.tools;

public class NetUtils {
}
