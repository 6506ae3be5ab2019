package com.selroza.frame.utils;

public class DesUtils {
}
